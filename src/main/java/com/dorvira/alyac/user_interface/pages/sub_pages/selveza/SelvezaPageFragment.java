/*
 * Permission-gated page that hosts a non-swipeable pager with matching tabs. onCreateView binds
 * the pager and tab layout, adds one detected-history page the first time, and connects the
 * adapter. It gives each tab a custom view sized to its text, then selects page 0 and calls
 * onPageSelected directly. onPageSelected asks the main activity to update its menu, makes the
 * chosen tab's text bold, and on page 0 starts SelvezaStartAction. The permission is required
 * while the denied-permission item reports Warning or a more serious status.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.navigation.BasePageFragment;
import app.navigation.PermissionGatedFragment;
import app.navigation.PageFragmentAdapter;
import pagebase.PageContainer;
import app.ad.list.TabTitled;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.ViewUtilsKt;

import app.event.EventListener;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.NonSwipeableViewPager;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import com.google.android.material.tabs.TabLayout;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import app.font.FontStyle;

import app.event.EventType;

import intents.ActionType;
import event.bus.EventTarget;
import event.bus.EventBuses;

import safety.issue.IssueStatus;

import permissions.PermissionCheckItem;

import analytics.ActionAnnotation;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
public class SelvezaPageFragment extends PermissionGatedFragment implements EventListener, PageContainer, TabTitled, ViewPager.OnPageChangeListener {

    /**
     * Rebuilt on each onCreateView; getCurrentChildPage reads through it.
     */
    public PageFragmentAdapter pagerAdapter;

    @BindView(R.id.pager)
    NonSwipeableViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * Lives on the fragment rather than the view, so a recreated view reuses the page already in
     * the list.
     */
    public final ArrayList<BasePageFragment> pageList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_selveza;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_selveza;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // With no view from the superclass there is nothing to bind, so creation stops here.
        if (view == null) return null;
        // Must run before any use of mViewPager or mTabLayout below, because it assigns them.
        ButterKnife.bind(this, view);
        if (getActivity() instanceof SubPageActivity) {
            ((SubPageActivity) getActivity()).showToolbarBottomLine(false);
        }

        // The empty check stops a second history page being added when the view is created again.
        if(pageList.isEmpty()) {
            pageList.add(((BasePageFragment) Fragment.instantiate(getContext(), SelvezaDetectedHistoryFragment.class.getName())));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new PageFragmentAdapter(getChildFragmentManager(), pageList);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays alive; with the single page it is
        // 1.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.addOnPageChangeListener(this);

        // Creates one tab per adapter page; the loop below then replaces each tab's content with a
        // custom view titled from the adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.activity_main_tab);
                LinearLayout tabLayout = (LinearLayout) tab.getCustomView();
                if (tabLayout != null) {
                    TextView tabTextView = tabLayout.findViewById(R.id.tab_text);
                    tabTextView.setText(mViewPager.getAdapter().getPageTitle(i));
                    // 탭 뷰의 너비를 텍스트 폭과 좌우 패딩에 맞춤
                    ViewGroup.LayoutParams layoutParams = ((LinearLayout) tabTextView.getParent().getParent()).getLayoutParams();
                    int textWidth = ViewUtilsKt.measureStringWidth(tabTextView);
                    // The dimension is cut to an int before doubling, so 16.5 px becomes 16 and
                    // then 32, and a 120 px text gives a width of 152.
                    int padding = (int) getResources().getDimension(R.dimen.tab_view_text_view_padding) * 2;
                    layoutParams.width = padding + textWidth;
                }
            }
        }

        // Marks the current tab's custom view as selected so it shows that state before any page
        // change happens.
        TabLayout.Tab tabLayout = mTabLayout.getTabAt(mViewPager.getCurrentItem());
        if (tabLayout != null && tabLayout.getCustomView() != null) {
            tabLayout.getCustomView().setSelected(true);
        }

        mViewPager.setCurrentItem(0);
        // Called directly so the first page gets the same menu update, bold font and start action
        // as a page the user selects.
        onPageSelected(0);

        return view;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public BasePageFragment getCurrentChildPage() {
        // Casts the adapter's item at the pager's current position; with one page, that is the
        // history fragment.
        return (BasePageFragment) pagerAdapter.getItem(mViewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Posted on every selection, including the direct call from onCreateView.
        EventBuses.postTo(EventType.RequestUpdateMenuItem, EventTarget.toMainActivity);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                LinearLayout tabLayout = (LinearLayout) tab.getCustomView();
                if (tabLayout != null) {
                    // The tab at the selected position is bold and every other tab is regular;
                    // with position 0 and a single tab, that tab is bold.
                    if (i == position) {
                        FontStyle.Bold.assignTo((TextView) tabLayout.findViewById(R.id.tab_text));
                    } else {
                        FontStyle.Regular.assignTo((TextView) tabLayout.findViewById(R.id.tab_text));
                    }
                }
            }
        }

        // Only the first page starts the action, passing it an OnBtnClicked event.
        if (position == 0) {
            new SelvezaStartAction().startAction(new Event(EventType.OnBtnClicked));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getTabTitleResId() {
        return R.string.page_tab_title_selveza;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    /**
     * Adds no members, so its behaviour comes from ActionItem; as a non-static inner class, each
     * instance also holds a reference to this fragment.
     */
    @ActionAnnotation
    public class SelvezaStartAction extends ActionItem {

    }

    @Override
    public final boolean isPermissionRequired() {
        // True when the SelvezaPermissionDenied status compares as Warning or more serious through
        // equalMoreSeriousThan.
        return PermissionCheckItem.SelvezaPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning);
    }

    @Override
    public final SuggestionItem getPermissionItem() {
        // The suggestion shown for the gate comes from ActionType.RequestNotiSelvezaPermission.
        return ActionType.RequestNotiSelvezaPermission.getItem();
    }
}
