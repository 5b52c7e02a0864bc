/*
 * Concrete privacy evaluator that maps a fixed index to its target package and starts with an
 * expiry time of zero before any evaluation loads the stored value.
 */
package app.safety.status;

import privacy.PrivacyPackage;

public final class BrowserPrivacyUsageEvaluator extends PrivacyUsageEvaluator {
  public final int index;

  public BrowserPrivacyUsageEvaluator(int index) {
    super();
    this.index = index;
    this.expiryTime = 0L;
  }

  @Override
  public final PrivacyPackage getTargetApp() {
    // Indexes 0 to 9 map to the packages in this order; any other value, including negatives or
    // 10, falls through to YouTube.
    switch (index) {
      case 0:
        return PrivacyPackage.Chrome;
      case 1:
        return PrivacyPackage.Daum;
      case 2:
        return PrivacyPackage.Download;
      case 3:
        return PrivacyPackage.FirefoxBeta;
      case 4:
        return PrivacyPackage.Firefox;
      case 5:
        return PrivacyPackage.GooglePlay;
      case 6:
        return PrivacyPackage.GoogleSearch;
      case 7:
        return PrivacyPackage.Naver;
      case 8:
        return PrivacyPackage.NaverWhale;
      case 9:
        return PrivacyPackage.SBrowser;
      default:
        return PrivacyPackage.YouTube;
    }
  }
}
