/*
 * Encrypts and decrypts byte buffers with a 16-round TEA block cipher in a chained mode framed by
 * random bytes at the front and zeros at the end. TeaEncrypt builds a plaintext of one byte whose
 * low three bits count the random pad bytes that follow, two random salt bytes, the body and seven
 * zeros. Each full 8-byte block is chained and passed to TeaEncryptECB. TeaDecrypt undoes this
 * through TeaDecryptECB and returns null on malformed input or a nonzero trailer. getDefaultKey
 * lazily builds and caches a 16-byte key, and getInstance hands out one shared Tea.
 */
package com.tencent.common.util;

import com.tencent.commonsdk.log.TvLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Random;

public class Tea {

	private static final int SALT_LEN = 2;
	private static final int ZERO_LEN = 7;
	private static final String TAG = "Tea";

	/**
	 * Both ECB methods use this count; the decrypt starting sum must equal ROUNDS * DELTA mod
	 * 2^32, so changing it means changing that constant too.
	 */
	private final int ROUNDS = 16; //轮数
	private final long DELTA = 0x9e3779b9L; //增量
	private final int LOG_ROUNDS = 4;
	/**
	 * The same cached ByteBuffer is returned to every caller; both ECB methods reset its position
	 * to 0 before reading it.
	 */
	private ByteBuffer mkey;

	private Tea() {
		mkey = null;
	}

	public static Tea getInstance() {
		return TeaHolder.instance;
	}

	//每次只加密一组8个字节
	final private void TeaEncryptECB(final byte[] pInBuf, ByteBuffer pKey, byte[] pOutBuf, int outputPos) {
		 //密钥是16字节 128位
		long k[] = new long[4];
		// Encrypts the first 8 bytes of pInBuf and writes 8 bytes at pOutBuf[outputPos]; values
		// live in longs masked to 32 bits to mimic unsigned arithmetic, and the masks also strip
		// sign extension from negative bytes.
		long y, z;
		long []tempBuffer = new long[8];
		for (int i = 0; i < 8; i++) {
			tempBuffer[i] = (long) pInBuf[i];
		}

		// Bytes 0 to 3 form y and bytes 4 to 7 form z, both big-endian.
		y = ((long) (tempBuffer[0]) << 24 & 0xFF000000L)
				| ((long) (tempBuffer[1]) << 16 & 0x00FF0000L)
				| ((long) (tempBuffer[2]) << 8 & 0x0000FF00L)
				| (long) (tempBuffer[3]) & 0x000000FFL & 0xffffffffL;
		z = ((long) (tempBuffer[4]) << 24 & 0xFF000000L)
				| ((long) (tempBuffer[5]) << 16 & 0x00FF0000L)
				| ((long) (tempBuffer[6]) << 8 & 0x0000FF00L)
				| (long) (tempBuffer[7]) & 0x000000FFL & 0xffffffffL;
		((Buffer) pKey).position(0);
		for (int i = 0; i < 4; i++) {
			// Absolute gets, so the key buffer's position is not moved here.
			k[i] = ((pKey.get(i * 4)) << 24 & 0xFF000000L )
					| (pKey.get(i * 4 + 1) << 16 & 0x00FF0000L )
					| (pKey.get(i * 4 + 2) << 8 & 0x0000FF00L )
					| ((long) pKey.get(i * 4 + 3)) & 0x000000FFL & 0xffffffffL;
		}

		for (long sum = 0, i = 0; i < ROUNDS; i++) {
			sum += DELTA;
			sum =  sum  & 0xffffffffL;
			y += ((z << 4) + k[0]) ^ (z + sum) ^ ((z >> 5) + k[1]);
			y = y & 0xffffffffL;
			z += ((y << 4) + k[2]) ^ (y + sum) ^ ((y >> 5) + k[3]);
			z = z & 0xffffffffL;
		}
		// Only 8 of the 16 bytes are used; putInt writes big-endian, matching how y and z were
		// packed.
		ByteBuffer temp = ByteBuffer.allocate(16);
		((Buffer) temp).position(0);
		temp.putInt((int)y);
		temp.putInt((int)z);
		((Buffer) temp).position(0);
		for (int t = 0; t < 8; t++) {
			pOutBuf[t + outputPos] = temp.get();
		}

	}

