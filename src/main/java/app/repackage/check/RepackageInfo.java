/*
 * Computes the installed package's certificate hash, dex hash and version code, and judges from
 * them whether the package matches a known-good build. initFileInfo must run before
 * verifyRepackage: it fills the cached values and sets serverStatus to ServerPass when both hashes
 * equal the pair persisted by an earlier successful check. verifyRepackage then queries a remote
 * endpoint. It falls back to a decrypted bundled record only when that step is skipped or ends in
 * Yet. Static helpers compare and clear the persisted pair.
 */
package app.repackage.check;

import android.content.Context;
import android.text.TextUtils;

import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;
import com.dorvira.alyac.common_utils.v1x_common.satellite.AccessDeniedException;

import java.io.File;
import java.io.FileNotFoundException;

import dbupdate.ConnectorFactory;

import net.rentarex.NativeKeyDataHandler;

import app.log.Logger2;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.repackage.check.RepackageStatus;
import app.security3.DexFileHasher;
import app.security3.PackageCertHash;
import app.security3.VersionUtils;
import app.util4.AssetUtils;

public final class RepackageInfo {
    public Context context;
    public RepackageStatus dexStatus;
    public boolean testMode;
    public RepackageStatus serverStatus;
    public String dexHash;
    public String certHash;
    public String versionCode;

    /**
     * Persists the current hash pair, so that later initFileInfo calls on an unchanged package can
     * take the ServerPass shortcut.
     */
    public final void saveInfo() {
        CommonPreferences.INSTANCE.setApkDex(this.dexHash);
        CommonPreferences.INSTANCE.setRsaHash(this.certHash);
    }

    /**
     * Returns true when no dex hash is stored or when the stored one differs from the hash of the
     * APK at sourceDir. The hash is computed before the empty check, so it is computed in both
     * cases.
     */
    public static boolean isDexChange(Context context) {
        String dexFileHash = DexFileHasher.getInstance().getDexFileHash(new File(context.getApplicationInfo().sourceDir));

        if (TextUtils.isEmpty(CommonPreferences.INSTANCE.getApkDex())) {
            return true;
        }

        return !CommonPreferences.INSTANCE.getApkDex().equals(dexFileHash);
    }

    /**
     * Clears the persisted hashes and signer and sets both stored results to the Yet ordinal (3),
     * so the next run no longer starts from ServerPass.
     */
    public static void resetInfo() {
        CommonPreferences.INSTANCE.setApkDex("");
        CommonPreferences.INSTANCE.setRsaHash("");
        CommonPreferences.INSTANCE.setRsaSigner("");
        AppSettings.INSTANCE.setLastRepackageVerifyResult(RepackageStatus.Yet.ordinal());
        AppSettings.INSTANCE.setServerRepackageVerifyResult(RepackageStatus.Yet.ordinal());
    }

    /**
     * Resets both statuses to Yet on every call. The three values are computed only while they are
     * empty, so repeat calls on one instance reuse them.
     */
    public void initFileInfo(boolean testMode) {
        this.serverStatus = RepackageStatus.Yet;
        this.dexStatus = RepackageStatus.Yet;
        if (TextUtils.isEmpty(this.certHash)) {
            this.certHash = new PackageCertHash(this.context, this.context.getPackageName()).getCertHash();
        }
        String str = this.context.getApplicationInfo().sourceDir;
        if (TextUtils.isEmpty(this.dexHash)) {
            this.dexHash = DexFileHasher.getInstance().getDexFileHash(new File(str));
        }
        if (TextUtils.isEmpty(this.versionCode)) {
            this.versionCode = VersionUtils.getNetVersionCode(this.context);
        }
        // When both persisted hashes match, verifyRepackage skips the network request.
        if (this.dexHash.equals(CommonPreferences.INSTANCE.getApkDex()) && this.certHash.equals(CommonPreferences.INSTANCE.getRsaHash())) {
            this.serverStatus = RepackageStatus.ServerPass;
        }
        this.testMode = testMode;
    }

