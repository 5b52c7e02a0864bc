package com.dorvira.alyac;

import android.content.Intent;

public class AYNetSecurityService$UniqueIntent extends Intent {
    // Hashes the BSSID so intents for different networks are treated as distinct.
    @Override
    public int filterHashCode() {
        int i = 0;
        int i2 = 1;
        for (byte b : getStringExtra("bssid").getBytes()) {
            // XOR of each byte shifted by its 1-based position. For example, bytes 1 and 2 give
            // (1<<1) ^ (2<<2) = 2 ^ 8 = 10.
            i ^= b << i2;
            i2++;
        }
        return i;
    }
}
