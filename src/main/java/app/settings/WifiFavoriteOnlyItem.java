/*
 * Switch for connecting only to favourite Wi-Fi networks, kept in ConnectionSettings. Turning the
 * option on goes through a confirmation dialog handled by WifiFavoriteOnlyDialogListener, which
 * applies the change and refreshes the UI on dismissal. Turning it off takes effect at once: the
 * setting is flipped, WifiController is notified and the UI is refreshed. getUiState shows
 * Selected while the option is on.
 */
package app.settings;

import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.prefs.ConnectionSettings;
import app.wifi.control.WifiController;

import java.util.EnumSet;

public class WifiFavoriteOnlyItem extends CallbackItem {
    /**
     * Set by the component injection in the constructor and used to read the dialog title and
     * message.
     */
    public Context context;

    public WifiFavoriteOnlyItem() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.WifiConnectFavoriteOnly;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return ConnectionSettings.INSTANCE.getConnectFavoriteOnly() ? EnumSet.of(UiState.Selected) : EnumSet.noneOf(UiState.class);
    }

    @Override
    public final void doStartAction(Event event) {
        // Turning the option on asks for confirmation first.
        if (!ConnectionSettings.INSTANCE.getConnectFavoriteOnly()) {
            ParamMap paramMap = new ParamMap(this.getClass());
            paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
            paramMap.put(ParamKey.CustomDialogTitle, this.context.getString(R.string.wifi_connect_favorite_only_dialog_title));
            paramMap.put(ParamKey.CustomDialogMessage, this.context.getString(R.string.wifi_connect_favorite_only_dialog_summary));
            Event dialogShowStart = new Event(EventType.OnBtnClicked, paramMap);
            WifiFavoriteOnlyDialogListener dialogListener = new WifiFavoriteOnlyDialogListener(this);
            // No UI refresh here; the listener's onDismiss performs it once the dialog closes.
            dialogListener.startAction(dialogShowStart);
        } else {
            // This branch runs only while the option is on, so the flip sets it to false.
            ConnectionSettings.INSTANCE.setConnectFavoriteOnly(!ConnectionSettings.INSTANCE.getConnectFavoriteOnly());
            WifiController.INSTANCE.notifyConnectionFilterOptionChanged();
            this.notifyUiStateChanged();
        }
    }
}
