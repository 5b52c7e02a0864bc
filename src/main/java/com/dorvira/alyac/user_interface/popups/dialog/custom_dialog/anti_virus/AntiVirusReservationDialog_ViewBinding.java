/*
 * Butter Knife binding for the reservation dialog. It looks up each annotated view under the
 * source view, stores it in the dialog's fields, and wires the switch's click listener for
 * onSwitchClicked. unbind nulls those fields, detaches the listener, and throws if called twice.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.dorvira.alyac.ui.custom_views.WeekPickerLayout;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;


public class AntiVirusReservationDialog_ViewBinding extends CustomDialog_ViewBinding {

    public AntiVirusReservationDialog dialog;

    /**
     * Kept so that unbind can still reach the switch and remove its click listener after the
     * dialog's mSwitch field has been nulled.
     */
    public View switchView;

    @UiThread
    public AntiVirusReservationDialog_ViewBinding(AntiVirusReservationDialog dialog) {
        // Without an explicit source, lookups search the dialog window's decor view.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public AntiVirusReservationDialog_ViewBinding(AntiVirusReservationDialog dialog, View source) {
        super(dialog, source);

        this.dialog = dialog;
        dialog.mEmptyMessageLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_empty_message, "field 'mEmptyMessageLayout'", LinearLayout.class);
        dialog.mContentsLayout = Utils.findRequiredViewAsType(source, R.id.contents_layout, "field 'mContentsLayout'", LinearLayout.class);
        dialog.mSwitchLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_switch, "field 'mSwitchLayout'", LinearLayout.class);

        // The switch is fetched as a plain View first, so the same instance can be cast into
        // mSwitch and also receive the click listener. The description string appears in the error
        // thrown if the id is missing.
        View viewSwitch = Utils.findRequiredView(source, R.id.right_switch, "field 'mSwitch' and method 'onSwitchClicked'");
        dialog.mSwitch = Utils.castView(viewSwitch, R.id.right_switch, "field 'mSwitch'", SwitchCompatEx.class);
        switchView = viewSwitch;
        // Switch clicks reach the dialog through this listener, which is built from the dialog and
        // removed again in unbind.
        viewSwitch.setOnClickListener(new BlockTypeAction(dialog));

        dialog.mWeekPicker = Utils.findRequiredViewAsType(source, R.id.linear_layout_weekdays, "field 'mWeekPicker'", WeekPickerLayout.class);
        dialog.mTimePickerLayout = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'mTimePickerLayout'", TimePicker.class);
    }

    @Override
    public void unbind() {
        AntiVirusReservationDialog target = this.dialog;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.dialog = null;

        target.mEmptyMessageLayout = null;
        target.mContentsLayout = null;
        target.mSwitchLayout = null;
        target.mSwitch = null;
        target.mWeekPicker = null;
        target.mTimePickerLayout = null;

        // The saved view is used here because the dialog's mSwitch was already nulled above.
        switchView.setOnClickListener(null);
        switchView = null;

        // Superclass bindings are cleared last.
        super.unbind();
    }
}
