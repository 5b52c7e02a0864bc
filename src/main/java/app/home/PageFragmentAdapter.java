/*
 * ViewPager adapter over a list of page-fragment classes. getItem creates each page by reflection
 * on first use and caches it per class. getItemPosition returns POSITION_NONE, so every
 * notifyDataSetChanged rebuilds all pages. setItems compares a new class list with the old one,
 * records changed and newly added positions, clears the cache and notifies the pager. Titles and
 * icons are read from the cached pages.
 */
package app.home;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.ad.list.TabTitled;
import app.dorrivan.BenefitFragment;
import app.fishing.ui.BaseBindingFragment;
import app.log.Logger2;
import app.navigation.BasePageFragment;
import app.navigation.TabBindingFragment;

public class PageFragmentAdapter extends FragmentStatePagerAdapter {

  public Context context;
  /** 객체 캐시 목록 */
  public final HashMap<Class<? extends BasePageFragment>, BasePageFragment> pageCache = new HashMap<>();
  /** 페이지 목록 */
  public List<Class<? extends BasePageFragment>> items;
  /** 새로 추가된 페이지 인덱스 */
  public final HashSet<Integer> newIndices = new HashSet<>();
  /** 바뀐 페이지 인덱스 */
  public final ArrayList<Integer> changedIndices = new ArrayList<>();

  public PageFragmentAdapter(FragmentManager fragmentManager) {
    // Only the current page is resumed; the other pages stay at STARTED.
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

    // Injection fills items and context here, and getCount and getItem dereference items.
    ComponentHolder.Companion.getComponent().inject(this);
  }

  /**
   * Returns null when getItem has not yet instantiated the class at position, or after the cache
   * was cleared.
   */
  public final BasePageFragment getPage(int position) {
    return pageCache.get(items.get(position));
  }

  @Override
  public Fragment getItem(int position) {
    try {
      // Pages are built with their no-argument constructor through newInstance. Any failure,
      // including an out-of-range position, is caught and getItem returns null.
      if (!pageCache.containsKey(items.get(position))) {
        pageCache.put(items.get(position), items.get(position).newInstance());
      }
      return getPage(position);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Return the number of views available.
   */
  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public int getItemPosition(@NonNull Object objectToCheck) {
    // POSITION_NONE makes the pager treat every existing page as gone on notifyDataSetChanged, so
    // a list set by setItems is rebuilt fully instead of reusing fragments by position.
    return PagerAdapter.POSITION_NONE;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // getItem instantiates the page if needed. TabTitled pages supply their own title resource and
    // other pages use getTitleStringId; an out-of-range position or a null page gives an empty
    // title.
    if (position < getCount()) {
      BasePageFragment pageFragment = (BasePageFragment) getItem(position);
      if (pageFragment != null) {
        if (pageFragment instanceof TabTitled) {
          return context.getString(((TabTitled) pageFragment).getTabTitleResId());
        } else {
          return context.getString(pageFragment.getTitleStringId());
        }
      }
    }
    return "";
  }

  @Override
  public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    // Saved adapter state is intentionally not restored.
  }

  /**
   * Drops the cached instances; getPage returns null until getItem recreates them.
   */
  public void destroy() {
    pageCache.clear();
  }

  public int getPageIcon(int position) {
    // Returns 0, meaning no icon resource, for out-of-range positions and for pages that are
    // neither TabBindingFragment nor BaseBindingFragment.
    if (position < getCount()) {
      BasePageFragment pageFragment = (BasePageFragment) getItem(position);
      if (pageFragment != null) {
        if (pageFragment instanceof TabBindingFragment) {
          return ((TabBindingFragment) pageFragment).tabIconResId();
        } else if (pageFragment instanceof BaseBindingFragment) {
          return ((BaseBindingFragment) pageFragment).tabIconResId();
        }
      }
    }
    return 0;
  }

  /**
   * Scans the list linearly, comparing classes with equals, and returns a boxed Boolean.
   */
  public Boolean findFragmentPage(
      Class<? extends BasePageFragment> targetClassName) {
    for (Class<? extends BasePageFragment> fragment : items) {
      if (fragment.equals(targetClassName)) return Boolean.TRUE;
    }
    return Boolean.FALSE;
  }

  public List<Class<? extends BasePageFragment>> getItems() {
    return items;
  }

  /**
   * List equality compares the size and each class in order, so a reordering counts as a change.
   */
  public boolean isChanged(List<Class<? extends BasePageFragment>> newItems) {
    return !newItems.equals(items);
  }

  public void setItems(List<Class<? extends BasePageFragment>> newItems) {
    changedIndices.clear();
    newIndices.clear();

    // Positions beyond the old size count as changed. For example, old [A,B,C] and new [A,C,D]
    // give changed {1,2} and new {2}: C already existed, but D did not.
    for (int index = 0; index < newItems.size(); index++) {
      if (items.size() <= index || !items.get(index).equals(newItems.get(index))) {
        changedIndices.add(index);
      }
      if (!items.contains(newItems.get(index))) {
        newIndices.add(index);
      }
    }

	  // Clearing the cache makes pages be re-created for the new list, in step with the
	  // POSITION_NONE rebuild.
	  pageCache.clear();

    items = newItems;
    // items is replaced before notifying because the pager re-reads getCount and getItem during
    // the update.
    notifyDataSetChanged();
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    try {
      // NullPointerException and IllegalStateException from committing the pager's fragment
      // transaction are logged instead of propagating.
      super.finishUpdate(container);
    } catch (NullPointerException | IllegalStateException e) {
      Logger2.exception(e);
    }
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // The pager never removes BenefitFragment pages, so they are left in place when swiped away.
    if (object.getClass() != BenefitFragment.class) super.destroyItem(container, position, object);
  }
}