    public void verifyRepackage(boolean isNetWorkAvailable) {
        RepackageStatus tempStatus;
        // If any value is empty, only the local tempStatus becomes Warning; neither status field
        // is assigned on this path.
        if (TextUtils.isEmpty(this.certHash) || TextUtils.isEmpty(this.dexHash) || TextUtils.isEmpty(this.versionCode)) {
            tempStatus = RepackageStatus.Warning;
        } else {
            // The request runs only when the caller allows it and initFileInfo did not already
            // find a matching persisted pair.
            if (isNetWorkAvailable && this.serverStatus != RepackageStatus.ServerPass) {
                System.currentTimeMillis();
                RepackageStatus tempStatus2 = RepackageStatus.ServerPass;
                synchronized (this) {
                    try {
                        // re-check under the lock before asking the server
                        if (this.serverStatus != tempStatus2) {
                            // Example: versionCode 120 and dexHash ab12 give the suffix /120_ab12,
                            // which is appended to the test or the normal base URL.
                            String versionNet = "/" + versionCode + "_" + dexHash;
                            if (testMode) {
                                versionNet = AYCSourceWrapper.getTestRepackageURL() + versionNet;
                            } else {
                                versionNet = AYCSourceWrapper.getRepackageURL() + versionNet;
                            }

                            byte[] request = ConnectorFactory.getConnector(this.context).request(versionNet, true, new NativeKeyDataHandler(this.context), -1);
                            // The body is decoded with the platform default charset and must equal
                            // certHash exactly. A match also persists the hash pair.
                            String networkResult = new String(request);
                            if (certHash.equals(networkResult)) {
                                tempStatus2 = RepackageStatus.ServerPass;
                                saveInfo();
                            } else {
                                AppSettings.INSTANCE.setServerRepackageVerifyResult(RepackageStatus.Warning.ordinal());
                                tempStatus2 = RepackageStatus.Warning;
                            }
                        }
                    } catch (FileNotFoundException unused) {
                        // FileNotFoundException and AccessDeniedException both persist Danger. Any
                        // other exception yields Yet, which is not persisted and lets the
                        // bundled-record check run.
                        AppSettings.INSTANCE.setServerRepackageVerifyResult(RepackageStatus.Danger.ordinal());
                        tempStatus2 = RepackageStatus.Danger;
                    } catch (AccessDeniedException unused2) {
                        AppSettings.INSTANCE.setServerRepackageVerifyResult(RepackageStatus.Danger.ordinal());
                        tempStatus2 = RepackageStatus.Danger;
                    } catch (Exception e) {
                        Logger2.exception(e);
                        tempStatus2 = RepackageStatus.Yet;
                    }
                }
                this.serverStatus = tempStatus2;
                System.currentTimeMillis();
                this.serverStatus.name();
                // A definite server verdict ends the method here and leaves dexStatus at Yet.
                if (this.serverStatus != RepackageStatus.Yet) {
                    return;
                }
            }

            System.currentTimeMillis();
            synchronized (this) {
                try {
                    // The decrypted asset must split into exactly three lines: version code, dex
                    // hash and certificate hash. String.split drops trailing empty strings, so a
                    // single final newline still yields three parts.
                    byte[] readByteArray = AssetUtils.readByteArray(this.context, "info");
                    String str = new String(new NativeKeyDataHandler(this.context).decrypt(readByteArray));
                    String[] split = str.split("\n");

                    if (split.length != 3) {
                        tempStatus = RepackageStatus.Warning;
                    } else {
                        String trim = split[0].trim();
                        String trim2 = split[1].trim();
                        // A version or dex mismatch gives Danger, while a certificate mismatch
                        // gives only Warning. The version is compared with a fresh VersionUtils
                        // call, not with the cached versionCode.
                        if (!trim.equals(VersionUtils.getNetVersionCode(this.context)) || !trim2.equals(this.dexHash)) {
                            tempStatus = RepackageStatus.Danger;
                        } else if (!split[2].trim().equals(this.certHash)) {
                            tempStatus = RepackageStatus.Warning;
                        } else {
                            // On a full match, a ServerPass already set by initFileInfo is kept;
                            // otherwise the result is Pass.
                            RepackageStatus repackageStatus2 = this.serverStatus;
                            RepackageStatus tempStatus3 = RepackageStatus.ServerPass;
                            if (repackageStatus2 != tempStatus3) {
                                tempStatus3 = RepackageStatus.Pass;
                            }
                            tempStatus = tempStatus3;
                        }
                    }
                } catch (Exception e2) {
                    // Any read, decrypt or parse failure counts as Warning.
                    Logger2.exception(e2);
                    tempStatus = RepackageStatus.Warning;
                }
            }
            this.dexStatus = tempStatus;
            System.currentTimeMillis();
            this.dexStatus.name();
        }
    }
}
