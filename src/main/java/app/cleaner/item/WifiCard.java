/*
 * Wi-Fi card built on BaseCard. The constructor passes its config upward, getCategory reports
 * IssueCategory.WiFi, and the three text overrides only delegate to BaseCard.
 */
package app.cleaner.item;

import android.content.Context;

import safety.issue.IssueCategory;

public final class WifiCard extends BaseCard {
    public WifiCard(BaseCard.CardConfig config) {
        super(config);
    }

    @Override
    public final IssueCategory getCategory() {
        return IssueCategory.WiFi;
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return super.getButtonText(context);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return super.getStatusText(context);
    }

    @Override
    public CharSequence getSummary(Context context) {
        return super.getSummary(context);
    }
}
