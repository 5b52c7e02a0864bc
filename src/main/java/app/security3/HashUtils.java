/*
 * Static hashing helpers computing SHA-256 and MD5 over strings, byte arrays and files, most
 * returning hex through HexUtils. The SHA256 overloads return a zero-filled 32-byte array instead
 * of throwing when the input is null or hashing fails. getMacHash keeps its result in a static
 * field, so the Wi-Fi lookup happens only until a value has been stored.
 */
package app.security3;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.log.Logger2;
import app.util4.HexUtils;

public class HashUtils {
    public static String macHash = null;

    /**
     * A null string gives the hex of the zero-filled array SHA256 returns.
     */
    static public String getHexHash(String org) {
        return HexUtils.ByteToHex(SHA256(org));
    }

    /**
     * SHA-256 of the file contents, as hex.
     */
    static public String getSHA256(File f) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        FileInputStream fis = new FileInputStream(f);
        try {
            byte dataBytes[] = new byte[8192];
            int nread;
            while ((nread = fis.read(dataBytes)) != -1) {
                md.update(dataBytes, 0, nread);
            }
        } finally {
            fis.close();
        }
        return HexUtils.ByteToHex(md.digest());
    }

    /**
     * Computes MD5, not SHA-256, of the file contents, reading 1 KiB at a time.
     */
    static public String getHexHash(File f) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        FileInputStream fis = new FileInputStream(f);

        byte dataBytes[] = new byte[1024];

        int nread = 0;
        while ((nread = fis.read(dataBytes)) != -1) {
            md.update(dataBytes, 0, nread);
        }

        fis.close();

        return HexUtils.ByteToHex(md.digest());
    }

    /**
     * Encodes the string with the platform default charset; both overloads replace the preset
     * 32-byte result only when digesting succeeds.
     */
    static public byte[] SHA256(String org) {
        byte ret[] = new byte[32];

        if (org != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(org.getBytes());
                ret = md.digest();
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }

        return ret;
    }

    static public byte[] SHA256(byte[] org) {
        byte ret[] = new byte[32];

        if (org != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(org, 0, org.length);
                ret = md.digest();
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }

        return ret;
    }

    /**
     * Returns "" only when no MD5 implementation is available.
     */
    static public String getMd5(byte[] org) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Logger2.exception(e);
        }

        if (messageDigest == null) {
            return "";
        }

        byte digestBytes[] = messageDigest.digest(org);
        return HexUtils.ByteToHex(digestBytes);
    }

    /**
     * Hashes the current Wi-Fi connection's address; once macHash is set it is never cleared, so
     * later calls ignore the context.
     */
    static public String getMacHash(Context context) {
        if (macHash == null) {
            String macString = null;
            WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = null;
            try {
                info = wifiMan.getConnectionInfo();
            } catch (Exception e) {
                Logger2.exception(e);
            }
            if (info != null) {
                macString = info.getMacAddress();
            }

            // A fixed fallback string is hashed instead when no address is available, so a value
            // is always cached.
            if (macString == null) {
                macString = "90-e6-ba-03-10-fd";
            }

            // Upper-casing makes "aa-bb" and "AA-BB" hash alike.
            macHash = HashUtils.getHexHash(macString.toUpperCase());
        }
        return macHash;
    }
}
