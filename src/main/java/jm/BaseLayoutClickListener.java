package jm;

import android.view.View;

import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.PreferenceOngoingBinder;

/**
 * A tap on the quick bar card's body opens the shortcut edit page, as the more button does.
 */
public final class BaseLayoutClickListener implements View.OnClickListener {
    public final PreferenceOngoingBinder binder;

    public BaseLayoutClickListener(PreferenceOngoingBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        binder.onClickMoreButton();
    }
}
