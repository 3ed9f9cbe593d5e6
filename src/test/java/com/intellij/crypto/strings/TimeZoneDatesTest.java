package com.intellij.crypto.strings;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class TimeZoneDatesTest {
  // 2024-02-29T00:00:00Z
  private static final long LEAP_DAY_GMT = 1709164800000L;

  @Test
  public void createsMidnightInTheClassZoneOrTheGivenCalendarsZone() {
    // The coded zone id is empty in this source, and the JDK reads an empty id as GMT.
    assertEquals(LEAP_DAY_GMT, TimeZoneDates.createDate(42L, 2024, Calendar.FEBRUARY, 29).getTime());
    Calendar tokyo = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
    assertEquals(LEAP_DAY_GMT - 9 * 3600000L,
        TimeZoneDates.createDate(2024, Calendar.FEBRUARY, 29, tokyo).getTime());
  }
}
