/*
 * Hosts the spam section as two tabs, blocked history and spam settings, in a non-swipeable
 * ViewPager whose tabs use custom views sized to their text. The page list is built once per
 * fragment instance, while the pager adapter and tabs are rebuilt in each onCreateView. A page can
 * be chosen up front through the EXTRA_SELECTED_FRAGMENT argument, or later by a
 * RefreshPageFragment event that carries the page's class. Each selection restyles the tab fonts,
 * asks the main activity to update its menu and starts that tab's labeled action.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import intents.ActionType;
import app.actions.SuggestionItem;
import app.actions.ActionItem;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.event.ParamKey;
import app.event.EventType;
import event.bus.EventTarget;
import com.dorvira.alyac.ui.custom_views.NonSwipeableViewPager;
import app.font.FontStyle;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import safety.issue.IssueStatus;
import event.bus.EventBuses;

import app.navigation.BasePageFragment;
import app.navigation.PermissionGatedFragment;
import app.navigation.PageFragmentAdapter;
import pagebase.PageContainer;
import app.ad.list.TabTitled;

import analytics.FirebaseEvent;
import analytics.ScreenEventName;


import permissions.PermissionCheckItem;

import app.util4.ViewUtilsKt;

import java.lang.annotation.Annotation;

@ScreenEventName(screenName = "SV_Sp_Sm")
public class SpamPageFragment extends PermissionGatedFragment implements PageContainer, TabTitled, ViewPager.OnPageChangeListener {
    /**
     * The key, in the arguments or in an event bundle, whose value is the Class of the page to
     * show.
     */
    public static final String EXTRA_SELECTED_FRAGMENT = "EXTRA_SELECTED_FRAGMENT";
    @BindView(R.id.pager)
    public NonSwipeableViewPager mViewPager;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    public PageFragmentAdapter pagerAdapter;
    public List<BasePageFragment> pages = new ArrayList();

    /**
     * This action and RegisterListAction hold only their label annotations, and onPageSelected
     * starts them for tabs 0 and 1.
     */
    @FirebaseEvent(label = "SP_760_Block_List")
    public class BlockListAction extends ActionItem {
        private BlockListAction() {
        }
    }

    @FirebaseEvent(label = "SP_761_Register_List")
    public class RegisterListAction extends ActionItem {
        private RegisterListAction() {
        }
    }

    @Override
    public SuggestionItem getPermissionItem() {
        return ActionType.RequestSpamPermission.getItem();
    }

    @Override
    public boolean isPermissionRequired() {
        // The permission is needed while the spam permission check reports Warning or anything
        // more serious.
        return PermissionCheckItem.SpamPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning);
    }

    @Override
    public BasePageFragment getCurrentChildPage() {
        // Returns the adapter's page at the pager's current index.
        return (BasePageFragment) this.pagerAdapter.getItem(this.mViewPager.getCurrentItem());
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_spam;
    }

    @Override
    public int getTabTitleResId() {
        return R.string.page_tab_title_spam;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_spam;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // A null root is returned as it is, before ButterKnife binding, which needs a view.
        if (root == null) {
            return null;
        }
        ButterKnife.bind(this, root);
        if (getActivity() instanceof SubPageActivity) {
            ((SubPageActivity) getActivity()).showToolbarBottomLine(false);
        }
        // The list is filled only while empty, so a recreated view reuses the same two page
        // instances instead of adding duplicates.
        if (this.pages.isEmpty()) {
            this.pages.add((BasePageFragment) Fragment.instantiate(getContext(), SpamBlockedHistoryFragment.class.getName()));
            this.pages.add((BasePageFragment) Fragment.instantiate(getContext(), SpamSettingFragment.class.getName()));
        }
        this.pagerAdapter = new PageFragmentAdapter(getChildFragmentManager(), this.pages);
        this.mViewPager.setAdapter(this.pagerAdapter);
        // The offscreen limit equals the page count, 2 here, so neither page is torn down when
        // switching tabs.
        this.mViewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
        this.mViewPager.addOnPageChangeListener(this);
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        for (int i = 0; i < this.mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = this.mTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.activity_main_tab);
                LinearLayout view = (LinearLayout) tabAt.getCustomView();
                if (view != null) {
                    TypefaceTextView textView = (TypefaceTextView) view.findViewById(R.id.tab_text);
                    textView.setText(this.mViewPager.getAdapter().getPageTitle(i));
                    ViewGroup.LayoutParams parentParams = ((LinearLayout) textView.getParent().getParent()).getLayoutParams();
                    int textViewWidth = ViewUtilsKt.measureStringWidth(textView);
                    // Tab width is the measured text width plus the padding on both sides, set on
                    // the text view's grandparent. For example, 120 px of text with 16 px padding
                    // gives 152 px.
                    parentParams.width = textViewWidth + (((int) getResources().getDimension(R.dimen.tab_view_text_view_padding)) * 2);
                }
            }
        }
        TabLayout.Tab tab = this.mTabLayout.getTabAt(this.mViewPager.getCurrentItem());
        if (!(tab == null || tab.getCustomView() == null)) {
            tab.getCustomView().setSelected(true);
        }
        // Calling onPageSelected(0) directly applies the initial fonts and the first tab's action
        // without depending on the pager to report a change.
        this.mViewPager.setCurrentItem(0);
        onPageSelected(0);
        Bundle bundle = getArguments();
        if (bundle == null || !bundle.containsKey(EXTRA_SELECTED_FRAGMENT)) {
            return root;
        }
        // The value must be a Class. The loop selects the first page whose runtime class equals
        // it, returns at once on null and leaves page 0 when nothing matches.
        Class cls = (Class) bundle.get(EXTRA_SELECTED_FRAGMENT);
        for (int i2 = 0; i2 < this.pagerAdapter.getCount(); i2++) {
            if (cls != null) {
                if (cls.equals(this.pagerAdapter.getItem(i2).getClass())) {
                    this.mViewPager.setCurrentItem(i2);
                    return root;
                }
            } else {
                return root;
            }
        }
        return root;
    }

    @Override
    public void onEvent(Event event) {
        // Matches pages the same way onCreateView does, using the bundle under IntentExtra. A
        // bundle without the key yields null and selects nothing.
        if (event.type == EventType.RefreshPageFragment && event.params.containsKey(ParamKey.IntentExtra)) {
            Class cls = (Class) ((Bundle) event.params.get(ParamKey.IntentExtra)).get(EXTRA_SELECTED_FRAGMENT);
            for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
                if (cls != null) {
                    if (cls.equals(this.pagerAdapter.getItem(i).getClass())) {
                        this.mViewPager.setCurrentItem(i);
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * The scroll callbacks are required by the listener interface and do nothing here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each selection first asks the main activity to refresh its menu items, then bolds the
        // selected tab's text and sets every other tab to regular.
        EventBuses.postTo(EventType.RequestUpdateMenuItem, EventTarget.toMainActivity);
        for (int i = 0; i < this.mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.mTabLayout.getTabAt(i);
            if (tab != null) {
                LinearLayout customView = (LinearLayout) tab.getCustomView();
                if (customView != null) {
                    if (i == position) {
                        FontStyle.Bold.assignTo((TextView) customView.findViewById(R.id.tab_text));
                    } else {
                        FontStyle.Regular.assignTo((TextView) customView.findViewById(R.id.tab_text));
                    }
                }
            }
        }
        // Position 0 starts BlockListAction, position 1 starts RegisterListAction, and any other
        // position starts nothing.
        switch (position) {
            case 0:
                new BlockListAction().startAction(new Event(EventType.OnBtnClicked));
                return;
            case 1:
                new RegisterListAction().startAction(new Event(EventType.OnBtnClicked));
                return;
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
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
    public void onResume() {
        super.onResume();
    }
}
