/*
 * Asks for permission to use mobile data for a database update, on behalf of the AntiVirusDialog
 * that created it. Accepting stores the consent, shows a toast and tells the preference page to
 * redraw the mobile network item. It does not start the update itself.
 */
package app.dialog.action;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.prefs.CommonPreferences;
import app.settings.ActionRegistry;
import app.toast.ToastUtils;
import event.bus.PageFragmentType;

class MobileNetworkDialog extends BaseRequestDialog {
    /**
     * Supplies the Context for the toast.
     */
    public final AntiVirusDialog owner;

    public MobileNetworkDialog(AntiVirusDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        CommonPreferences.INSTANCE.setUse3g(true);
        ToastUtils.showToast(owner.context, R.string.dialog_request_mobile_network_toast);

        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.ItemAction, ActionRegistry.UsingMobileNetwork);
        // Only the preference page is notified; the ItemAction key names the setting item to
        // refresh.
        EventTaxiHub.postTo(EventType.NotifyItemChanged, params, PageFragmentType.CommonPreferencePageFragment);
    }
}
