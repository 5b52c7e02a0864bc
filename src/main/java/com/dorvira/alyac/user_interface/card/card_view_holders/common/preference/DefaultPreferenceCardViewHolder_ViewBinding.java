/*
 * Binds DefaultPreferenceCardViewHolder's five view fields from the item view. The button text,
 * the icon and the body each get a click listener built around the target. Each of those three
 * views is kept so unbind can detach its listener after nulling the fields. A second unbind
 * throws.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;

public class DefaultPreferenceCardViewHolder_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as cleared.
     */
    public DefaultPreferenceCardViewHolder target;

    /**
     * References to the clicked views are kept only so unbind can remove their listeners.
     */
    public View buttonTextViewRef;
    public View buttonRef;
    public View bodyRef;


    @UiThread
    public DefaultPreferenceCardViewHolder_ViewBinding(
            final DefaultPreferenceCardViewHolder target,
            final View source
    ) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitle'", TextView.class);
        target.mSummary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'mSummary'", TextView.class);
        // The lookup and the cast are done in two steps so that one View both fills the field and
        // receives a listener. The description names both uses for the error message.
        View buttonTextView = Utils.findRequiredView(source, R.id.button_text_view, "field 'mButtonTextView' and method 'onButtonClicked'");
        target.mButtonTextView = Utils.castView(buttonTextView, R.id.button_text_view, "field 'mButtonTextView'", ButtonTypefaceTextView.class);
        buttonTextViewRef = buttonTextView;
        buttonTextView.setOnClickListener(new ButtonTextClickListener(target));

        View button = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onButtonClicked'");
        target.mButton = Utils.castView(button, R.id.button, "field 'mButton'", ImageView.class);
        buttonRef = button;
        button.setOnClickListener(new ButtonClickListener(target));

        View cardViewBody = Utils.findRequiredView(source, R.id.layout_body, "field 'mCardViewBody' and method 'onBodyClicked'");
        target.mCardViewBody = Utils.castView(cardViewBody, R.id.layout_body, "field 'mCardViewBody'", LinearLayout.class);
        bodyRef = cardViewBody;
        cardViewBody.setOnClickListener(new BodyClickListener(target));
    }

    @CallSuper
    @Override
    public void unbind() {
        final DefaultPreferenceCardViewHolder target = this.target;
        // This guard makes unbind single-use, since every reference below is nulled after it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSummary = null;
        target.mButtonTextView = null;
        target.mButton = null;
        target.mCardViewBody = null;

        // Each listener is detached before its reference is dropped, so the views stop calling
        // into the unbound holder.
        buttonTextViewRef.setOnClickListener(null);
        buttonTextViewRef = null;

        buttonRef.setOnClickListener(null);
        buttonRef = null;

        bodyRef.setOnClickListener(null);
        bodyRef = null;
    }
}
