/*
 * Shows the shortcut tab settings page. onCreateView takes the base layout, hands it to the
 * TabSettingManager singleton to fill, then sets the header title, the close handler and the reset
 * button title. onDestroyView releases that layout from the manager again. Back presses depend on
 * the manager's onTabSettingOk result. The page reports an empty analytics label, no parameters
 * and no UI state.
 */
package app.shortcut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import app.actions.GroupEventSender;
import app.actions.HasUiState;
import app.actions.StatefulItem;
import app.actions.UiState;
import app.actions.UiStateListener;
import app.dispatch7.ObjectSupplier;
import app.navigation.BasePageFragment;

public class TabSettingFragment extends BasePageFragment implements HasUiState, StatefulItem, GroupEventSender {
	public CustomHeaderBarLayout headerBarLayout;
	public PrimaryProcessButton resetButton;

	@Override
	public int getTitleStringId() {
		return R.string.page_title_ongoing_shortcut_setting;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_page_tab_setting_layout;
	}

	@Override
	public String getCustomLabel(Event event, Annotation annotation) {
		return "";
	}

	@Override
	public Bundle getParameter(Event event, Annotation annotation) {
		return null;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
		// The base class may give no view; returning early keeps the findViewById calls below from
		// running on null.
		if (rootView == null) {
			return null;
		}

		headerBarLayout = rootView.findViewById(R.id.layout_custom_header_bar);
		resetButton = rootView.findViewById(R.id.button_reset);

		// The manager fills this layout now and releases it in onDestroyView, so every view made
		// here is released with it.
		TabSettingManager.getInstance().initializeTabSettingLayout(rootView);
		headerBarLayout.setTitle(getString(R.string.preference_ongoing_type_custom_title));
		headerBarLayout.setOnClickClose(new ObjectSupplier(this, 3));

		resetButton.setTitle(getString(R.string.common_reset));
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		TabSettingManager.getInstance().releaseTabSettingLayout();
	}

	@Override
	public final boolean handleBackPressed(AppCompatActivity activity) {
		// A true result from onTabSettingOk makes this return false, and a false result makes it
		// return true.
		return !TabSettingManager.getInstance().onTabSettingOk();
	}

	@Override
	public EnumSet<UiState> getUiState() {
		// No UI state flags at all; a fresh empty set is built on each call.
		return EnumSet.noneOf(UiState.class);
	}

	@Override
	public void setStateChangedCallback(UiStateListener listener) {
		// The listener is notified once, right away and with null, since the state set never
		// changes.
		listener.onUiStateChanged(null);
	}

	@Override
	public void onEvent(Event event) {

	}
}
