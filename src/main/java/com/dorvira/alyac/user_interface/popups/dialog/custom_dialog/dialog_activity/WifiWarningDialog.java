/*
 * Shows a Wi-Fi danger warning for the SSID that the caller passes in the dialog bundle, using a
 * fixed title, fixed content text and a red Wi-Fi icon, with the more button hidden. Each bind
 * logs a viewed event through RealTimeEventAction. The positive button opens the Wi-Fi page,
 * closes the dialog and logs a cure-click event. The negative button, the extra button and the
 * more handler have empty bodies.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import analytics.AnalyticsEvents;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.event.ParamKey;
import app.event.EventType;

import app.model.HtmlUtils;

import intents.ActionType;
import antivirus.danger.RealTimeEventAction;

public class WifiWarningDialog extends CustomDialog{


    /**
     * Bundle key for the SSID; bindDialogData throws if the bundle or this key is missing.
     */
    public static final String WIFI_DANGER_SSID = "WIFI_DANGER_SSID";

    public String ssid;

    @BindView(R.id.image_view_icon)
    ImageView mAppIconImageView;
    @BindView(R.id.btn_more)
    Button mBtnMore;
    @BindView(R.id.text_view_app_name)
    TextView mTextViewAppName;
    @BindView(R.id.text_view_message)
    TextView mTopMessage;
    @BindView(R.id.text_view_content)
    TextView mTextViewContent;

    public WifiWarningDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // full screen width, height wrapped to the content
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public final void onClickExtraButton() {

    }

    @Override
    public final void bindDialogData(DialogInfo event) {
        Bundle momBundle = (Bundle) event.getEvent().params.get(ParamKey.DialogBundleData);
        if (momBundle == null || !momBundle.containsKey(WIFI_DANGER_SSID)) {
            throw new IllegalArgumentException();
        }

        resetContentPadding(event.isContentScrollAble());

        // Because the key is known to exist, the empty default only appears if it maps to null or
        // to a value that is not a String, so the name is never null.
        ssid = momBundle.getString(WIFI_DANGER_SSID, "");
        mTopMessage.setText(HtmlUtils.fromHtml(getContext().getString(R.string.wifi_noti_title)));
        mTextViewContent.setText(getContext().getString(R.string.wifi_noti_content));
        mTextViewAppName.setText(ssid);
        mAppIconImageView.setImageResource(R.drawable.ico_wifi_red_16);
        mBtnMore.setVisibility(View.GONE);

        // Logged on every bind, before the user has chosen any button.
        Bundle logParams = AnalyticsEvents.INSTANCE.getParam("Rt_Wifi_Danger_Dialog_Viewed");
        new RealTimeEventAction(logParams).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // The task posted here 500 ms after showing is not in these sources (its body was lost).
    }

    @Override
    public final void onClickNegativeButton() {}

    @Override
    public final void onClickPositiveButton() {
        // The Wi-Fi page is requested before the dialog closes, and the click is logged only after
        // both steps.
        ActionType.ShowWifiPage.getItem().startAction(new Event(EventType.OnBtnClicked));
        dismiss();

        Bundle logParams = AnalyticsEvents.INSTANCE.getParam("Rt_Wifi_Danger_Dialog_Cure_Click");
        new RealTimeEventAction(logParams).startAction(new Event(EventType.OnBtnClicked));
    }

    @OnClick(R.id.btn_more)
    public void onClickMore() {

    }
}
