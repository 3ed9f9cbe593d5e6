/*
 * Provides dates in one fixed time zone whose id is DES-decrypted once, when the class loads, and
 * kept in timeZoneId. The key-taking createDate builds a US-locale Calendar for that zone. The
 * other createDate resets the Calendar and reads the date back at midnight.
 */
package com.intellij.crypto.strings;

import com.intellij.ide.crypto.MixedKey;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TimeZoneDates {
  /**
   * Base for the key that decrypts timeZoneId.
   */
  private static final long seed = MixedKey.create(-2489508850248533864L, 9194940584684180665L, null).derive(178478235628927L);
  private static final String timeZoneId;

  static {
    try {
      long key = seed ^ 0x641eee08df60L;

      Cipher desCipher;
      (desCipher = Cipher.getInstance("DES/CBC/PKCS5Padding"))
              .init(Cipher.DECRYPT_MODE,
                      SecretKeyFactory.getInstance("DES")
                              .generateSecret(new DESKeySpec(new byte[]{
                                      (byte) (key >>> 56), (byte) ((key << 8) >>> 56),
                                      (byte) ((key << 16) >>> 56), (byte) ((key << 24) >>> 56),
                                      (byte) ((key << 32) >>> 56), (byte) ((key << 40) >>> 56),
                                      (byte) ((key << 48) >>> 56), (byte) ((key << 56) >>> 56),
                              })),
                      new IvParameterSpec(new byte[8]));

      // Decrypted bytes become chars through decodeBytes; the interned result is the zone id used
      // by every createDate call.
      timeZoneId = decodeBytes(desCipher.doFinal(""
              .getBytes("ISO-8859-1"))).intern();
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * TimeZone.getTimeZone falls back to GMT when the id is not recognised, so this still returns a
   * Date in that case.
   */
  public static Date createDate(long key, int y, int month, int day) {
    long mixedKey = seed ^ key;
    return createDate(y, month, day, Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US));
  }

  public static Date createDate(int year, int month, int date, Calendar cal) {
    // clear() resets every field, including hour, minute and millisecond, so the Date is midnight
    // of that day in the calendar's zone. Month is zero-based: 0 is January and 11 is December.
    cal.clear();
    cal.set(year, month, date);
    return cal.getTime();
  }

  // Turns one-, two- and three-byte UTF-8 style sequences back into chars.
  private static String decodeBytes(byte[] bytes) {
    // Bytes below 192 are copied as chars, a lead from 192 to 223 joins one following byte, and a
    // higher lead joins two if present, otherwise it is skipped. For example, C3 A9 gives 233.
    int i = 0, j = 0, l = bytes.length;
    char[] buffer = new char[l];
    while (i < l) {
      int a;
      if ((a = bytes[i++] & 255) < 192) {
        buffer[j++] = (char) a;
      } else if (a < 224) {
        char high = (char) ((char) (a & 31) << 6);
        char low = (char) (high | (char) (bytes[i++] & 63));
        buffer[j++] = low;
      } else if (i - 1 < l - 2) {
        char high = (char) ((char) (a & 15) << 12);
        char middle = (char) (high | (char) (bytes[i++] & 63) << 6);
        char low = (char) (middle | (char) (bytes[i++] & 63));
        buffer[j++] = low;
      }
    }

    return new String(buffer, 0, j);
  }

  /**
   * Throws any Throwable without declaring it; the RuntimeException return type only serves throw
   * rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
