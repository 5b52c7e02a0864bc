/*
 * Orders scanned app items by display label using the default locale's collation rules, so the
 * scan task's list comes out alphabetically for the user's language.
 */
package app.privacy.browser;

import java.text.Collator;
import java.util.Comparator;

/**
 * 앱명 가나다순
 */
public final class AppLabelComparator implements Comparator<PrivacyAppInfoItem> {

    @Override
    public int compare(PrivacyAppInfoItem left, PrivacyAppInfoItem right) {
        final Collator collator = Collator.getInstance();
        final PrivacyAppInfo leftApp = left.getPrivacyAppInfo();
        final PrivacyAppInfo rightApp = right.getPrivacyAppInfo();

        return collator.compare(leftApp.label, rightApp.label);
    }

}
