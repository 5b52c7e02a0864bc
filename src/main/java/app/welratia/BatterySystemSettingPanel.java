/*
 * Fills a home card with the current values of five battery-related system settings (Wi‑Fi,
 * brightness, screen-off timeout, auto sync, ringer). initRootView must run first: it looks up the
 * views, sends clicks on the card body to a CardClickListener, and records which mode ModeManager
 * reports as applied. Each onBind writes the value texts. Once the applied mode differs from that
 * recorded one, onBind also tints every value, using a toggle color provider for on/off settings
 * and a level color provider for the rest.
 */
package app.welratia;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvira.alyac.R;

import app.actions.SuggestionItem;
import app.battery.setting.BatterySetting;
import app.battery4.BatterySettingKey;
import app.color.ToggleColorProvider;
import app.color.ValueSetterColorProvider;
import app.modes.ModeManager;
import app.modes.SettingMode;
import app.settingtext.SettingTextProvider;
import prironix.ToggleSetting;

public class BatterySystemSettingPanel implements HomeCardView {
    /**
     * Set by every onBind call and null until the first one.
     */
    public SuggestionItem model;

    /**
     * These six views start null and get their values from initRootView; onBind writes into all of
     * them.
     */
    public TextView wifiText;
    public TextView brightnessText;
    public TextView screenOffText;
    public TextView autoSyncText;
    public TextView ringerText;
    public TextView titleText;

    /**
     * Provides the text of each value view, looked up by BatterySettingKey.
     */
    public final SettingTextProvider textProvider = new SettingTextProvider();
    /**
     * Provides colors for the settings that have levels (brightness, screen-off timeout, ringer
     * mode), looked up by BatterySetting.
     */
    public final ValueSetterColorProvider levelColorMapper = new ValueSetterColorProvider();
    /**
     * Provides colors for the on/off settings (Wi‑Fi, auto sync), looked up by ToggleSetting.
     */
    public final ToggleColorProvider toggleColorMapper = new ToggleColorProvider();

    /**
     * Only onBind sets this, and nothing in this class sets it back to false.
     */
    public boolean colorsApplied = false;
    /**
     * Recorded once in initRootView and never updated afterwards.
     */
    public SettingMode appliedSettings = null;

    @Override
    public void initRootView(View rootView) {
        wifiText = rootView.findViewById(R.id.text_view_battery_system_setting_wifi);
        brightnessText = rootView.findViewById(R.id.text_view_battery_system_setting_brightness);
        screenOffText = rootView.findViewById(R.id.text_view_battery_system_setting_screen_off);
        autoSyncText = rootView.findViewById(R.id.text_view_battery_system_setting_auto_sync);
        ringerText = rootView.findViewById(R.id.text_view_battery_system_setting_ringer);
        titleText = rootView.findViewById(R.id.text_view_title);
        ((LinearLayout) rootView.findViewById(R.id.layout_body)).setOnClickListener(new CardClickListener(this));
        appliedSettings = ModeManager.INSTANCE.getCurrentApplied();
    }

    @Override
    public void onBind(SuggestionItem model) {
        this.model = model;
        // The context comes from titleText, so calling onBind before initRootView throws a
        // NullPointerException.
        Context ctx = titleText.getContext();
        titleText.setText(R.string.battery_system_setting_title);
        wifiText.setText(textProvider.get(ctx, BatterySettingKey.WIFI));
        brightnessText.setText(textProvider.get(ctx, BatterySettingKey.BRIGHTNESS));
        screenOffText.setText(textProvider.get(ctx, BatterySettingKey.SCREEN_OFF));
        autoSyncText.setText(textProvider.get(ctx, BatterySettingKey.AUTO_SYNC));
        ringerText.setText(textProvider.get(ctx, BatterySettingKey.RINGER));

        // Once the applied mode differs from the one seen at view creation, the values stay colored
        if (appliedSettings != ModeManager.INSTANCE.getCurrentApplied()) {
            colorsApplied = true;
        }
        // When false, the text colors are not touched here and keep whatever color the views
        // already had.
        if (colorsApplied) {
            wifiText.setTextColor(toggleColorMapper.get(ctx, ToggleSetting.WIFI));
            brightnessText.setTextColor(levelColorMapper.get(ctx, BatterySetting.BRIGHTNESS));
            screenOffText.setTextColor(levelColorMapper.get(ctx, BatterySetting.SCREEN_OFF_TIMEOUT));
            autoSyncText.setTextColor(toggleColorMapper.get(ctx, ToggleSetting.AUTO_SYNC));
            ringerText.setTextColor(levelColorMapper.get(ctx, BatterySetting.RINGER_MODE));
        }
    }
}
