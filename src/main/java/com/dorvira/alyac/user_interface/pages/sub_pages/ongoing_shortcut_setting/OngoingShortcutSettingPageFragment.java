/*
 * Hosts the ongoing shortcut settings page and gives its list to the shared
 * OngoingShortcutSettingManager. onCreateView binds the header and reset button, lets the manager
 * build the list in the same view, then sets the titles, and onDestroyView releases the manager's
 * layout. A back press goes through the manager's save check, so it leaves the page only with a
 * valid selection.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.ongoing_shortcut_setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import app.actions.StatefulItem;
import app.actions.HasUiState;
import app.actions.UiState;
import app.actions.UiStateListener;

public class OngoingShortcutSettingPageFragment extends BasePageFragment implements HasUiState, StatefulItem {

    @BindView(R.id.layout_custom_header_bar) CustomHeaderBarLayout mHeader;
    @BindView(R.id.button_reset) PrimaryProcessButton mPrimaryProcessButton;

    @Override
    public int getTitleStringId() {
        return R.string.page_title_ongoing_shortcut_setting;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_tab_setting_layout;
    }

    @Override
    public final boolean handleBackPressed(AppCompatActivity activity) {
        // onTabSettingOk returns false when fewer than five rows are checked; negated to true, the
        // back press is consumed and the page stays.
        return !OngoingShortcutSettingManager.getInstance().onTabSettingOk();
    }

    // Firebase Event
    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        // An empty label and a null bundle mean this page supplies no analytics data of its own.
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return EnumSet.noneOf(UiState.class);
    }

    @Override
    public void setStateChangedCallback(UiStateListener callback) {
        // Reports a change at once with a null state, and the callback is not kept.
        callback.onUiStateChanged(null);
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            // Nothing to bind when the base class created no view.
            return null;
        }

        ButterKnife.bind(this, view);
        // Runs after this fragment's bind on the same inflated view, and the manager binds the
        // same reset button to its own click handler.
        OngoingShortcutSettingManager.getInstance().initializeTabSettingLayout(view);

        // Header Setting
        mHeader.setTitle(getString(R.string.preference_ongoing_type_custom_title));
        mHeader.setOnClickClose(() -> {
            // Closing from the header reuses the click handling of the app bar's leave button.
            mHeader.getRootView().findViewById(R.id.page_appbar_leave_button).callOnClick();
            return kotlin.Unit.INSTANCE;
        });

        // Bottom Setting
        mPrimaryProcessButton.setTitle(getString(R.string.common_reset));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the init in onCreateView, so the manager keeps no adapter for a destroyed
        // view.
        OngoingShortcutSettingManager.getInstance().releaseTabSettingLayout();
    }

}
