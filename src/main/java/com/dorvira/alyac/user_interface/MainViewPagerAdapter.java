package com.dorvira.alyac.user_interface;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import d.o.d.p_2;
import d.o.d.w;

import app.log.Logger2;
import app.actions.AppInjector;
import app.common.core.ui.data.prefs.HomeGuidePreferences;
import app.common.core.ui.page.MainPage;
import app.common.core.ui.page.tab.TabTitledPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 메인화면의 View Pager를 채우는 Adapter이며
 * 여기에 추가되는 모든 fragment들은 {@link MainPage} 의 하위 class 이어야 한다.
 */
public class MainViewPagerAdapter extends w {
    public Context context;
    // 현재 페이지에 적용되는 fragment의 class.
    public List<Class<? extends MainPage>> pageClasses;
    // 현재 fragment 변수들
    public HashMap<Class<? extends MainPage>, MainPage> fragments = new HashMap<>();

    // setItems에서 새로 추가된 위치와 변경된 위치를 기록한다.
    public Set<Integer> newPositions = new HashSet<>();
    public List<Integer> changedPositions = new ArrayList<>();

    public MainViewPagerAdapter(p_2 fm) {
        super(fm);
        AppInjector.getComponent().inject(this);
    }

    /**
     * 특정 위치의 fragment를 반환한다.
     *
     * @param position 위치
     * @return 위치에 있는 fragment
     */
    public MainPage getFragment(int position) {
        return fragments.get(pageClasses.get(position));
    }

    public void destroy() {
        fragments.clear();
    }

    /**
     * {@link Class}에 일치하는 {@link MainPage}의 존재 여부를 반환한다.
     *
     * @return {@link Class}와 일치하는 {@link MainPage}가 있으면 true, 아니면 false.
     */
    public Boolean findFragmentPage(Class<? extends MainPage> page) {
        for (Class<? extends MainPage> pageClass : pageClasses) {
            if (pageClass.equals(page)) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@link NullPointerException}, {@link IllegalStateException} 이 발생하면 로그만 남기고 무시한다.
     *
     * @param container 컨테이너
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException | IllegalStateException e) {
            Logger2.exception(e);
        }
    }

    /**
     * 아이템의 총 개수를 반환한다.
     *
     * @return 아이템 개수
     */
    @Override
    public int getCount() {
        return pageClasses.size();
    }

    /**
     * Returning POSITION_NONE for every object makes each notifyDataSetChanged drop all pages and
     * request them again through getItem, instead of keeping fragments at their old positions.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // Pages are created lazily, one instance per class, and reused until fragments is
            // cleared. Every MainPage class therefore needs a public no-argument constructor.
            if (!fragments.containsKey(pageClasses.get(position))) {
                MainPage page = pageClasses.get(position).newInstance();
                fragments.put(pageClasses.get(position), page);
            }
            return getFragment(position);
        } catch (Exception e) {
            // Any failure, including an out-of-range position, yields null. getPageTitle turns
            // that into an empty title.
            return null;
        }
    }

    public List<Class<? extends MainPage>> getItems() {
        return pageClasses;
    }

    /**
     * 아이템의 타이틀을 반환한다.
     *
     * @param position 아이템 위치
     * @return 아이템 타이틀
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (position < getCount()) {
            // Asking for a title can create the page fragment as a side effect.
            Fragment fragment = getItem(position);

            if (fragment == null) {
                return "";
            } else if (fragment instanceof TabTitledPage) {
                return context.getString(((TabTitledPage) fragment).getTabTitleResId());
            } else {
                return context.getString(((MainPage) fragment).getTitleStringId());
            }
        }

        return "";
    }

    /**
     * 현재 fragments들과 다른지 체크한다.
     *
     * @param targetItems 비교할 {@code List<Class<? extends MainPage>>} 타입 fragments
     * @return 다르면 true, 같으면 false
     */
    public boolean isChanged(List<Class<? extends MainPage>> targetItems) {
        // List equality is order-sensitive, so the same classes in a different order count as
        // changed.
        return !targetItems.equals(pageClasses);
    }

    /**
     * 페이지 목록을 교체하고 {@link HomeGuidePreferences#setFragmentPageNameList(List)} 에 전달한다.
     *
     * @param items 새로 적용할 {@code List<Class<? extends MainPage>>} 타입 pageClasses
     */
    public void setItems(List<Class<? extends MainPage>> items) {
        changedPositions.clear();

        for (int i = 0; i < items.size(); i++) {
            // Example: old [A, B] and new [A, C, B] give changedPositions [1, 2] and newPositions
            // {1}.
            if (pageClasses.size() <= i || !pageClasses.get(i).equals(items.get(i))) {
                changedPositions.add(i);
            }
            // This compares against the old list, so it must run before pageClasses is replaced
            // below.
            if (!pageClasses.contains(items.get(i))) {
                newPositions.add(i);
            }
        }

        // Clearing the cache makes getItem build every page from the new list.
        fragments.clear();

        pageClasses = items;
        HomeGuidePreferences.INSTANCE.setFragmentPageNameList(items);

        // Notify only after pageClasses and the cache are updated, so getCount and getItem read
        // the new list.
        notifyDataSetChanged();
    }
}
