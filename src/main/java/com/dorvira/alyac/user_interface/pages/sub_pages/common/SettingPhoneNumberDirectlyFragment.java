/*
 * Lets the user type a full phone number and save it to the spam blacklist or to the selveza
 * exclude list, chosen by the target-type argument. `onCreate` picks either an exclude id or a
 * blacklist timestamp; -1 means a new entry, otherwise the field is prefilled and that entry is
 * overwritten. The field carries a locale phone-number formatter and the UI-state watcher. The
 * watcher holds the callback from `setStateChangedCallback`. `getUiState` enables saving once the
 * displayed text has three characters. Saving strips everything but digits before writing, shows a
 * toast, posts a refresh to the matching list page and pops back.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.home.MenuConfig;
import app.navigation.BasePageFragment;

import listeners.UiStateTextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.MainApplication;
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
import app.navigation.PageTitleProvider;

public class SettingPhoneNumberDirectlyFragment extends BasePageFragment implements MenuConfig, StatefulItem, PageTitleProvider {

    public static final String EXTRA_TARGET_TYPE = "EXTRA_TARGET_TYPE";
    public static final String EXTRA_SELVEZA_EXCLUDE_ID = "EXTRA_SELVEZA_EXCLUDE_ID";
    public static final int TARGET_TYPE_SPAM = 0;
    public static final int TARGET_TYPE_SELVEZA = 1;

    @BindView(R.id.text_view_top)
    TextView mTextViewTop;

    @BindView(R.id.edit_text_phone_number)
    EditText mEditTextPhoneNumber;

    public final UiStateTextWatcher textWatcher = new UiStateTextWatcher();

    /**
     * Stays 0, the spam value, when there are no arguments; `timestamp` and `selvezaExcludeId` use
     * -1 for a new entry.
     */
    public int targetType;
    public long timestamp = -1;
    public long selvezaExcludeId = -1;

    @Override
    public String getCustomLabel(Event event, Annotation eventParameterAnnotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation parameterAnnotation) {
        return null;
    }

    @Override
    public CharSequence getPageTitle(Context context, Bundle bundle) {
        // Without a bundle the title falls back to `getTitleStringId`, which is the spam title.
        if (bundle == null) {
            return context.getString(getTitleStringId());
        }
        // Type 1 gives the selveza title; a missing key or any other value gives the spam title.
        return context.getString(bundle.getInt(EXTRA_TARGET_TYPE, TARGET_TYPE_SPAM) == TARGET_TYPE_SELVEZA
                ? R.string.page_title_selveza_setting_phone_number_directly
                : R.string.page_title_spam_setting_phone_number_directly);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_spam_setting_phone_number_directly;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            targetType = args.getInt(EXTRA_TARGET_TYPE, TARGET_TYPE_SPAM);
            // Only the id for the chosen type is read, so at most one of the two ids leaves -1.
            if (targetType == TARGET_TYPE_SELVEZA){
                selvezaExcludeId = args.getLong(EXTRA_SELVEZA_EXCLUDE_ID, -1);
            } else {
                timestamp = args.getLong("EXTRA_TIMESTAMP", -1);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null)
            return null;

        ButterKnife.bind(this, contentView);
        // The formatter may insert separators as the user types, so the text read later can
        // contain non-digits; the save action strips them.
        mEditTextPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        mEditTextPhoneNumber.addTextChangedListener(textWatcher);
        mEditTextPhoneNumber.postDelayed(new PhoneNumberInputTask(this), SpeedLimits.fast());

        // The stored blacklist body or exclude phone number is put back in the field, and the
        // formatter then runs on it.
        if (timestamp != -1) {
            mEditTextPhoneNumber.setText(BlacklistManager.queryBlacklist(timestamp).body);
        } else if (selvezaExcludeId != -1) {
            mEditTextPhoneNumber.setText(ExcludeListDb.getExcludeModel(selvezaExcludeId).phoneNumber);
        }

        // Each known type sets its own top message; any other type keeps the layout's text.
        if (targetType == TARGET_TYPE_SPAM){
            mTextViewTop.setText(HtmlUtils.fromHtml(getString(R.string.spam_block_label_direct)));
        } else if (targetType == TARGET_TYPE_SELVEZA){
            mTextViewTop.setText(HtmlUtils.fromHtml(getString(R.string.selveza_phone_number_directly_exclude_top_message)));
        }

        return contentView;
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden while the field is still attached and has a window token.
        InputMethodManager imm = (InputMethodManager) mEditTextPhoneNumber.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditTextPhoneNumber.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        super.onDestroyView();
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_spam_setting_phone_number_directly;
    }

    @Override
    public TabStyle getResType() {
        return TabStyle.Text;
    }

    @Override
    public List<SuggestionItem> getMenuItems() {
        return Collections.<SuggestionItem>singletonList(new SavePhoneNumberAction());
    }

    @Override
    public int getMenuResourceId() {
        // The label reads "edit" only when a blacklist entry was loaded; the selveza type never
        // sets `timestamp`, so it always shows "save".
        return timestamp != -1 ? R.string.spam_setting_edit : R.string.spam_setting_save;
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

        String newPhoneNumber = mEditTextPhoneNumber.getText().toString();
        // The length counts the displayed text, separators included: "12" is disabled and "123" is
        // enabled.
        if (TextUtils.isEmpty(newPhoneNumber) || newPhoneNumber.length() < 3) {
            return EnumSet.of(UiState.Disabled);
        }
        return EnumSet.noneOf(UiState.class);
    }

    public class SavePhoneNumberAction extends ActionItem {
        public SavePhoneNumberAction() {
            EventBuses.unregisterBusStop(EventTarget.toItemActions, this);
        }

        @Override
        public final void doStartAction(Event event) {
            String phoneNumberStr = mEditTextPhoneNumber.getText().toString();
            if (targetType == TARGET_TYPE_SPAM){
                // Every run of non-digits is removed, so "010-1234-5678" becomes "01012345678".
                String phoneNumber = phoneNumberStr.replaceAll("[^0-9]+", "");
                // It starts true, so editing an existing entry always shows the success toast.
                boolean result = true;
                if (timestamp == -1) {
                    result = BlacklistManager.addBlacklistByPhoneNumber(phoneNumber, true, true, getContext());
                } else {
                    // An edit sets the digits-only number as `body` on the object that
                    // `queryBlacklist` returns.
                    BlacklistManager.queryBlacklist(timestamp).body = phoneNumber;
                }
                // The toast on this path uses the application instance rather than the fragment's
                // context.
                ToastUtils.showToast(MainApplication.getInstance(),
                        result ? R.string.spam_block_phone_number_success : R.string.spam_block_phone_number_exist);
                EventTaxiHub.postRefresh(PageFragmentType.SpamBlacklistPageFragment);

            } else if (targetType == TARGET_TYPE_SELVEZA){
                String phoneNumber = phoneNumberStr.replaceAll("[^0-9]+", "");
                boolean result = false;
                if (selvezaExcludeId == -1){
                    // For selveza, the add or modify result picks between the success message and
                    // the already-exists message.
                    result = ExcludeListDb.addExcludeByPhoneNumber(phoneNumber, getContext());
                } else {
                    result = ExcludeListDb.modifyPhoneNumberExclude(selvezaExcludeId, phoneNumber, getContext());
                }
                int msg = result ? R.string.selveza_exclude_phone_number_success :
                        R.string.selveza_exclude_phone_number_exist;

                ToastUtils.showToast(getContext(), msg);
                EventTaxiHub.postRefresh(PageFragmentType.SelvezaExcludePageFragment);
            }
            // The page pops for every target type, even one that matched neither branch.
            popBackStackFragment();
        }
    }
}