	/**
	 * Reads the whole capacity of pInBuffer through absolute gets, ignoring its position and
	 * limit.
	 */
	public byte[] TeaEncrypt(final ByteBuffer pKey, final ByteBuffer pInBuffer) {
		int nPadlen = 0;
		int i, j = 0, k = 0;
		// For a 5-byte body: 1 + 2 + 5 + 7 = 15, 15 % 8 = 7, so nPadlen is 1 and the output is 16
		// bytes.
		int nPadSaltBodyZeroLen = 1 + SALT_LEN + pInBuffer.capacity() + ZERO_LEN; // 首字节填充长度标记+随机的加密向量+清文+尾部补零

		nPadlen = nPadSaltBodyZeroLen % 8;
		if (nPadlen != 0) {
			nPadlen = 8 - nPadlen; // 根据 nPadSaltBodyZeroLen % 8的不同所要填充的数目也不一样
		}

        // Rounds the length up to a multiple of 8: 15 becomes 16, while 16 stays 16.
        if (nPadSaltBodyZeroLen % 8 == 0) {
            i = nPadSaltBodyZeroLen;
        } else {
            i = (nPadSaltBodyZeroLen / 8) * 8 + 8;
        }

		final byte pOutBuf[] = new byte[i];
		int outputPos = 0;
		byte src_buf[] = new byte[8];
		byte iv_plain[] = new byte[8];
		byte iv_crypt[] = new byte[8];

		Random rand = new SecureRandom();

		// The top five bits are random and the low three hold nPadlen (0 to 7), which the
		// decryptor recovers with & 0x07.
		src_buf[0] = (byte) ((byte) (Math.abs(rand.nextInt(256)) & 0xf8)  |(byte)nPadlen);

		k = 1;

		// Pad bytes fill src_buf[1..nPadlen]; the loop leaves nPadlen at 0.
		for (; nPadlen > 0; --nPadlen) {
			src_buf[k++] = (byte) (Math.abs(rand.nextInt(256)) );
		}

		for (i = 0; i < 8; i++) {
			iv_plain[i] = 0;
			iv_crypt[i] = 0;
		}

		// A byte is added only while k < 8 and the block is flushed once full; the body and
		// trailer loops repeat this, so a block can span sections.
		for (i = 1; i <= SALT_LEN; ) {
			if (k < 8) {
				src_buf[k++] = (byte) Math.abs((rand.nextInt(256)));
				i++;
			}

			if (k == 8) {
				// Chaining: the block is XORed with the previous ciphertext, encrypted, then XORed
				// with the previous pre-encryption block; both start at zero, so the first block
				// is plain ECB.
				for (j = 0; j < 8; j++) {
					src_buf[j] ^= iv_crypt[j];
				}

				TeaEncryptECB(src_buf, pKey, pOutBuf, outputPos);// 进行tea加密
				outputPos += 8;
				for (j = 0; j < 8; j++) {
					Byte temp = pOutBuf[j+outputPos-8];
					temp = (byte)(temp ^ iv_plain[j]);
					pOutBuf[j+outputPos-8] = temp;
				}
				for (j = 0; j < 8; j++) {
					// iv_plain keeps the XORed input, not the raw plaintext; TeaDecrypt depends on
					// that exact value.
					iv_plain[j] = src_buf[j];
				}

				k = 0;
				for (j = 0; j < 8; j++) {
					iv_crypt[j] = pOutBuf[j + outputPos-8];
				}
			}
		}

		i = pInBuffer.capacity();
		int inbufferIndex = 0;
		while (i > 0) {
			if (k < 8) {
				src_buf[k++] = pInBuffer.get(inbufferIndex++);
				i--;
			}

			if (k == 8) {
				for (j = 0; j < 8; j++) {
					src_buf[j] ^= iv_crypt[j];
				}

				TeaEncryptECB(src_buf, pKey, pOutBuf, outputPos);// 进行tea加密
				outputPos += 8;

				for (j = 0; j < 8; j++) {
					Byte temp = pOutBuf[j+outputPos-8];
					temp = (byte)(temp ^ iv_plain[j]);
					pOutBuf[j+outputPos-8] = temp;
				}
				for (j = 0; j < 8; j++) {
					iv_plain[j] = src_buf[j];
				}

				k = 0;
				for (j = 0; j < 8; j++) {
					iv_crypt[j] = pOutBuf[j + outputPos-8];
				}
			}
		}

		// The seven zeros are what TeaDecrypt checks to reject a wrong key or damaged data.
		for (i = 1; i <= ZERO_LEN; ) {
			if (k < 8) {
				src_buf[k++] = 0;
				i++;
			}

			if (k == 8) {
				for (j = 0; j < 8; j++) {
					src_buf[j] ^= iv_crypt[j];
				}

				TeaEncryptECB(src_buf, pKey, pOutBuf, outputPos);// 进行tea加密
				outputPos += 8;
				for (j = 0; j < 8; j++) {
					Byte temp = pOutBuf[j+outputPos-8];
					temp = (byte)(temp ^ iv_plain[j]);
					pOutBuf[j+outputPos-8] = temp;
				}
				for (j = 0; j < 8; j++) {
					iv_plain[j] = src_buf[j];
				}

				k = 0;
				for (j = 0; j < 8; j++) {
					iv_crypt[j] = pOutBuf[j + outputPos-8];
				}
			}
		}
		// The sizes make the last zero land on a block boundary, so outputPos should equal the
		// length; a mismatch is only logged and the buffer is still returned.
		if (outputPos != pOutBuf.length) {
			TvLog.logErr(TAG, "wraith: Decode the length is not same!", true);
		}
		return pOutBuf;

	}

