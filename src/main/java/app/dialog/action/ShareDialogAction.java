/*
 * Lets the user pick an app to share text with. On a button click it finds the installed
 * activities that accept a plain-text SEND intent carrying the ShareMessage param, and builds a
 * list of IntentLauncher items from them. It either starts the only item directly or posts the
 * list to the dialog center as a share-app selection dialog. dispatchDialogEvent sends
 * item-selected dialog events to onItemSelected, which starts the chosen launcher with the
 * dialog's params.
 */
package app.dialog.action;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.dialog.DialogEventType;
import app.dialog3.DialogType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import intents.ActionType;
import intents.IntentLauncher;

public class ShareDialogAction extends BaseDialogHandler {
    public Context context;

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowShareDialog;
    }

    public ShareDialogAction() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public final void dispatchDialogEvent(Event event) {
        super.dispatchDialogEvent(event);
        // The base dispatch runs first. Only events tagged EVENT_TYPE_ITEM_SELECTED then start the
        // selected launcher.
        if (event.params.containsKey(ParamKey.DialogEventType) && event.params.get(ParamKey.DialogEventType) == DialogEventType.EVENT_TYPE_ITEM_SELECTED) {
            onItemSelected(event);
        }
    }

    @Override
    public final void doStartAction(Event event) {
        List list;
        if (event.type == EventType.OnBtnClicked) {
            ParamMap paramMap = event.params;
            // The caller's params are reused so that ShareMessage and RequestSharePackageList can
            // be read from them. The sender is set to this class either way.
            if (paramMap == null) {
                paramMap = new ParamMap(getClass());
            }
            paramMap.setSender(getClass());
            paramMap.put(ParamKey.DialogId, DialogType.SELECT_SHARE_APP);
            // A missing message becomes an empty string, so the SEND intent always carries a text
            // extra.
            String string = paramMap.getString(ParamKey.ShareMessage, "");
            List<String> list2 = (List) paramMap.get(ParamKey.RequestSharePackageList);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.putExtra("android.intent.extra.TEXT", string);
            List<ResolveInfo> queryIntentActivities = this.context.getPackageManager().queryIntentActivities(intent, 0);
            if (queryIntentActivities != null && !queryIntentActivities.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                // Direct launchers are built only when the caller names preferred packages. Each
                // one targets a single resolved activity, and preferred packages with no matching
                // SEND activity are skipped.
                if (list2 != null && !list2.isEmpty()) {
                    HashSet hashSet = new HashSet(queryIntentActivities.size());
                    for (ResolveInfo resolveInfo : queryIntentActivities) {
                        // The set keeps one launcher per package. If a package has two SEND
                        // activities, only the first one returned is used. For example, a request
                        // list of A and B, where A has two activities, gives launchers A1 and B,
                        // followed by the general one.
                        if (!TextUtils.isEmpty(resolveInfo.activityInfo.packageName) && !hashSet.contains(resolveInfo.activityInfo.packageName) && list2.contains(resolveInfo.activityInfo.packageName)) {
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                            intent2.setPackage(resolveInfo.activityInfo.packageName);
                            arrayList.add(new IntentLauncher(intent2, ""));
                            hashSet.add(resolveInfo.activityInfo.packageName);
                        }
                    }
                }
                // The general launcher for the unrestricted intent, titled with the share dialog
                // title, is always appended after the direct ones.
                arrayList.add(new IntentLauncher(intent, this.context.getString(R.string.dialog_title_share)));
                list = arrayList;
            } else {
                list = Collections.emptyList();
            }
            // A single share target is started directly instead of showing the chooser.
            if (list.size() == 1) {
                ((SuggestionItem) list.get(0)).startAction(new Event(EventType.OnBtnClicked, event.params));
                return;
            }
            // With no matching activities the list is empty, and the dialog is still requested
            // with no items. When no preferred package matched, the general launcher is the single
            // item, so the branch above starts it without any dialog.
            paramMap.put(ParamKey.ItemActionList, list);
            EventBuses.postTo(EventType.RequestDialog, paramMap, EventTarget.toDialogCenter);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events with no sender are dropped before the base dispatch.
        if (event.hasSender()) {
            super.onEvent(event);
        }
    }

    /**
     * The DialogSelectedItem param must be a SuggestionItem, or the cast throws. The dialog's
     * params are passed to the started item.
     */
    public void onItemSelected(Event event) {
        ((SuggestionItem) event.params.get(ParamKey.DialogSelectedItem)).startAction(new Event(EventType.OnBtnClicked, event.params));
    }

    @Override
    public void onClickPositiveButton(Event event) {
    }

    @Override
    public void onClickNeturalButton(Event event) {
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }
}
