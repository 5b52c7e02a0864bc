package privacy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import board.BoardKey;

/**
 * The apps whose usage history the privacy checks watch: each with its package name and the board
 * key its last use time is kept under.
 */
public enum PrivacyPackage {
    Chrome("com.android.chrome", BoardKey.PrivacyChromeLastUseTime),
    Daum("net.daum.android.daum", BoardKey.PrivacyDaumLastUseTime),
    Download("com.android.providers.downloads.ui", BoardKey.PrivacyDownloadLastUseTime),
    FirefoxBeta("org.mozilla.firefox_beta", BoardKey.PrivacyFirefoxBetaLastUseTime),
    Firefox("org.mozilla.firefox", BoardKey.PrivacyFirefoxLastUseTime),
    GooglePlay("com.android.vending", BoardKey.PrivacyGooglePlayLastUseTime),
    GoogleSearch("com.google.android.googlequicksearchbox", BoardKey.PrivacyGoogleSearchLastUseTime),
    Naver("com.nhn.android.search", BoardKey.PrivacyNaverLastUseTime),
    NaverWhale("com.naver.whale", BoardKey.PrivacyNaverWhaleUseTime),
    SBrowser("com.sec.android.app.sbrowser", BoardKey.PrivacySBrowserLastUseTime),
    YouTube("com.google.android.youtube", BoardKey.PrivacyYouTubeLastUseTime);

    private final String privacyPackageName;
    private final BoardKey informationId;

    PrivacyPackage(String privacyPackageName, BoardKey informationId) {
        this.privacyPackageName = privacyPackageName;
        this.informationId = informationId;
    }

    public String getPrivacyPackageName() {
        return privacyPackageName;
    }

    public BoardKey getInformationId() {
        return informationId;
    }

    /** True when the app is installed with a launcher entry. */
    public boolean isLaunchAble(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(privacyPackageName) != null;
    }

    /** The system page of the app, where its data and history are cleared. */
    public Intent getPrivacyIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", privacyPackageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