	/**
	 * Uses relative gets, so pInBuf's position moves by 8 per call; the key is read after a reset
	 * and is left at position 16.
	 */
	private void TeaDecryptECB(ByteBuffer pInBuf, ByteBuffer pKey, byte[] dest_buf) {
		long k[] = new long[4]; // 128位密钥
		long y, z, sum;
		y = ((long) pInBuf.get() << 24 & 0xFF000000L)
				| ((long) pInBuf.get() << 16 & 0x00FF0000L)
				| ((long) pInBuf.get() << 8 & 0x0000FF00L)
				| (long) pInBuf.get() & 0x000000FFL & 0xffffffffL;
		z = ((long) pInBuf.get() << 24 & 0xFF000000L)
				| ((long) pInBuf.get() << 16 & 0x00FF0000L)
				| ((long) pInBuf.get() << 8 & 0x0000FF00L)
				| (long) pInBuf.get() & 0x000000FFL & 0xffffffffL;

		// 初始化密钥参数
		((Buffer) pKey).position(0);
		for (int i = 0; i < 4; i++) {

			k[i] = ((long) pKey.get() << 24 & 0xFF000000L)
					| ((long) pKey.get() << 16 & 0x00FF0000L)
					| ((long) pKey.get() << 8 & 0x0000FF00L)
					| (long) pKey.get() & 0x000000FFL & 0xffffffffL;
		}
		// 0x9E3779B9 * 16 = 0x9E3779B90, truncated to 32 bits gives 0xE3779B90, the sum after the
		// encryptor's last round, which the loop steps back down.
		sum = 0xE3779B90 & 0xffffffffL;
		for (int i = 0; i < ROUNDS; i++) {

			// z is undone before y, the reverse of the encrypt order.
			z -= ((y << 4) + k[2]) ^ (y + sum) ^ ((y >> 5) + k[3]);
			z = z & 0xffffffffL;
			y -= ((z << 4) + k[0]) ^ (z + sum) ^ ((z >> 5) + k[1]);
			y = y & 0xffffffffL;
			sum -= DELTA;
			sum = sum & 0xffffffffL;
		}
		ByteBuffer temp = ByteBuffer.allocate(8);
		((Buffer) temp).position(0);
		temp.putInt((int)y);
		temp.putInt((int)z);
		((Buffer) temp).position(0);
		temp.get(dest_buf);
	}

