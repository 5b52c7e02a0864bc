/*
 * Lets the user enter one keyword and save it to the spam blacklist or to the selveza exclude
 * list, chosen by the target-type argument. `onCreate` reads the arguments and `onCreateView`
 * binds the views, so the fields it fills must already be set. An existing exclude id or blacklist
 * timestamp makes the page prefill and overwrite that entry; -1 means a new entry. The callback
 * given to `setStateChangedCallback` is kept on the text watcher attached to the field.
 * `getUiState` enables saving from two characters on. Saving writes the keyword, shows a toast for
 * selveza, posts a refresh to the matching list page and pops back.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.navigation.BasePageFragment;

import listeners.UiStateTextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.core.SpeedLimits;
import app.spam.BlacklistManager;
import app.history.ExcludeListDb;
import event.bus.EventTarget;
import event.bus.EventBuses;
import event.bus.PageFragmentType;
import app.toast.ToastUtils;
import app.model.HtmlUtils;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.actions.StatefulItem;
import app.actions.UiStateListener;
import app.actions.UiState;

import app.home.TabStyle;
import app.home.MenuConfig;

public class SettingKeywordFragment extends BasePageFragment implements MenuConfig, StatefulItem {

    /**
     * Target-type values read from `EXTRA_TARGET_TYPE`; any value other than 1 takes the spam path
     * in `onCreate`.
     */
    public static final int TARGET_TYPE_SPAM = 0;
    public static final int TARGET_TYPE_SELVEZA = 1;

    public static final String EXTRA_TARGET_TYPE = "EXTRA_TARGET_TYPE";
    public static final String EXTRA_SELVEZA_EXCLUDE_ID = "EXTRA_SELVEZA_EXCLUDE_ID";

    @BindView(R.id.edit_text_keyword)
    EditText mEditTextKeyword;

    @BindView(R.id.text_view_top)
    TextView mTopTextView;

    public final UiStateTextWatcher textWatcher = new UiStateTextWatcher();

    /**
     * Identifies an existing blacklist entry for the spam type; it stays -1 for selveza and for
     * new entries.
     */
    public long timestamp = -1;
    /**
     * Identifies an existing exclude entry for the selveza type; -1 means a new one will be added.
     */
    public long selvezaExcludeId = -1;
    /**
     * Stays 0, the spam value, when the fragment has no arguments.
     */
    public int targetType;

    @Override
    public String getCustomLabel(Event event, Annotation eventParameterAnnotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation parameterAnnotation) {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_spam_setting_keyword;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Only one id is read, so at most one of `timestamp` and `selvezaExcludeId` leaves -1.
            // For example, type 1 with id 7 sets `selvezaExcludeId` to 7 and keeps `timestamp` at
            // -1.
            targetType = args.getInt(EXTRA_TARGET_TYPE, TARGET_TYPE_SPAM);
            if (targetType == TARGET_TYPE_SELVEZA) {
                selvezaExcludeId = args.getLong(EXTRA_SELVEZA_EXCLUDE_ID, -1);
            } else {
                timestamp = args.getLong("EXTRA_TIMESTAMP", -1);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may return no view, and then nothing is bound or prefilled.
        if (contentView == null)
            return null;

        // Binding must come first because every later line uses the bound fields.
        ButterKnife.bind(this, contentView);

        mEditTextKeyword.addTextChangedListener(textWatcher);
        mEditTextKeyword.postDelayed(new KeywordInputTask(this), SpeedLimits.fast());

        // The spam entry is checked first; since `onCreate` sets at most one id, the branches do
        // not compete.
        if (timestamp != -1) {
            mEditTextKeyword.setText(BlacklistManager.queryBlacklist(timestamp).body);
        } else if (selvezaExcludeId != -1) {
            mEditTextKeyword.setText(ExcludeListDb.getExcludeModel(selvezaExcludeId).keyword);
        }

        // Only the selveza type replaces the top text; the spam type keeps the text from the
        // layout.
        if (targetType == TARGET_TYPE_SELVEZA) {
            mTopTextView.setText(HtmlUtils.fromHtml(getString(R.string.selveza_keyword_exclude_top_message)));
        }

        return contentView;
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before `super.onDestroyView()` while the field still has a window
        // token.
        InputMethodManager imm = (InputMethodManager) mEditTextKeyword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditTextKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        super.onDestroyView();
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_selveza_setting_keyword;
    }

    @Override
    public TabStyle getResType() {
        return TabStyle.Text;
    }

    @Override
    public List<SuggestionItem> getMenuItems() {
        return Collections.singletonList(new SaveKeywordAction());
    }

    @Override
    public int getMenuResourceId() {
        return R.string.spam_setting_save;
    }

    @Override
    public void setStateChangedCallback(UiStateListener callback) {
        textWatcher.callback = callback;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // A fragment that is not added may have no bound field, so it reports disabled without
        // reading the text.
        if (!isAdded()) {
            return EnumSet.of(UiState.Disabled);
        }

        int length = mEditTextKeyword.getText().length();
        // At least two characters are required: "a" gives Disabled, "ab" gives an empty set, which
        // enables saving.
        if (length > 1) {
            return EnumSet.noneOf(UiState.class);
        } else {
            return EnumSet.of(UiState.Disabled);
        }
    }

    public class SaveKeywordAction extends ActionItem {
        public SaveKeywordAction() {
            // The action is removed from the `toItemActions` bus as soon as it is created.
            EventBuses.unregisterBusStop(EventTarget.toItemActions, this);
        }

        @Override
        public final void doStartAction(Event event) {
            String keyword = mEditTextKeyword.getText().toString();

            // For spam, a new keyword is added, while an existing entry has its `body` set in
            // place on the object that `queryBlacklist` returns; no toast is shown on this path.
            if (targetType == TARGET_TYPE_SPAM) {
                if (timestamp == -1) {
                    BlacklistManager.addBlacklistByKeyWord(keyword);
                } else {
                    BlacklistManager.queryBlacklist(timestamp).body = keyword;
                }
                EventTaxiHub.postRefresh(PageFragmentType.SpamBlacklistPageFragment);
            } else if (targetType == TARGET_TYPE_SELVEZA) {
                // The add or modify result picks the toast: true shows success, false shows the
                // already-exists message.
                boolean result = false;
                if (selvezaExcludeId == -1) {
                    result = ExcludeListDb.addExcludeByKeyWord(keyword);
                } else {
                    result = ExcludeListDb.modifyKeywordExclude(selvezaExcludeId, keyword);
                }
                int msg = result ? R.string.selveza_exclude_keyword_success : R.string.selveza_exclude_keyword_exist;
                ToastUtils.showToast(getContext(), msg);
                EventTaxiHub.postRefresh(PageFragmentType.SelvezaExcludePageFragment);
            }
            // The page pops for every target type, even one that matched neither branch.
            popBackStackFragment();
        }
    }
}
