/*
 * Gives each thread its own lazily created object, chosen by kind. The objects include Cipher
 * instances in several AES modes, empty lists, a Boolean, buffers, Path helpers and a
 * SecureRandom. ThreadLocal calls initialValue on a thread's first get without an earlier set, and
 * that thread then gets the same instance back each time. Callers must reset any state they leave
 * in it.
 */
package app.crypto;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

import javax.crypto.Cipher;

import cipher.CipherSupport;

import buffer.ScratchBuffer;

public final class ThreadLocalPool extends ThreadLocal {
    // selects which per-thread object this pool creates
    public final int kind;

    public ThreadLocalPool(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                try {
                    // A lookup failure is rethrown unchecked, so the thread's get throws
                    // IllegalStateException and nothing is stored, and the next get retries.
                    return (Cipher) CipherSupport.CIPHER.getInstance("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 1:
                return new ArrayList();
            case 2:
                return new ArrayList();
            case 3:
                return new ArrayList();
            case 4:
                return new ArrayList();
            case 5:
                return new ArrayList();
            case 6:
                return Boolean.FALSE;
            case 7:
                return new StringBuilder(8192);
            case 8:
                try {
                    return (Cipher) CipherSupport.CIPHER.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 9:
                try {
                    return (Cipher) CipherSupport.CIPHER.getInstance("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 10:
                try {
                    return (Cipher) CipherSupport.CIPHER.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 11:
                Random random = new SecureRandom();
                // One value is drawn and discarded, so the generator seeds itself here on first
                // get rather than on the caller's first draw.
                random.nextLong();
                return random;
            case 12:
                return new PathMeasure();
            case 13:
                return new Path();
            case 14:
                return new Path();
            case 15:
                return new float[4];
            case 16:
                return new ScratchBuffer();
            case 17:
                return new char[1024];
            default:
                try {
                    return (Cipher) CipherSupport.CIPHER.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
        }
    }
}
