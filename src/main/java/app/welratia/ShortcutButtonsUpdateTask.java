/*
 * Refreshes the quick launch bar card in three stages. Before running, on the main thread, it sets
 * which rows are visible from vibration support, the ongoing shortcut list and, from Oreo on, the
 * notification channel state. In the background it reads every shortcut button's data from the
 * card's registry. Afterwards it writes icon, label, label color and red dot into the views each
 * entry names. ShortcutTaskRunner starts each run, and the task reaches the card through
 * owner.owner.
 */
package app.welratia;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import app.analytics2.NotificationChannelHelper;
import app.battery.setting.BatterySetting;
import app.ongoing.shortcut.OngoingShortcutProvider.Information;
import app.pages.migration.PageSettings;
import app.util4.VersionChecks;

import app.notification.channel.ItemCategory;

import com.dorvira.alyac.R;

import intents.ActionType;

import java.util.Iterator;
import java.util.List;

import app.resource.ResourceUtils;

public final class ShortcutButtonsUpdateTask extends AsyncTask<Void, Void, List<Information>>
{

    public final ShortcutTaskRunner owner;


    public ShortcutButtonsUpdateTask(final ShortcutTaskRunner owner)
    {
        this.owner = owner;
    }


    @Override
    public final List<Information> doInBackground(Void... params) {
        return owner.owner.shortcutRegistry.allButtons(owner.owner.context);
    }


    @Override
    public final void onPostExecute(List<Information> result) {
        // Each entry names its own view ids, so the views are found per entry rather than by
        // position.
        Iterator it = result.iterator();
        while (it.hasNext()) {
            Information information = (Information) it.next();
            ((ImageView) owner.owner.rootView.findViewById(information.getImageViewId())).setImageResource(information.getResourceId());
            ((TextView) owner.owner.rootView.findViewById(information.getTextViewId())).setText(owner.owner.context.getString(information.getText()));
            ((TextView) owner.owner.rootView.findViewById(information.getTextViewId())).setTextColor(ResourceUtils.getColor(owner.owner.context, information.getTextColor()));
            // Sets the red-dot image only when it is flagged. An unflagged dot is cleared.
            if (information.getShowRedDot()) {
                ((ImageView) owner.owner.rootView.findViewById(information.getRedDotViewId())).setImageResource(information.getRedDotResId());
            } else {
                ((ImageView) owner.owner.rootView.findViewById(information.getRedDotViewId())).setImageDrawable(null);
            }
        }
        // With fewer than six entries, say five, the sixth slot's red-dot view gets the add
        // drawable and the sixth button is hidden; with six or more, nothing here changes.
        if (result.size() < 6) {
            ((ImageView) owner.owner.rootView.findViewById(R.id.AA_button_shortcut_red_dot_6)).setImageDrawable(ResourceUtils.getDrawable(owner.owner.context, R.drawable.btn_ongoing_add));
            owner.owner.rootView.findViewById(R.id.AA_button_shortcut_6).setVisibility(View.GONE);
        }
    }


    @Override
    public final void onPreExecute() {
        QuickBarCard card = owner.owner;
        // The flash-vibration row is shown only when vibration is available and the flashlight
        // toggle is in the ongoing shortcut list.
        if (BatterySetting.VIBRATION.isAvailable(card.context)
            && PageSettings.INSTANCE.getOnGoingShortcutList().contains(ActionType.ToggleFlashLight.getItem())) {
            card.flashVibrationRow.setVisibility(View.VISIBLE);
        } else {
            card.flashVibrationRow.setVisibility(View.GONE);
        }

        // From Oreo on, the rows follow whether the quick launch bar channel and notifications are enabled
        if (VersionChecks.isOverO()) {
            boolean channelEnabled = NotificationChannelHelper.isEnabledChannel(card.context, ItemCategory.QuickLaunchBar.getId())
                && NotificationManagerCompat.from(card.context).areNotificationsEnabled();
            // The settings button is shown in every case, with the label that matches the channel
            // state.
            card.oreoSettingButton.setVisibility(View.VISIBLE);
            card.oreoSettingButton.setText(channelEnabled
                ? R.string.preference_go_to_oreo_ongoing_noti_setting_off
                : R.string.preference_go_to_oreo_ongoing_noti_setting_on);
            // The base layout is shown only when the channel is enabled.
            card.baseLayout.setVisibility(channelEnabled ? View.VISIBLE : View.GONE);
            View flashRow = card.flashVibrationRow;
            // Reads the visibility set above, so the row stays visible only when both the earlier
            // check and the channel allow it; the first block must run before this one.
            flashRow.setVisibility(flashRow.getVisibility() == View.VISIBLE && channelEnabled ? View.VISIBLE : View.GONE);
        }
    }
}
