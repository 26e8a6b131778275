/*
 * Adds cipher-block chaining on top of the 64-bit block operations inherited from BlockCipher.
 * Each 8-byte block is read big-endian and written back in place. The field chain carries the
 * previous ciphertext block from one call to the next. Callers must therefore set it with setChain
 * or loadChain before each message and keep that message's calls together; StringCipher does both
 * inside synchronized(cipher).
 */
package com.letv.tvos.gamecenter.util;

final class CbcMode extends BlockCipher {
    long chain = 0;

    public final void setChain(long chain) {
        this.chain = chain;
    }

    public final void loadChain(byte buffer[]) {
        // Packs bytes 0 to 7 big-endian. Byte 0 needs no 0xFF mask, because shifting it left by 56
        // pushes its sign-extended high bits out of the long.
        chain = (((long) buffer[0]) << 56)
                | ((((long) buffer[1]) & 0xFF) << 48)
                | ((((long) buffer[2]) & 0xFF) << 40)
                | ((((long) buffer[3]) & 0xFF) << 32)
                | ((((long) buffer[4]) & 0xFF) << 24)
                | ((((long) buffer[5]) & 0xFF) << 16)
                | ((((long) buffer[6]) & 0xFF) << 8)
                | (((long) buffer[7]) & 0xFF);
    }

    @Override
    public void encryptBlocks(byte buffer[]) {
        long v;
        int len = buffer.length;
        // Steps 8 bytes at a time, so the buffer length must be a multiple of 8. Otherwise the
        // reads at i + 1 to i + 7 run past the end and throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < len; i += 8) {
            v = (((long) buffer[i]) << 56)
                    | ((((long) buffer[i + 1]) & 0xFF) << 48)
                    | ((((long) buffer[i + 2]) & 0xFF) << 40)
                    | ((((long) buffer[i + 3]) & 0xFF) << 32)
                    | ((((long) buffer[i + 4]) & 0xFF) << 24)
                    | ((((long) buffer[i + 5]) & 0xFF) << 16)
                    | ((((long) buffer[i + 6]) & 0xFF) << 8)
                    | (((long) buffer[i + 7]) & 0xFF);
            v ^= chain;
            // The encrypted block is both written back and kept as the next chain, so every block
            // depends on all earlier ones.
            StringCipher.writeLong(chain = encryptBlock(v), buffer, i);
        }
    }

    @Override
    public void decryptBlocks(byte buffer[]) {
        long v, t;
        int len = buffer.length;
        for (int i = 0; i < len; i += 8) {
            v = (((long) buffer[i]) << 56)
                    | ((((long) buffer[i + 1]) & 0xFF) << 48)
                    | ((((long) buffer[i + 2]) & 0xFF) << 40)
                    | ((((long) buffer[i + 3]) & 0xFF) << 32)
                    | ((((long) buffer[i + 4]) & 0xFF) << 24)
                    | ((((long) buffer[i + 5]) & 0xFF) << 16)
                    | ((((long) buffer[i + 6]) & 0xFF) << 8)
                    | (((long) buffer[i + 7]) & 0xFF);
            // The ciphertext v is kept apart from the result t because v must become the next
            // chain before the buffer slot is overwritten.
            t = decryptBlock(v) ^ chain;
            chain = v;
            StringCipher.writeLong(t, buffer, i);
        }
    }

    public CbcMode(byte key[], long chain) {
        super(key);
    }
}
