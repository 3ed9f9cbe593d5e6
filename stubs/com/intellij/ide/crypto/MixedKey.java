// Stand-in for the platform: combines the values given by xor. It decodes nothing.
package com.intellij.ide.crypto;

public class MixedKey
{
  private final long value;

  private MixedKey(long value)
  {
    this.value = value;
  }

  public static MixedKey create(long first, long second, Object context)
  {
    return new MixedKey(first ^ second);
  }

  public long derive(long salt)
  {
    return value ^ salt;
  }
}
