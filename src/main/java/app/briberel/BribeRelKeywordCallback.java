/*
 * Routes values from the keyword screen to one of five handlers chosen by kind, and works both as
 * a lambda and as a LiveData Observer. Kind 0 opens the edit bottom sheet for a keyword, and kind
 * 1 asks for delete confirmation through a dialog. Kind 2 fills the keyword list and empty view,
 * kind 3 reports a finished deletion, and any other kind handles the result of adding a keyword.
 * The last two handlers call a consume method on the view model before showing their toast.
 */
package app.briberel;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.AbstractMap;
import java.util.List;

import analytics.AnalyticsEvents;
import app.block.ui.ContentViewAdapter;
import app.block.ui.KeywordAdapter;
import app.nordarex.NordaRexKeyword;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BribeRelKeywordCallback implements Function1<Object, Unit>, Observer<Object> {
    /**
     * Fixed per instance. The object passed to invoke must match the type that this kind's branch
     * casts to.
     */
    public final int kind;
    public final BribeRelKeywordFragment owner;

    public BribeRelKeywordCallback(BribeRelKeywordFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** LiveData values take the same path as direct calls. */
    @Override
    public void onChanged(Object value) {
        invoke(value);
    }

    @Override
    public final Unit invoke(Object p) {
        BribeRelKeywordFragment owner2 = owner;
        switch (kind) {
            case 0: {
                NordaRexKeyword item = (NordaRexKeyword) p;
                BribeRelKeywordFragment.Companion companion = BribeRelKeywordFragment.Companion;
                Intrinsics.checkNotNullParameter(item, "item");
                ParamMap paramMap = new ParamMap(BribeRelKeywordFragment.class);
                ParamKey paramKey = ParamKey.IntentExtra;
                BaseBundle bundle = new Bundle();
                // The keyword's id, text and both match-scope flags are copied into the bundle
                // that is stored under IntentExtra.
                bundle.putInt("extra_noti_block_keyword_id", item.getId());
                bundle.putString("extra_noti_block_keyword", item.getKeyword());
                bundle.putBoolean("extra_noti_block_check_title", item.getCheckTitle());
                bundle.putBoolean("extra_noti_block_check_message", item.getCheckMessage());
                ((AbstractMap) paramMap).put((Object) paramKey, (Object) bundle);
                ActionType.ShowBribeRelKeywordEditBottomSheet.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
                return Unit.INSTANCE;
            }
            case 1: {
                NordaRexKeyword keywordItem = (NordaRexKeyword) p;
                BribeRelKeywordFragment.Companion companion2 = BribeRelKeywordFragment.Companion;
                Intrinsics.checkNotNullParameter(keywordItem, "item");
                ParamMap paramMap2 = new ParamMap(BribeRelKeywordFragment.class);
                ((AbstractMap) paramMap2).put((Object) ParamKey.DialogId, (Object) DialogType.NOTI_BLOCK_KEYWORD_DELETE);
                ParamKey paramKey2 = ParamKey.CustomDialogTitle;
                Object[] formatArgs = new Object[]{keywordItem.getKeyword()};
                ((AbstractMap) paramMap2).put((Object) paramKey2, (Object) owner2.getString(R.string.noti_block_keyword_delete_title, formatArgs));
                ((AbstractMap) paramMap2).put((Object) ParamKey.CustomDialogMessageResID, (Object) Integer.valueOf(R.string.noti_block_keyword_delete_message));
                ((AbstractMap) paramMap2).put((Object) ParamKey.CustomDialogPositiveButtonRed, (Object) true);
                // KeywordDeleteListener is built with both the fragment and this keyword, so each
                // confirmation request carries its own deletion target.
                new KeywordDeleteListener(owner2, keywordItem).startAction(new Event(EventType.OnBtnClicked, paramMap2));
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) p;
                KeywordAdapter keywordChipAdapter = owner2.keywordAdapter;
                if (keywordChipAdapter != null) {
                    // Throws on a null list when the adapter exists. The empty-view update below
                    // reads the same list.
                    Intrinsics.checkNotNull(list);
                    keywordChipAdapter.submit(list);
                }
                ContentViewAdapter contentViewAdapter = owner2.emptyAdapter;
                if (contentViewAdapter != null) {
                    contentViewAdapter.setVisible(list.isEmpty());
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean flag = (Boolean) p;
                BribeRelKeywordFragment.Companion companion3 = BribeRelKeywordFragment.Companion;
                // Unboxing a null Boolean throws, and false does nothing. Only true consumes the
                // deletion event and shows the success toast.
                if (flag) {
                    HistoryViewModel historyViewModel = owner2.getViewModel();
                    if (historyViewModel != null) {
                        historyViewModel.consumeKeywordDeleted();
                    }
                    String deleteSuccessMessage = owner2.getString(R.string.noti_block_keyword_delete_success);
                    Intrinsics.checkNotNullExpressionValue(deleteSuccessMessage, "getString(...)");
                    owner2.showToast(deleteSuccessMessage);
                }
                return Unit.INSTANCE;
            }
            default: {
                AddResult p2 = (AddResult) p;
                // A null result is skipped entirely: nothing is consumed and no toast is shown.
                if (p2 == null) {
                    BribeRelKeywordFragment.Companion companion4 = BribeRelKeywordFragment.Companion;
                } else {
                    HistoryViewModel historyViewModel2 = owner2.getViewModel();
                    if (historyViewModel2 != null) {
                        historyViewModel2.consumeKeywordSaveResult();
                    }
                    // The pending analytics name is read and cleared before branching. It is
                    // therefore sent at most once, and it is dropped on failure.
                    String analyticsEventName = owner2.getAnalyticsEventName();
                    owner2.setAnalyticsEventName(null);
                    if (p2.isSuccess()) {
                        AnalyticsEvents instance = AnalyticsEvents.INSTANCE;
                        Bundle param = instance.getParam("BribeRel_Keyword_Add_Clicked");
                        Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                        // On success the fixed add event is always sent. The pending name, if any,
                        // is then sent as a second event under the same label.
                        new LabelledEventAction("MF20_Noti_Block", param).startAction(new Event(EventType.OnBtnClicked));
                        if (analyticsEventName != null) {
                            Bundle param2 = instance.getParam(analyticsEventName);
                            Intrinsics.checkNotNullExpressionValue(param2, "getParam(...)");
                            new LabelledEventAction("MF20_Noti_Block", param2).startAction(new Event(EventType.OnBtnClicked));
                        }
                        String addSuccessMessage = owner2.getString(R.string.noti_block_keyword_add_success);
                        Intrinsics.checkNotNullExpressionValue(addSuccessMessage, "getString(...)");
                        owner2.showToast(addSuccessMessage);
                        EditText editText = owner2.editKeyword;
                        View focus = null;
                        // throwUninitializedPropertyAccessException throws, so the null assignment
                        // after it never takes effect. If editKeyword was never bound, the reset
                        // stops here.
                        if (editText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editKeyword");
                            editText = null;
                        }
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        // After the text is cleared, the steps are: hide the keyboard, drop focus,
                        // clear the pending flag, and restore the default scope option.
                        owner2.hideKeyboard();
                        EditText editText2 = owner2.editKeyword;
                        if (editText2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editKeyword");
                        } else {
                            focus = editText2;
                        }
                        focus.clearFocus();
                        // Clearing pendingFlag lets KeywordLengthWatcher show its max-length toast
                        // again the next time the text reaches 15 characters.
                        owner2.setPendingFlag(false);
                        ScopeOptionPicker optionCards = owner2.getScopeCards();
                        if (optionCards != null) {
                            optionCards.resetToDefault();
                        }
                    } else {
                        Context context = owner2.getContext();
                        if (context != null) {
                            // On failure the message comes from BlockKeywordSaver. Without a
                            // context, or with a null message, no toast is shown.
                            String errorMessage = BlockKeywordSaver.INSTANCE.messageOf(context, p2);
                            if (errorMessage != null) {
                                owner2.showToast(errorMessage);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
