/*
 * Fixed texts for the privacy-cleaning card: the title has its own resource, summary and button
 * both return the same button_text_privacy_clean string, and status is empty.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

public final class PrivacyCleanCard implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.title_text_card_privacy_cleaning);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getSummary(Context context) {
        return context.getString(R.string.button_text_privacy_clean);
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return context.getString(R.string.button_text_privacy_clean);
    }
}
