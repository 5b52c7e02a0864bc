/*
 * A four-digit PIN page built on the base locker page. onBind gathers four dot views and ten digit
 * buttons, registers itself as their click listener, and then runs the base binding. Each digit
 * tap appends to enteredPin, and refreshUi checks one dot per digit. At four digits, input is
 * disabled and the PIN is handed to a runnable posted 500 ms later. Each state change and each
 * confirm error clears the buffer, and state changes also send a view analytics event.
 */
package app.locker2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import analytics.FirebaseEvent;
import app.actions.ActionItem;
import app.actions.ItemProvider;
import app.callbacks2.MultiDispatchRunnable;
import app.event.EventType;
import applock.AppLockType;
import app.util4.StringUtils;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

public class PinCodeLockerPage extends LockerBasePage implements View.OnClickListener {
    /**
     * Four dots in screen order; refreshUi checks dot i when i is less than the entered length.
     */
    public List pinDots;
    /**
     * The index in this list is the digit the button enters, because onClick appends
     * pinButtons.indexOf(v).
     */
    public List pinButtons;
    public StringBuilder enteredPin;
    /**
     * Gates both digits and backspace; set to false once four digits are in.
     */
    public boolean inputEnabled = true;

    @Override
    public final int getFailMessageRes() {
        return R.string.app_locker_fail_msg;
    }

    @Override
    public final int getResetCompleteTitleRes() {
        return R.string.app_locker_dialog_pincode_reset_complete_title;
    }

    @Override
    public final int getResetCompleteMessageRes() {
        return R.string.app_locker_dialog_pincode_reset_complete_message;
    }

    @Override
    public AppLockType getLockerType() {
        return AppLockType.PIN_CODE;
    }


    public PinCodeLockerPage() {
        super();
        this.enteredPin = new StringBuilder();
    }

    @Override
    public void onBind(AppCompatActivity activity, View rootView, BinderType type, ItemProvider nextAction) {
        this.pinDots = Arrays.asList(
                (CheckableImageView) rootView.findViewById(R.id.image_view_pincode_1),
                (CheckableImageView) rootView.findViewById(R.id.image_view_pincode_2),
                (CheckableImageView) rootView.findViewById(R.id.image_view_pincode_3),
                (CheckableImageView) rootView.findViewById(R.id.image_view_pincode_4)
        );
        this.pinButtons = Arrays.asList(
                (TextView) rootView.findViewById(R.id.text_view_pincode_button_0),
                (TextView) rootView.findViewById(R.id.text_view_pincode_button_1),
                (TextView) rootView.findViewById(R.id.text_view_pincode_button_2),
                (TextView) rootView.findViewById(R.id.text_view_pincode_button_3),
                (TextView) rootView.findViewById(R.id.text_view_pincode_button_4),
                (TextView) rootView.findViewById(R.id.text_view_pincode_button_5),
                (TextView) rootView.findViewById(R.id.text_view_pincode_button_6),
                (TextView) rootView.findViewById(R.id.text_view_pincode_button_7),
                (TextView) rootView.findViewById(R.id.text_view_pincode_button_8),
                (TextView) rootView.findViewById(R.id.text_view_pincode_button_9)
        );

        for (int i = 0; i < this.pinButtons.size(); ++i) {
            ((TextView) this.pinButtons.get(i)).setOnClickListener(this);
        }

        rootView.findViewById(R.id.text_view_pincode_button_back).setOnClickListener(this);

        // Called last, because the base onBind runs switchBinderType and then refreshUi, which
        // reads pinDots.
        super.onBind(activity, rootView, type, nextAction);
    }

    @Override
    public final void onBinderTypeChanged(BinderType typeOld, BinderType typeNew) {
        // A fresh buffer on every state change keeps the digits of a first entry from carrying
        // into its confirmation.
        this.enteredPin = new StringBuilder();

        Event changeInfoEvent = new Event(EventType.SendAnalytics);
        new PinCodeViewParameter().startAction(changeInfoEvent);
    }

    @Override
    public final void refreshUi() {
        super.refreshUi();

        // For example, with "12" entered, dots 0 and 1 are checked and dots 2 and 3 are not.
        for (int i = 0; i < this.pinDots.size(); ++i) {
            ((CheckableImageView) this.pinDots.get(i)).setChecked(i < this.enteredPin.length());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_view_pincode_button_0 || v.getId() == R.id.text_view_pincode_button_1 || v.getId() == R.id.text_view_pincode_button_2 || v.getId() == R.id.text_view_pincode_button_3 || v.getId() == R.id.text_view_pincode_button_4 || v.getId() == R.id.text_view_pincode_button_5 || v.getId() == R.id.text_view_pincode_button_6 || v.getId() == R.id.text_view_pincode_button_7 || v.getId() == R.id.text_view_pincode_button_8 || v.getId() == R.id.text_view_pincode_button_9) {
            if (this.enteredPin.length() < 4) {
                if (this.inputEnabled) {
                    if (this.enteredPin.length() < 4) {
                        // Tapping button 7 finds index 7, and StringBuilder.append(int) adds "7".
                        this.enteredPin.append(this.pinButtons.indexOf(v));
                    }

                    this.refreshUi();
                    if (this.enteredPin.length() == 4) {
                        final String finalPinCode = this.enteredPin.toString();
                        // Blocks further taps and backspace while the four-digit string waits 500
                        // ms on the tapped view for the posted runnable.
                        this.inputEnabled = false;
                        v.postDelayed(new MultiDispatchRunnable(16, this, finalPinCode), 500L);
                    }
                }
            }
        } else if (v.getId() == R.id.text_view_pincode_button_back) {
            // Backspace removes the last digit only when there is one and input is still enabled.
            if (this.enteredPin.length() > 0) {
                if (this.inputEnabled) {
                    this.enteredPin.deleteCharAt(this.enteredPin.length() - 1);
                    this.refreshUi();
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_app_locker_pincode;
    }

    @Override
    public final void onConfirmError() {
        // Empties the buffer; showConfirmError then calls refreshUi, which unchecks every dot.
        this.enteredPin = new StringBuilder();
    }

    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class PinCodeViewParameter extends ActionItem{
        @androidx.annotation.Nullable
        @Override
        public android.os.Bundle getParameter(Event event, Annotation firebaseEvent){
            String app_lock_type = null;
            switch (PinCodeLockerPage.this.getBinderType()){
                case SETTING:
                    app_lock_type = "Applock_Pin01_View";
                    break;
                case SETTING_CONFIRM:
                    app_lock_type = "Applock_Pin02_View";
                    break;
                case LOCK:
                    app_lock_type = "Applock_Alyac_Pin_View";
                    break;
                case APP_LOCK:
                    app_lock_type = "Applock_Run_Pin_View";
                    break;
            }
            if(app_lock_type != null) {
                return StringUtils.createBundle("Name", app_lock_type);
            }
            return null;
        }
    }
}
