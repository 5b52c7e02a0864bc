/*
 * Prepares a messenger share prompt and hands it to the generic share dialog item. The constructor
 * injects the context through ComponentHolder, which must happen before doStartAction reads string
 * resources from it. The incoming event then carries the message, the target package list and the
 * title to ShowShareDialog.
 */
package app.dialog.action;

import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.Arrays;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.ParamKey;
import app.home.ComponentHolder;
import intents.ActionType;

public class ShareMessengerDialogItem extends SuggestionItem {
    public Context context;

    public ShareMessengerDialogItem() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowShareMessengerDialog;
    }

    @Override
    public final void doStartAction(Event event) {
        event.params.put(ParamKey.ShareMessage, context.getString(R.string.recommend_messenger_clean_share));
        // The list holds two fixed package names, and the share dialog receives it under
        // RequestSharePackageList.
        event.params.put(ParamKey.RequestSharePackageList, Arrays.asList("com.kakao.talk", "jp.naver.line.android"));
        event.params.put(ParamKey.CustomDialogTitle, context.getString(R.string.messenger_share_dialog_title));
        ActionType.ShowShareDialog.getItem().startAction(event);
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    /**
     * Events reaching this item are ignored.
     */
    @Override
    public void onEvent(Event event) {

    }
}
