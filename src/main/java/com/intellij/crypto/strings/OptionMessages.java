/*
 * Keeps ten encrypted option messages and hands them out by type number. The static initializer
 * DES-decrypts the packed text into strings, and lookupMessage maps a type and salt to a code and
 * key. decodeString then derives a slot, decrypts that entry once more and stores the result in
 * cache for later calls. Raw decrypted bytes become chars through decodeBytes. Per-thread cipher
 * objects live in threadCiphers, and rethrow passes every failure on as it was thrown.
 */
package com.intellij.crypto.strings;

import com.intellij.ide.crypto.MixedKey;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class OptionMessages {
  /**
   * Base for every key here: the bulk key and each per-message key are this value XORed with a
   * constant or salt.
   */
  private static final long seed = MixedKey.create(8728710991679915231L, 1208062894809473417L, null).derive(69432499162008L);
  private static final String[] strings;
  /**
   * Filled lazily, one slot per decrypted message; once set, a slot is returned whatever key later
   * calls supply.
   */
  private static final String[] cache;
  /**
   * One entry per thread id, holding a Cipher, a SecretKeyFactory and a zero IV, reused across
   * that thread's calls.
   */
  private static final Map threadCiphers = new HashMap<Long, Object[]>(13);

  static {
    try {
      long key = seed ^ 0x5bbed9572673L;

      // Key bytes run from the top byte down: byte n is (key << 8n) >>> 56, so 0x1122334455667788
      // gives 11, 22, up to 88.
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

     String[] decrypted = new String[10];

     int index = 0;

     // Chunks are separated by a char holding the length of the next chunk.
     String packed = "";
     int packedLength = packed.length();
     char chunkLength = '\u0010';
     // pos++ moves from -1 to 0 on the first pass and past each length char on later passes.
     int pos = -1;
     while (true) {
        pos++;
        // Each chunk is read as ISO-8859-1 so every char 0 to 255 maps to exactly one ciphertext
        // byte.
        decrypted[index++] = decodeBytes(desCipher.doFinal(packed.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
        // Example: with the starting length 16 the first chunk is chars 0 to 15 and pos becomes
        // 16; if text remains, the char at 16 is the next length and that chunk starts at 17.
        if ((pos += chunkLength) >= packedLength) {
          break;
        }
        chunkLength = packed.charAt(pos);
      }
     String morePacked = "";
     int morePackedLength = morePacked.length();
     char nextChunkLength = '\u0010';
     int morePos = -1;
     while (true) {
        morePos++;
        // The shared index continues from the first string, so these messages fill the remaining
        // entries of decrypted.
        decrypted[index++] = decodeBytes(desCipher.doFinal(morePacked.substring(morePos, morePos + nextChunkLength).getBytes("ISO-8859-1"))).intern();
        if ((morePos += nextChunkLength) >= morePackedLength) {
          break;
        }
        nextChunkLength = morePacked.charAt(morePos);
      }

      strings = decrypted;
      cache = new String[10];
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Accepts types 1 and 4 to 11, each with its own code and key constant mixed with seed and salt.
   * Any other type throws IllegalArgumentException whose text is itself a decoded message with the
   * type appended.
   */
  public static String lookupMessage(int type, long salt) {
    long mixedKey = seed ^ salt;
    switch (type) {
      case 4:
        return decodeString(26818, 0x2e224516223144beL ^ mixedKey);
      case 5:
        return decodeString(20903, 0x75a16969d83d7dd8L ^ mixedKey);
      case 6:
        return decodeString(15532, 0x7af8b1965b6e90d2L ^ mixedKey);
      case 7:
        return decodeString(20260, 0x344285f55785e35dL ^ mixedKey);
      case 8:
        return decodeString(9918, 0x28ea7813ab348ac6L ^ mixedKey);
      case 9:
        return decodeString(24155, 0x62541ca459fe7220L ^ mixedKey);
      case 10:
        return decodeString(4348, 0x28b22ee7d254bc86L ^ mixedKey);
      case 11:
        return decodeString(7435, 0x4e1109b4c635317eL ^ mixedKey);
      case 1:
        return decodeString(25864, 0x31f90e8e56acc975L ^ mixedKey);
    }
    throw new IllegalArgumentException(decodeString(13160, 0x4207e85184459f1cL ^ mixedKey) + type);
  }

  // Turns one-, two- and three-byte UTF-8 style sequences back into chars.
  private static String decodeBytes(byte[] bytes) {
    // Bytes below 192 become chars as they are. A lead from 192 to 223 joins one byte: C3 A9 gives
    // 233. A lead of 224 or more joins two bytes when both remain: E2 82 AC gives 8364; otherwise
    // that lead is skipped. j never passes i, so the l-sized buffer holds the result.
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

  private static String decodeString(int code, long key) {
    try {
      // Uses the low 15 bits of key; the slot must land in 0 to 9, or indexing throws and rethrow
      // passes it on.
      int slot = code ^ (int) (key & 32767) ^ 7600;
      if (cache[slot] == null) {
        Object[] cipher;
        try {
          Long threadId = Thread.currentThread().getId();
          if ((cipher = (Object[]) threadCiphers.get(threadId)) == null) {
            threadCiphers.put(threadId, cipher = new Object[]{
                    Cipher.getInstance("DES/CBC/PKCS5Padding"),
                    SecretKeyFactory.getInstance("DES"),
                    new IvParameterSpec(new byte[8])
            });
          }
        }
        catch (Exception e) {
          throw new RuntimeException("com/intellij/O/x/O", e);
        }

        SecretKey secretKey = ((SecretKeyFactory) cipher[1]).generateSecret(new DESKeySpec(new byte[]{
                (byte) (key >>> 56), (byte) ((key << 8) >>> 56),
                (byte) ((key << 16) >>> 56), (byte) ((key << 24) >>> 56),
                (byte) ((key << 32) >>> 56), (byte) ((key << 40) >>> 56),
                (byte) ((key << 48) >>> 56), (byte) ((key << 56) >>> 56),
        }));
        ((Cipher) cipher[0]).init(Cipher.DECRYPT_MODE, secretKey, (IvParameterSpec) cipher[2]);
        cache[slot] = decodeBytes(((Cipher) cipher[0]).doFinal(strings[slot].getBytes("ISO-8859-1")));
      }
      return cache[slot];
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * T is erased, so this throws any Throwable unchecked; the return type exists only so callers
   * can write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
