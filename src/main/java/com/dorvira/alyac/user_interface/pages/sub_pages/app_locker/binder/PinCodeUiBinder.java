/*
 * Drives a four-digit PIN entry screen for the app locker. A digit tap appends the tapped button's
 * position in the ten-button list to a shared buffer, the four dot views show how many digits are
 * entered, and back removes the last digit. On the fourth digit, input is locked and a delayed
 * action is posted with the completed PIN. A binder type change or a confirm error starts a fresh
 * buffer, and a type change also sends a screen-view analytics event.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import analytics.FirebaseEvent;

import app.locker2.LockerBasePage.BinderType;

import h0.DelayedPinCodeAction;

import java.lang.annotation.Annotation;
import java.util.List;

import app.actions.ActionItem;

import app.event.EventType;

import applock.AppLockType;

public class PinCodeUiBinder extends BaseAppLockerUiBinder {
    /**
     * Turns false once a fourth digit is entered; taps and back presses are ignored while it is
     * false, and nothing in this class sets it back to true.
     */
    public boolean inputEnabled = true;
    public StringBuilder enteredPin = new StringBuilder();

    @BindViews({
            R.id.image_view_pincode_1,
            R.id.image_view_pincode_2,
            R.id.image_view_pincode_3,
            R.id.image_view_pincode_4
    }) List<CheckableImageView> mPinCodeDotUiList;

    /**
     * Order matters: a button's index in this list is the digit it enters, so button_0 must stay
     * first and button_9 last.
     */
    @BindViews({
            R.id.text_view_pincode_button_0,
            R.id.text_view_pincode_button_1,
            R.id.text_view_pincode_button_2,
            R.id.text_view_pincode_button_3,
            R.id.text_view_pincode_button_4,
            R.id.text_view_pincode_button_5,
            R.id.text_view_pincode_button_6,
            R.id.text_view_pincode_button_7,
            R.id.text_view_pincode_button_8,
            R.id.text_view_pincode_button_9
    }) List<TextView> mPinCodeButtonList;

    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class PinCodeScreenAnalytics extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            String screenName = null;

            // Maps the current screen role to the name sent with the event; any other binder type
            // yields no name, and the method then returns null.
            switch (getBinderType()) {
                case SETTING:
                    screenName = "Applock_Pin01_View";
                    break;
                case SETTING_CONFIRM:
                    screenName = "Applock_Pin02_View";
                    break;
                case LOCK:
                    screenName = "Applock_Alyac_Pin_View";
                    break;
                case APP_LOCK:
                    screenName = "Applock_Run_Pin_View";
                    break;
            }
            if (screenName != null) {
                return app.util4.StringUtils.createBundle("Name", screenName);
            }
            return null;
        }
    }

    @OnClick(R.id.text_view_pincode_button_back)
    public void onClickBackButton() {
        // Does nothing on an empty buffer or while input is locked.
        if (enteredPin.length() > 0 && inputEnabled) {
            enteredPin.deleteCharAt(enteredPin.length() - 1);
            updateErrorMessage();
        }
    }

    @OnClick({
            R.id.text_view_pincode_button_0,
            R.id.text_view_pincode_button_1,
            R.id.text_view_pincode_button_2,
            R.id.text_view_pincode_button_3,
            R.id.text_view_pincode_button_4,
            R.id.text_view_pincode_button_5,
            R.id.text_view_pincode_button_6,
            R.id.text_view_pincode_button_7,
            R.id.text_view_pincode_button_8,
            R.id.text_view_pincode_button_9
    }) public void onClickPinCodeButton(View view) {
        if (enteredPin.length() < 4 && inputEnabled) {
            if (enteredPin.length() < 4) {
                // Example: tapping button_7 gives index 7 and appends the character '7'. This
                // relies on the clicked view being the same object stored in mPinCodeButtonList.
                int index = mPinCodeButtonList.indexOf(view);
                enteredPin.append(index);
            }

            updateErrorMessage();

            if (enteredPin.length() == 4) {
                String fullPin = enteredPin.toString();
                // Locked before the delay so that extra taps in the next 500 ms cannot change the
                // PIN being handed off.
                inputEnabled = false;

                // The PIN string is fixed now, so later changes to enteredPin do not alter what
                // the delayed action receives.
                view.postDelayed(new DelayedPinCodeAction(17, this, fullPin), 500);
            }
        }
    }

    @Override
    public AppLockType getLockerType() {
        return AppLockType.PIN_CODE;
    }

    @Override
    public final void updateErrorMessage() {
        super.updateErrorMessage();
        for (int i = 0; i < mPinCodeDotUiList.size(); ++i) {
            CheckableImageView dot = mPinCodeDotUiList.get(i);
            // With two digits entered, dots 0 and 1 are checked and dots 2 and 3 are unchecked.
            dot.setChecked(i < enteredPin.length());
        }
    }

    @Override
    public final int getDialogMessageResId() {
        return R.string.app_locker_dialog_pincode_reset_complete_message;
    }

    @Override
    public final void onBinderTypeChanged(BinderType oldBinderType, BinderType newBinderType) {
        // A new role starts with an empty buffer, so a PIN typed for one step never carries into
        // the next.
        enteredPin = new StringBuilder();
        final Event event = new Event(EventType.SendAnalytics);
        new PinCodeScreenAnalytics().startAction(event);
    }

    @Override
    public final int getErrorMessageResId() {
        return R.string.app_locker_fail_msg;
    }

    @Override
    public final int getDialogTitleResId() {
        return R.string.app_locker_dialog_pincode_reset_complete_title;
    }

    @Override
    public final void onConfirmError() {
        // Only the buffer is reset here; inputEnabled and the dots are left as they are.
        enteredPin = new StringBuilder();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_app_locker_pincode;
    }
}
