package app.privacy.browser;

import com.dorvira.alyac.R;

import privacy.PrivacyPackage;

/**
 * The apps whose internet, download or search history the privacy page offers to clear, in
 * PrivacyPackage order. Each opens its system page with a hint on clearing its data.
 */
public enum AnalyticsAction {
    Chrome(PrivacyPackage.Chrome, R.string.privacy_app_desc_browser_history),
    Daum(PrivacyPackage.Daum, R.string.privacy_app_desc_browser_history),
    Download(PrivacyPackage.Download, R.string.privacy_app_desc_download_history),
    FirefoxBeta(PrivacyPackage.FirefoxBeta, R.string.privacy_app_desc_browser_history),
    Firefox(PrivacyPackage.Firefox, R.string.privacy_app_desc_browser_history),
    GooglePlay(PrivacyPackage.GooglePlay, R.string.privacy_app_desc_search_history),
    GoogleSearch(PrivacyPackage.GoogleSearch, R.string.privacy_app_desc_search_history),
    Naver(PrivacyPackage.Naver, R.string.privacy_app_desc_browser_history),
    NaverWhale(PrivacyPackage.NaverWhale, R.string.privacy_app_desc_browser_history),
    SBrowser(PrivacyPackage.SBrowser, R.string.privacy_app_desc_browser_history),
    YouTube(PrivacyPackage.YouTube, R.string.privacy_app_desc_search_history);

    private final PrivacyAppInfo privacyAppInfo;

    AnalyticsAction(PrivacyPackage privacyPackage, int descResId) {
        this.privacyAppInfo = new PrivacyAppInfo(privacyPackage, descResId, R.string.privacy_app_toast_clear_data, null);
    }

    public PrivacyAppInfo getPrivacyAppInfo() {
        return privacyAppInfo;
    }
}
