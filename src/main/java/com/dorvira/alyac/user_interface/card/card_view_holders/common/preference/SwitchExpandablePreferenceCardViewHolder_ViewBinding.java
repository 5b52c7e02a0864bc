/*
 * Extends the expandable binding with listeners on the body and the switch. The body already got a
 * listener from the default binding. Because a View holds a single OnClickListener, setting one
 * here replaces that listener. Unbind detaches both listeners, then calls the parent unbind, which
 * nulls the body listener again.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;



public class SwitchExpandablePreferenceCardViewHolder_ViewBinding extends ExpandablePreferenceCardViewHolder_ViewBinding {
    public SwitchExpandablePreferenceCardViewHolder target5;

    public View bodyRef2;
    public View switchButtonRef;


    @UiThread
    public SwitchExpandablePreferenceCardViewHolder_ViewBinding(final SwitchExpandablePreferenceCardViewHolder target5,
                                                                View source) {
        super(target5, source);

        this.target5 = target5;

        View view2 = Utils.findRequiredView(source, R.id.layout_body, "method 'onBodyClicked'");
        bodyRef2 = view2;
        // This replaces the listener the default binding put on the same body view.
        view2.setOnClickListener(new SwitchBodyClickListener(target5));

        View view3 = Utils.findRequiredView(source, R.id.switch_button, "method 'onBodyClicked'");
        switchButtonRef = view3;
        view3.setOnClickListener(new SwitchButtonClickListener(target5));
    }

    @Override
    public void unbind() {
        // Only this class's target is checked here. The parent checks its own copies during
        // super.unbind.
        if (this.target5 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target5 = null;

        bodyRef2.setOnClickListener(null);
        bodyRef2 = null;
        switchButtonRef.setOnClickListener(null);
        switchButtonRef = null;

        super.unbind();
    }
}
