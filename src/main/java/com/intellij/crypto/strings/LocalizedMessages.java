/*
 * Holds a table of encrypted messages. The static initializer unpacks them and DES-decrypts them
 * once, and each entry is decrypted a second time, lazily, when lookupMessage asks for it.
 * lookupMessage turns a type and a salt into a code and a 64-bit key. decodeString derives a slot
 * from these, decrypts strings[slot] with that key and keeps the text in cache. Every decryption
 * yields bytes that decodeBytes turns back into chars. Second-stage cipher objects are kept per
 * thread in threadCiphers, and any failure is rethrown unchanged through rethrow.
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

public class LocalizedMessages {
  /**
   * Every key in this class is XORed with this value, so both the bulk key and each message key
   * depend on it.
   */
  private static final long seed = MixedKey.create(-3724279860082823364L, 1317543206572376850L, null).derive(262700729882604L);
  private static final String[] strings;
  /**
   * Same length as strings; a null entry means the slot is not yet decrypted, and a filled one is
   * returned without using the key again.
   */
  private static final String[] cache;
  /**
   * Maps a thread id to that thread's Cipher, SecretKeyFactory and IvParameterSpec, so repeat
   * calls on one thread reuse them.
   */
  private static final Map threadCiphers = new HashMap<Long, Object[]>(13);

  static {
    try {
      long key = seed ^ 0x1b9c25da35c4L;

      // The eight DES key bytes are taken most significant first: key 0x0102030405060708 gives 01,
      // 02, up to 08. The IV is eight zero bytes.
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

      String[] decrypted = new String[9];

      int index = 0;

      // Chunks are separated by a char holding the length of the next chunk.
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = ' ';
      // Starting at -1 lets the pos++ at the top of the loop land on 0 for the first chunk and
      // later step past each length char.
      int pos = -1;
      while (true) {
        pos++;
        // ISO-8859-1 maps each char from 0 to 255 to one byte, so the chunk's chars become the
        // ciphertext bytes unchanged.
        decrypted[index++] = decodeBytes(desCipher.doFinal(packed.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
        // Example: with a first length of 32 the chunk is chars 0 to 31 and pos becomes 32; unless
        // that is the end, the char at 32 gives the next length and the next chunk starts at 33.
        if ((pos += chunkLength) >= packedLength) {
          break;
        }
        chunkLength = packed.charAt(pos);
      }

      String morePacked = "";
      int morePackedLength = morePacked.length();
      char nextChunkLength = ' ';
      int morePos = -1;
      while (true) {
        morePos++;
        // index carries on from the first loop, so these entries follow the first string's entries
        // in decrypted.
        decrypted[index++] = decodeBytes(desCipher.doFinal(morePacked.substring(morePos, morePos + nextChunkLength).getBytes("ISO-8859-1"))).intern();
        if ((morePos += nextChunkLength) >= morePackedLength) {
          break;
        }
        nextChunkLength = morePacked.charAt(morePos);
      }

      strings = decrypted;
      cache = new String[9];
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Each type from 0 to 7 picks a fixed code and key constant, and the salt is mixed into the key,
   * so the slot and DES key that decodeString derives depend on both. Any other type throws
   * IllegalArgumentException with a message looked up the same way, followed by the type.
   */
  public static String lookupMessage(int type, long salt) {
    long mixedKey = seed ^ salt;
    switch (type) {
      case 0:
        return decodeString(10871, 0x53ba2be74ae996ecL ^ mixedKey);
      case 1:
        return decodeString(8427, 0x30d4a4114b711c73L ^ mixedKey);
      case 2:
        return decodeString(25209, 0x764b9e92ceca5ee6L ^ mixedKey);
      case 3:
        return decodeString(25071, 0x64088ce6433d5d75L ^ mixedKey);
      case 4:
        return decodeString(22101, 0x5da1a241cf7deacbL ^ mixedKey);
      case 5:
        return decodeString(30558, 0x54090179b6c1cbc7L ^ mixedKey);
      case 6:
        return decodeString(11144, 0x1c8894288f059715L ^ mixedKey);
      case 7:
        return decodeString(3975, 0x26eccf12120db31bL ^ mixedKey);
    }
    throw new IllegalArgumentException(decodeString(14726, 0xd940d5931530515L ^ mixedKey) + type);
  }

  // Turns one-, two- and three-byte UTF-8 style sequences back into chars.
  private static String decodeBytes(byte[] bytes) {
    // A byte below 192 is copied as a char. A lead from 192 to 223 takes one more byte: C3 A9
    // gives (3<<6)|41 = 233. A higher lead takes two more if they exist: E2 82 AC gives
    // (2<<12)|(2<<6)|44 = 8364; with fewer left the lead is dropped. Each char uses at least one
    // byte, so buffer length l is enough.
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
      // Only the low 15 bits of key count here. The result must fall in 0 to 8, or the array
      // access throws and the error is rethrown.
      int slot = code ^ (int) (key & 32767) ^ 31779;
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
          throw new RuntimeException("com/intellij/O/x/L", e);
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
   * The cast to T is unchecked and erased, so any Throwable, checked or not, leaves without being
   * declared. The RuntimeException return type only lets callers write throw rethrow(t) so the
   * compiler sees that branch end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
