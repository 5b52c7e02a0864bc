/*
 * Keeps the three rolling keys of the PKZIP stream cipher. initKeys seeds them and mixes in a
 * password, updateKeys advances them one byte at a time, and decryptByte derives the current
 * keystream byte from the third key. The CRC table is shared by all instances and is built once
 * when the class loads.
 */
package app.alrarex;

public class ZipCipher {
    // The three 32-bit keys of the PKZIP stream cipher
    public final int[] keys = new int[3];
    // CRC-32 lookup table (reversed polynomial 0xEDB88320)
    public static final int[] crcTable = new int[256];

    static {
        // Each entry is its index shifted right eight times, with the polynomial XORed in whenever
        // a 1 bit drops out; entry 0 stays 0.
        for (int i = 0; i < 256; i++) {
            int r = i;
            for (int j = 0; j < 8; j++) {
                if ((r & 1) == 1)
                    r = (r >>> 1) ^ 0xEDB88320;
                else
                    r >>>= 1;
            }
            crcTable[i] = r;
        }
    }


    public byte decryptByte() {
        // Only the low 16 bits of keys[2] are used, with bit 1 forced on. The result is bits 8 to
        // 15 of v*(v^1), and the keys are left unchanged.
        int v = (keys[2] & 0xFFFF) | 2;
        return (byte) ((v * (v ^ 0x1)) >>> 8);
    }

    public void initKeys(String password) {
        keys[0] = 0x12345678;
        keys[1] = 0x23456789;
        keys[2] = 0x34567890;
        for (int i = 0; i < password.length(); i++) {
            // Only the low 8 bits of each char are mixed in. An empty password leaves the three
            // starting constants.
            byte value = (byte)(password.charAt(i) & 0xFF);
            updateKeys(value);
        }
    }

    public void updateKeys(byte value) {
        keys[0] = (keys[0] >>> 8) ^ crcTable[(keys[0] ^ value) & 0xFF];
        // keys[1] takes the low byte of the new keys[0], then a linear congruential step that
        // wraps on int overflow. keys[2] folds in the top byte of keys[1], so the three updates
        // must run in this order.
        keys[1] += keys[0] & 0xFF;
        keys[1] = keys[1] * 134775813 + 1;
        keys[2] = (keys[2] >>> 8) ^ crcTable[(keys[2] ^ (byte) (keys[1] >> 24)) & 0xFF];
    }
}
