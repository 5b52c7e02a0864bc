/*
 * Full-screen walk-through that pages through six page fragments in a ViewPager, with a circle
 * indicator and a close button. onCreateView builds the adapter, binds the pager and the
 * indicator, registers on the page-fragment event bus and attaches PageChangeListener. That
 * listener reads the public pagerAdapter and closeButton fields to notify pages and to hide the
 * button on the last page. Closing asks for confirmation in a dialog; confirming finishes the
 * activity and starts the splash activity with IsIgnoreSplashActivity set.
 */
package app.terms;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.EnumSet;

import app.actions.HasUiState;
import app.actions.UiState;
import app.dialog.action.BaseRequestDialog;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.navigation.BasePageFragment;
import app.notify.ActionBarUtils;
import intents.ActionType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import walkthrough.WalkThroughPage1;
import walkthrough.WalkThroughPage2;
import walkthrough.WalkThroughPage3;
import walkthrough.WalkThroughPage4;
import walkthrough.WalkThroughPage5;
import walkthrough.WalkThroughPage6;

public class WalkThroughFragment extends BasePageFragment implements HasUiState {

    /**
     * Public so PageChangeListener can reach the adapter and the close button; they are set in
     * onCreateView.
     */
    public CirclePageIndicator pageIndicator;
    public ViewPager viewPager;
    public View closeButton;
    public WalkThroughPagerAdapter pagerAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_first_walk_through;
    }

    @Override
    public int getTitleStringId() {
        return com.igaworks.ssp.R.string.app_name;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return EnumSet.of(UiState.HideActionBar);
    }

    @Override
    public String getCustomLabel(Event event, Annotation label) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation label) {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Returns null without wiring anything when the base class produced no view.
        if (view == null) {
            return null;
        }

        pageIndicator = view.findViewById(R.id.indicator);
        viewPager = view.findViewById(R.id.pager);
        closeButton = view.findViewById(R.id.image_view_close);
        closeButton.setOnClickListener(new CloseButtonListener(this));

        WalkThroughPagerAdapter adapter = new WalkThroughPagerAdapter(getChildFragmentManager());
        // The order of this list is the page order; index 5 is the last page, where the close
        // button is hidden.
        adapter.fragmentClasses = Arrays.asList(
                WalkThroughPage1.class,
                WalkThroughPage2.class,
                WalkThroughPage3.class,
                WalkThroughPage4.class,
                WalkThroughPage5.class,
                WalkThroughPage6.class
        );
        // The cache must exist before setAdapter, because the pager calls getItem, which reads it
        // without a null check.
        adapter.fragmentCache = new SparseArray();
        pagerAdapter = adapter;

        viewPager.setAdapter(pagerAdapter);
        // The indicator is bound after the adapter is set, so it can read the page count from the
        // pager.
        pageIndicator.setViewPager(viewPager);
        EventBuses.registerBusStop(EventTarget.toPageFragments, this);

        // The listener starts at position 0, matching the pager's first page.
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        ActionBarUtils.changeStatusColor(getActivity(), com.igaworks.ssp.R.color.white, true);

        return view;
    }

    public void onCloseButtonClicked() {
        ParamMap paramMap = new ParamMap(getClass());
        // Configures a message-only dialog with a begin button and a cancel button, shown in the
        // current activity.
        paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG);
        paramMap.put(ParamKey.CustomDialogMessage, getString(R.string.dialog_message_walk_through_close));
        paramMap.put(ParamKey.CustomDialogPositiveButton, getContext().getString(R.string.label_begin));
        paramMap.put(ParamKey.CustomDialogNegativeButton, getContext().getString(R.string.label_cancel));
        paramMap.put(ParamKey.DialogShowInCurrentActivity, Boolean.TRUE);

        new BaseRequestDialog() {
            @Override
            public void onClickPositiveButton(Event event) {
                // The base handling runs first; then the walk-through activity is closed and the
                // splash flow is restarted, the same way as after an updated-terms agreement.
                super.onClickPositiveButton(event);

                WalkThroughFragment.this.getActivity().finish();
                Event splashEvent = new Event(EventType.OnBtnClicked);
                splashEvent.params.put(ParamKey.IsIgnoreSplashActivity, Boolean.TRUE);
                ActionType.FirstStartSplashActivity.getItem().startAction(splashEvent);

            }
        }.startAction(new Event(EventType.OnBtnClicked, paramMap));

    }
}
