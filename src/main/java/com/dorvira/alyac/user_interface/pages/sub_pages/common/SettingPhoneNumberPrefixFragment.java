/*
 * Lets the user enter a phone-number prefix for the spam blacklist, either new or replacing an
 * existing entry. The entry is identified by the timestamp argument, and -1 means new. `onCreate`
 * reads that timestamp before `onCreateView` binds the views and prefills the field. The callback
 * from `setStateChangedCallback` is kept on the text watcher attached to the field. `getUiState`
 * enables saving from two characters on. Saving writes the prefix, shows a success toast, posts a
 * refresh to the blacklist page and pops back.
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

public class SettingPhoneNumberPrefixFragment extends BasePageFragment implements MenuConfig, StatefulItem {

    /**
     * Bound from the layout id `edit_text_keyword`, even though it holds a phone-number prefix.
     */
    @BindView(R.id.edit_text_keyword)
    EditText mEditTextPhoneNumber;

    @BindView(R.id.text_view_top)
    TextView mTextViewTop;

    public final UiStateTextWatcher textWatcher = new UiStateTextWatcher();

    /**
     * Identifies the blacklist entry to edit; it stays -1 when there are no arguments or no
     * timestamp, which means a new prefix.
     */
    public long timestamp = -1;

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
        return R.layout.fragment_page_spam_setting_phone_number_prefix;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            timestamp = args.getLong("EXTRA_TIMESTAMP", -1);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may return no view, and then nothing is bound or prefilled.
        if (contentView == null)
            return null;

        ButterKnife.bind(this, contentView);

        mEditTextPhoneNumber.addTextChangedListener(textWatcher);
        mEditTextPhoneNumber.postDelayed(new PhoneNumberPrefixInputTask(this), SpeedLimits.fast());

        if (timestamp != -1) {
            // The entry's stored `body` becomes the starting text.
            mEditTextPhoneNumber.setText(BlacklistManager.queryBlacklist(timestamp).body);
        }

        // The top message is set on every open, whether adding or editing.
        mTextViewTop.setText(HtmlUtils.fromHtml(getString(R.string.spam_block_label_prefix)));

        return contentView;
    }

    @Override
    public void onDestroyView() {
        InputMethodManager imm = (InputMethodManager) mEditTextPhoneNumber.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The system may return no input manager, so hiding the keyboard is skipped in that case.
        if (null != imm) {
            imm.hideSoftInputFromWindow(mEditTextPhoneNumber.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        super.onDestroyView();
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_spam_setting_phone_number_prefix;
    }

    @Override
    public TabStyle getResType() {
        return TabStyle.Text;
    }

    @Override
    public List<SuggestionItem> getMenuItems() {
        return Collections.<SuggestionItem>singletonList(new SavePhoneNumberPrefixAction());
    }

    @Override
    public int getMenuResourceId() {
        return timestamp != -1 ? R.string.spam_setting_edit : R.string.spam_setting_save;
    }

    @Override
    public void setStateChangedCallback(UiStateListener callback) {
        textWatcher.callback = callback;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        if (!isAdded()) {
            return EnumSet.of(UiState.Disabled);
        }

        // At least two characters are required: "0" gives Disabled and "01" enables saving.
        int length = mEditTextPhoneNumber.getText().length();
        if (length > 1) {
            return EnumSet.noneOf(UiState.class);
        } else {
            return EnumSet.of(UiState.Disabled);
        }
    }

    public class SavePhoneNumberPrefixAction extends ActionItem {
        public SavePhoneNumberPrefixAction() {
            EventBuses.unregisterBusStop(EventTarget.toItemActions, this);
        }

        @Override
        public final void doStartAction(Event event) {
            String keyword = mEditTextPhoneNumber.getText().toString();

            if (timestamp == -1) {
                // A new prefix keeps only digits, so "02-" is stored as "02".
                BlacklistManager.addBlacklistByPhoneNumberPrefix(keyword.replaceAll("[^0-9]+", ""), true, true);
            } else {
                // An edit stores the text exactly as typed, without removing non-digits.
                BlacklistManager.queryBlacklist(timestamp).body = keyword;
            }

            // The success toast appears on both paths because no result is checked.
            ToastUtils.showToast(getContext(), R.string.spam_block_phone_prefix_number_success);
            EventTaxiHub.postRefresh(PageFragmentType.SpamBlacklistPageFragment);
            popBackStackFragment();
        }
    }
}
