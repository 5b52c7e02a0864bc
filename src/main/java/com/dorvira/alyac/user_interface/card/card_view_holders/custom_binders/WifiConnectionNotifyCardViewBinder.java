/*
 * Card row that lets the user pick the security level for Wi-Fi connection notices. initRootView
 * binds the views and fills levels in LOW, MID, HIGH order, which must match the entries of
 * R.array.wifi_notify_connection_level_menu. onBind installs the adapter and selects the entry
 * whose level value equals the one in ConnectionSettings. A user selection maps the position back
 * to a level value and starts the WifiConnectionNotifySecurityLevel action only when that value
 * differs from the stored one.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.dorvira.alyac.R;
import app.util4.WifiUtils;
import com.dorvira.alyac.event.Event;
import app.event.ParamKey;
import app.event.EventType;

import app.settings.ActionRegistry;
import app.event.ParamMap;

import java.util.ArrayList;
import java.util.List;

import app.actions.ActionItem;
import app.actions.SuggestionItem;

import app.prefs.ConnectionSettings;

import app.welratia.HomeCardView;

public class WifiConnectionNotifyCardViewBinder implements HomeCardView {

    public Context context;
    public View rootView;

    @BindView(R.id.spinner)
    public Spinner mSpinner;
    @BindView(R.id.text_view_label)
    public TextView mLabelTextView;

    /**
     * Spinner position i stands for levels.get(i).
     */
    public List<WifiUtils.SecurityLevel> levels;
    {
        levels = new ArrayList<>();
    }

    @Override
    public void initRootView(View rootView) {
        this.rootView = rootView;
        // Keeps the application context rather than the view's own context, and onBind builds the
        // adapter with it.
        this.context = rootView.getContext().getApplicationContext();
        ButterKnife.bind(this, rootView);
        levels.add(WifiUtils.SecurityLevel.LOW);
        levels.add(WifiUtils.SecurityLevel.MID);
        levels.add(WifiUtils.SecurityLevel.HIGH);
    }

    @Override
    public void onBind(SuggestionItem actionItem) {
        mLabelTextView.setText(R.string.preference_summary_alarm_wifi_connection_notify_sub);
        ArrayAdapter<CharSequence> adapterDeleteMode = ArrayAdapter.createFromResource(context, R.array.wifi_notify_connection_level_menu, R.layout.common_spinner_item);
        adapterDeleteMode.setDropDownViewResource(R.layout.common_spinner_dropdown_item);
        mSpinner.setAdapter(adapterDeleteMode);
        // If no level matches the stored value, no selection is made and the spinner keeps the
        // position the new adapter gives it.
        for (int i = 0, count = levels.size(); i < count; i++) {
            if (levels.get(i).getValue() == ConnectionSettings.INSTANCE.getNotifyConnectionSecurityLevel()) {
                mSpinner.setSelection(i);
                break;
            }
        }
    }

    @OnItemSelected(R.id.spinner)
    public void onSpinnerItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int level = levels.get(position).getValue();
        // Skips a selection that equals the stored level, such as a re-selection of the saved
        // entry, so the action runs only on a real change.
        if (ConnectionSettings.INSTANCE.getNotifyConnectionSecurityLevel() != level) {
            ParamMap eventBuilder = new ParamMap(null == rootView ? null : rootView.getClass());
            eventBuilder.put(ParamKey.WifiConnectionNotifyValue, level);
            ActionRegistry.WifiConnectionNotifySecurityLevel.getItem().startAction(new Event(EventType.OnCheckedChanged, eventBuilder));
        }
    }
}
