/*
 * Turns strings into lowercase hex text and back using a CbcMode keyed with the SHA-1 digest of a
 * fixed string. encrypt writes each char as two big-endian bytes and pads to a multiple of 8. It
 * then chains from a random 64-bit nonce and returns the nonce's hex followed by the ciphertext's
 * hex. decrypt reverses that layout: it uses the first 8 bytes as the chain, decrypts, strips
 * padding and rebuilds the chars. Every chain setup and block run on the one shared CbcMode
 * happens inside synchronized(cipher).
 */
package com.letv.tvos.gamecenter.util;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

public final class StringCipher {

  private static Random random = new SecureRandom();
  private CbcMode cipher;

  public StringCipher() {
    MessageDigest sha = null;
    try {
      sha = MessageDigest.getInstance("SHA1");
      sha.update("CIPHER_KEY_PLACEHOLDER".getBytes());
    } catch (Exception e) {
    }

    cipher = new CbcMode(sha.digest(), 0);
    sha.reset();
  }

  // Returns the number of valid hex byte pairs written; invalid pairs are skipped.
  private static int decodeHex(String src, byte[] result, int offset, int start, int size) {
    // Caps size at the pairs left after offset and at result's length. For example, 20 chars read
    // from offset 4 allow at most 8 pairs.
    int max = (src.length() - offset) >> 1;
    if (max < size)
      size = max;

    max = result.length;
    if (size > max)
      size = max;

    int count = 0;
    for (int n = 0; n < size; n++) {
      boolean valid = true;
      byte value = 0;
      for (int i = 0; i < 2; i++) {
        value <<= 4;
        int c = src.charAt(offset++);

        // Only lowercase hex digits count. An uppercase or other character drops the whole pair,
        // so the returned count falls short, and decryptString treats that as failure.
        if (c >= 'a' && c <= 'f')
          value |= ((byte) c - 'a') + 10;
        else if (c >= '0' && c <= '9')
          value |= (byte) c - '0';
        else
          valid = false;
      }
      if (valid) {
        result[start++] = value;
        count++;
      }
    }
    return count;
  }

  private String encryptWithNonce(String input, long nonce) {
    int size = input.length();
    // Size is twice the char count rounded down to a multiple of 8, plus 8, so there are always 1
    // to 8 pad bytes. For example, 3 chars (6 bytes) give 8 bytes, and 4 chars (8 bytes) give 16.
    byte data[] = new byte[((size << 1) & ~7) + 8];
    int index = 0;
    for (int i = 0; i < size; i++) {
      char c = input.charAt(i);
      data[index++] = (byte) ((c >> 8) & 0xFF);
      data[index++] = (byte) (c & 0xFF);
    }

    // Every pad byte holds the pad count, which decryptString later reads back from the last byte.
    byte p = (byte) (data.length - (size << 1));
    while (index < data.length) {
      data[index++] = p;
    }

    synchronized (cipher) {
      cipher.setChain(nonce);
      cipher.encryptBlocks(data);
    }

    byte blknc[] = new byte[8];
    writeLong(nonce, blknc, 0);

    // The nonce comes first as 16 hex digits. For example, one char encrypts to 16 + 16 = 32 hex
    // chars.
    return toHex(blknc, 0, blknc.length) + toHex(data, 0, data.length);
  }

  static final char hexDigits[] = {
      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
  };

  /**
   * Emits two lowercase digits per byte, high nibble first. The & 0x0F after >> 4 discards the
   * sign extension of negative bytes.
   */
  private static String toHex(byte[] data, int offset, int size) {
    StringBuilder sb = new StringBuilder();
    sb.setLength(size << 1);
    for (int i = 0, j = 0; i < size; i++) {
      sb.setCharAt(j++, hexDigits[(data[i] >> 4) & 0x0F]);
      sb.setCharAt(j++, hexDigits[data[i] & 0x0F]);
    }
    return sb.toString();
  }

  /**
   * Big-endian inverse of the packing in CbcMode.loadChain and its block reads.
   */
  static void writeLong(long l, byte buffer[], int offset) {
    buffer[offset] = (byte) (l >>> 56);
    buffer[offset + 1] = (byte) ((l >>> 48) & 0xFF);
    buffer[offset + 2] = (byte) ((l >>> 40) & 0xFF);
    buffer[offset + 3] = (byte) ((l >>> 32) & 0xFF);
    buffer[offset + 4] = (byte) ((l >>> 24) & 0xFF);
    buffer[offset + 5] = (byte) ((l >>> 16) & 0xFF);
    buffer[offset + 6] = (byte) ((l >>> 8) & 0xFF);
    buffer[offset + 7] = (byte) (l & 0xFF);
  }

  private String encryptWithRandomNonce(String input) {
    if (input == null)
      return null;
    long nonce;
    // A fresh nonce on every call makes equal inputs encrypt to different output.
    synchronized (random) {
      nonce = random.nextLong();
    }
    return encryptWithNonce(input, nonce);
  }

  private String decryptString(String input) {
    String output = null;
    // Usable bytes are half the hex length, rounded down to a multiple of 8. For example, 32 hex
    // chars give 16 bytes: 8 of nonce and 8 of data.
    int size = (input.length() >> 1) & ~7;
    // Input shorter than 16 hex chars, or with a bad hex pair in the nonce or data, leaves output
    // null.
    if (size >= 8) {
      byte buffer[] = new byte[8];
      if (decodeHex(input, buffer, 0, 0, buffer.length) >= buffer.length) {
        size -= buffer.length;
        if (size == 0)
          output = "";
        else {
          byte data[] = new byte[size];
          if (decodeHex(input, data, buffer.length * 2, 0, data.length) >= data.length) {
            synchronized (cipher) {
              cipher.loadChain(buffer);
              cipher.decryptBlocks(data);
            }

            // The last decrypted byte is the pad count. Only values 0 to 8 are subtracted; larger
            // values leave size unchanged.
            int c = data[data.length - 1] & 0xFF;
            if (c >= 0 && c <= 8) {
              size -= c;
            }

            if (size < 0)
              output = "";
            else {
              // Forces an even byte count so each char gets both its bytes. For example, 8 data
              // bytes with pad 2 leave 6 bytes, which make three chars.
              size &= ~1;
              c = (data.length + 0);
              if (c >= size)
                c = size;
              StringBuilder sb = new StringBuilder();
              sb.setLength(c >> 1);
              int i = 0, j = 0;
              while (c > 0) {
                // The cast to char keeps only the low 16 bits, so the sign extension of the
                // unmasked high byte is dropped.
                char ch = (char) ((data[i] << 8) | (data[i + 1] & 0xFF));
                sb.setCharAt(j++, ch);
                i += 2;
                c -= 2;
              }
              output = sb.toString();
            }
          }
        }
      }
    }

    return output;
  }

  public final String encrypt(String input) {
    return encryptWithRandomNonce(input);
  }

  public final String decrypt(String input) {
    return decryptString(input);
  }
}
