/*
 * Clipboard-protection suggestion: starting it puts the configured string on the clipboard and
 * then protects it. A later finish event with no params is relayed to two page fragments with a
 * toast flag. The string must be set through setStringResource before the item is started.
 */
package app.action;

import android.text.TextUtils;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import clipboard.ClipboardHelper;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;

class ProtectClipboardAction extends SuggestionItem implements StringResourceSetter {

    public String stringResource;

    public ProtectClipboardAction() {
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        // A null or empty string throws before the clipboard is touched.
        if (TextUtils.isEmpty(stringResource)) {
            throw new RuntimeException();
        }

        String secureClipData = stringResource;

        ClipboardHelper clipboardHelper = ClipboardHelper.INSTANCE;

        // The clipboard is set and the started event is posted before protection begins.
        clipboardHelper.getClipboardManager().setClipboard(secureClipData);
        EventBuses.postTo(EventType.ProtectClipboardStarted, EventTarget.toPageFragments);

        clipboardHelper.getClipboardManager().protectClipboard(secureClipData);
        EventBuses.postTo(EventType.NotifyDataSetChanged, EventTarget.toCardViews);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.ProtectClipboard;
    }

    @Override
    public void onEvent(Event event) {
        // Only a finish event with empty params is relayed. The relayed copy carries ShowToast, so
        // it is never empty itself.
        if (event.type == EventType.ProtectClipboardFinish && event.params.isEmpty()) {
            ParamMap passParams = new ParamMap(getClass());
            passParams.put(ParamKey.ShowToast, true);
            EventTaxiHub.postTo(event.type, passParams, PageFragmentType.SecurityPageFragment, PageFragmentType.FileCleanPageFragment);
            EventBuses.postTo(EventType.NotifyDataSetChanged, EventTarget.toCardViews);
        }
    }

    @Override
    public void setStringResource(String stringResource) {
        this.stringResource = stringResource;
    }
}