	/**
	 * Treats the whole capacity as ciphertext. Returns null if the length is not a multiple of 8
	 * or below 16, the pad count makes the length negative, a block would be read past the end, or
	 * a trailer byte is nonzero.
	 */
	public byte[] TeaDecrypt(ByteBuffer pInBuf, ByteBuffer pKey) {
		int i = 0, j = 0, nBufPos = 0, nPlainLen = 0, nActualPlainLen = 0;
		int preIndex = -8;
		int currentIndex = 0;
		int nInBufLen = pInBuf.capacity();

		byte dest_buf[] = new byte[8];
		byte zero_buf[] = new byte[8];
		byte[] pOutBuf = null;

		((Buffer) pInBuf).position(0);
		nInBufLen = pInBuf.capacity();

		if ((nInBufLen % 8) != 0 || (nInBufLen < 16)) {
			return null;
		}
		TeaDecryptECB(pInBuf, pKey, dest_buf);

		i = ((int) dest_buf[0]) & 0x07; // 头部填充字节的个数

		// For 16 input bytes with a pad count of 1: 16 - 1 - 1 - 2 - 7 = 5 plaintext bytes.
		nPlainLen = nInBufLen - 1 - i - 2 - ZERO_LEN; // 计算明文的长度
		if (nPlainLen < 0)
			return null;

		pOutBuf = new byte[nPlainLen];

		nActualPlainLen = nPlainLen;
		// j indexes dest_buf; after this skip it points at the first salt byte.
		j = 1 + i; // 跳过首字节和头部填充
		nPlainLen = 0;
		for (i = 0; i < 8; i++) {
			zero_buf[i] = 0;
		}

		nBufPos += 8;

		ByteBuffer temp = ByteBuffer.allocate(8);
		// Salt bytes are only stepped over; reaching j == 8 decrypts the next block so the walk
		// can continue.
		for (i = 1; i <= SALT_LEN;) {
			if (j < 8) {
				j++;
				i++;
			} else if (j == 8) {
				// preIndex and currentIndex hold the offsets of the previous and current
				// ciphertext blocks; each output byte is the decrypted byte XOR the ciphertext
				// byte at preIndex.
				preIndex = currentIndex;
				currentIndex = nBufPos;
				// dest_buf still holds the previous pre-encryption block; XORing in the next
				// ciphertext and decrypting yields the next one, undoing the encoder's iv_plain
				// step.
				for (j = 0; j < 8; j++) {
					if (nBufPos + j >= nInBufLen)
						return null;
					Byte temp1 = pInBuf.get(nBufPos + j);
					dest_buf[j] ^= temp1;
				}
				((Buffer) temp).position(0);
				temp.put(dest_buf);
				((Buffer) temp).position(0);

				TeaDecryptECB(temp, pKey, dest_buf);

				nBufPos += 8;

				j = 0;
			}
		}

		while (nActualPlainLen > 0) {
			if (j < 8) {
				if (nBufPos == 8) // nBufPos=8表示第一组，无需与前一组密文异或
				{
					pOutBuf[nPlainLen++] = (byte) dest_buf[j];
				} else {
					Byte temp1 = dest_buf[j];
					Byte temp2 = pInBuf.get(j + preIndex);
					pOutBuf[nPlainLen++] = (byte) (temp1 ^ temp2);
				}
				j++;
				nActualPlainLen--;
			} else if (j == 8) // 与下一组8个字节密文异或
			{
				preIndex = currentIndex;
				currentIndex = nBufPos;
				for (j = 0; j < 8; j++) {
					if (nBufPos + j >= nInBufLen)
						return null;
					dest_buf[j] ^= (Byte) pInBuf.get(nBufPos + j);
				}

				((Buffer) temp).position(0);
				temp.put(dest_buf);
				((Buffer) temp).position(0);
				TeaDecryptECB(temp, pKey, dest_buf);

				nBufPos += 8;

				j = 0;
			}
		}
		for (i = 1; i <= ZERO_LEN;) {
			if (j < 8) {
				byte temp1;
				if (nBufPos == 8) // nBufPos=8表示第一组，无需与前一组密文异或
				{
					temp1 = dest_buf[j];

				} else {
					Byte temp2 = pInBuf.get(j + preIndex);
					temp1 =(byte)( dest_buf[j] ^ temp2);
				}
				// Any nonzero trailer byte rejects the whole result.
				if ((byte) temp1 != 0) {
					return null;
				}
				j++;
				i++;
			} else if (j == 8) {
				{
					preIndex = currentIndex;
					currentIndex = nBufPos;
					for (j = 0; j < 8; j++) {
						if (nBufPos + j >= nInBufLen)
							return null;
						dest_buf[j] ^= (Byte) pInBuf.get(nBufPos + j);
					}
					((Buffer) temp).position(0);
					temp.put(dest_buf);
					((Buffer) temp).position(0);
					TeaDecryptECB(temp, pKey, dest_buf);

					nBufPos += 8;

					j = 0;
				}
			}
		}
		return pOutBuf;

	}

    /**
     * Built once: the decimal digits of the number fill the front of a 16-byte array and the
     * leading bytes of the string fill the rest. The literal is used if the string is too short.
     * getBytes uses the platform default charset.
     */
    public ByteBuffer getDefaultKey() {
        if (null == mkey) {
            byte[] bs = new byte[16];
            byte[] t = Long.toString(615002046).getBytes();
            byte[] s = "com.tencent.tvgame".getBytes();
            if (s.length >= (16 - t.length)) {
                int k = 0;
                for (int i = 0; i < t.length; i++) {
                    bs[k] = t[i];
                    k++;
                }
                for (int i = k; i < 16; i++) {
                    bs[i] = s[i - k];
                }
            } else {
                bs = "YOUR_DEFAULT_KEY".getBytes();
            }
            ByteBuffer key = ByteBuffer.allocate(bs.length);
            ((Buffer) key).position(0);
            key.put(bs);
            ((Buffer) key).position(0);
            mkey = key;
        }
        return mkey;
    }

	/**
	 * The JVM initializes this holder on its first use in getInstance, so the single Tea is
	 * created lazily and only once.
	 */
	private static class TeaHolder {
		public static final Tea instance = new Tea();

	}

}
