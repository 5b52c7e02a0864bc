/*
 * Extends the default binding with click listeners on the body and the switch. The body listener
 * replaces the one the base constructor set, because a View keeps a single OnClickListener. Unbind
 * detaches both listeners before the base clears the shared fields and listeners.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;



public class SwitchPreferenceCardViewHolder_ViewBinding extends DefaultPreferenceCardViewHolder_ViewBinding {
    public SwitchPreferenceCardViewHolder target6;

    public View bodyRef3;
    public View switchButtonRef;


    @UiThread
    public SwitchPreferenceCardViewHolder_ViewBinding(
            final SwitchPreferenceCardViewHolder target6,
            View source
    ) {

        super(target6, source);

        this.target6 = target6;

        View view2 = Utils.findRequiredView(source, R.id.layout_body, "method 'onBodyClicked'");
        bodyRef3 = view2;
        // The base binding already put a listener on layout_body, so this one overrides it.
        view2.setOnClickListener(new PreferenceBodyClickListener(target6));

        View view3 = Utils.findRequiredView(source, R.id.switch_button, "method 'onBodyClicked'");
        switchButtonRef = view3;
        view3.setOnClickListener(new PreferenceSwitchClickListener(target6));
    }

    @Override
    public void unbind() {
        // A second call fails here before any listener is touched.
        if (this.target6 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target6 = null;

        bodyRef3.setOnClickListener(null);
        bodyRef3 = null;
        switchButtonRef.setOnClickListener(null);
        switchButtonRef = null;

        super.unbind();
    }
}
