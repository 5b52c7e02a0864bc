package jm;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.PreferenceOngoingBinder;

import java.util.List;

import app.analytics2.NotificationChannelHelper;
import app.battery.setting.BatterySetting;
import app.notification.channel.ItemCategory;
import app.ongoing.shortcut.OngoingShortcutProvider.Information;
import app.pages.migration.PageSettings;
import app.resource.ResourceUtils;
import app.util4.VersionChecks;
import intents.ActionType;

/**
 * Posted from PreferenceOngoingBinder.onBind: refreshes the quick bar card's shortcut buttons on
 * the thread pool, and its flash/vibration row and channel state on the main thread.
 */
public final class DelayedSwitchRefreshTask implements Runnable {
    public final PreferenceOngoingBinder binder;

    public DelayedSwitchRefreshTask(PreferenceOngoingBinder binder) {
        this.binder = binder;
    }

    @Override
    public void run() {
        new ButtonsTask(binder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    static final class ButtonsTask extends AsyncTask<Void, Void, List<Information>> {
        final PreferenceOngoingBinder binder;

        ButtonsTask(PreferenceOngoingBinder binder) {
            this.binder = binder;
        }

        @Override
        protected void onPreExecute() {
            // The flash/vibration row shows only when vibration is available and the flashlight
            // toggle is in the ongoing shortcut list.
            if (BatterySetting.VIBRATION.isAvailable(binder.context)
                    && PageSettings.INSTANCE.getOnGoingShortcutList().contains(ActionType.ToggleFlashLight.getItem())) {
                binder.flashVibrationLayout.setVisibility(View.VISIBLE);
            } else {
                binder.flashVibrationLayout.setVisibility(View.GONE);
            }

            // From Oreo on, the card follows whether the quick launch bar channel and the app's
            // notifications are enabled.
            if (VersionChecks.isOverO()) {
                boolean channelEnabled = NotificationChannelHelper.isEnabledChannel(binder.context, ItemCategory.QuickLaunchBar.getId())
                        && NotificationManagerCompat.from(binder.context).areNotificationsEnabled();
                binder.mOreoNotiChannelSettingButton.setVisibility(View.VISIBLE);
                binder.mOreoNotiChannelSettingButton.setText(channelEnabled
                        ? R.string.preference_go_to_oreo_ongoing_noti_setting_off
                        : R.string.preference_go_to_oreo_ongoing_noti_setting_on);
                binder.baseLayout.setVisibility(channelEnabled ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        protected List<Information> doInBackground(Void... params) {
            return binder.notificationHelper.allButtons(binder.context);
        }

        @Override
        protected void onPostExecute(List<Information> result) {
            View root = binder.rootView;
            for (Information information : result) {
                ((ImageView) root.findViewById(information.getImageViewId())).setImageResource(information.getResourceId());
                TextView text = root.findViewById(information.getTextViewId());
                text.setText(binder.context.getString(information.getText()));
                text.setTextColor(ResourceUtils.getColor(binder.context, information.getTextColor()));
                if (information.getShowRedDot()) {
                    ((ImageView) root.findViewById(information.getRedDotViewId())).setImageResource(information.getRedDotResId());
                } else {
                    ((ImageView) root.findViewById(information.getRedDotViewId())).setImageDrawable(null);
                }
            }
            // With fewer than six shortcuts, the sixth slot shows the add drawable and its button
            // is hidden.
            if (result.size() < 6) {
                ((ImageView) root.findViewById(R.id.AA_button_shortcut_red_dot_6)).setImageDrawable(ResourceUtils.getDrawable(binder.context, R.drawable.btn_ongoing_add));
                root.findViewById(R.id.AA_button_shortcut_6).setVisibility(View.GONE);
            }
        }
    }
}
