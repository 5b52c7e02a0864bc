/*
 * Describes one app that may hold browsing, download or search history. It keeps the wrapped
 * package, the resource IDs for the row description and for a message shown before opening the
 * app's settings, and an optional issue whose evaluator the screen resets after the app is opened.
 */
package app.privacy.browser;

import android.content.Context;
import android.content.Intent;

import privacy.PrivacyPackage;

import safety.issue.Issue;

/**
 * 유저의 사생활 기록을 가진 앱/브라우저 정보 정의
 */
public class PrivacyAppInfo {
    public final PrivacyPackage privacyPackageInfo;
    public final int descResId; //보여지는 앱의 설명
    public final int toastMessageResId;
    public final Issue evaluator; //이 APK의 예외를 리셋하기 위해 가진다.
    /**
     * Starts as the package name and is overwritten with the installed app's label during the
     * scan, which is why it is the only non-final field.
     */
    public String label;

    public PrivacyAppInfo(PrivacyPackage privacyPackage, int descResId, int toastMessageResId,
                          Issue evaluator) {
        this.privacyPackageInfo = privacyPackage;
        this.descResId = descResId;
        this.toastMessageResId = toastMessageResId;
        this.label = privacyPackage.getPrivacyPackageName();
        this.evaluator = evaluator;
    }

    public String getPackageName() {
        return privacyPackageInfo.getPrivacyPackageName();
    }

    public PrivacyPackage getPrivacyPackageInfo() {
        return privacyPackageInfo;
    }

    public Intent getSettingIntent(Context context) {
        return privacyPackageInfo.getPrivacyIntent(context);
    }

    public int getDescResID() {
        return descResId;
    }

    public int getToastMessageResID() {
        return toastMessageResId;
    }
}
