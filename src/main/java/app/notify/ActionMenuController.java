/*
 * Binds the action bar overflow item to suggestion actions and runs them when it is tapped.
 * setActionBarMenu styles that item from a MenuConfig and fills menuItemActions. Each entry maps
 * either the overflow item itself or an added submenu entry to a SuggestionItem and its event
 * parameters. checkMenuItem later looks a tapped item up in that map and starts its action.
 * setMainActivitySwitch instead ties the item's switch to the real-time detection item. listener
 * keeps whichever UiStateListener was installed last, and refresh() reuses it.
 */
package app.notify;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.util.Pair;

import app.actions.HasUiState;
import app.actions.StatefulItem;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.actions.UiStateListener;
import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;
import app.event.EventType;
import app.event.ParamMap;
import app.home.MenuConfig;
import app.home.TabStyle;
import app.prefs.CommonPreferences;
import app.settings.ActionRegistry;
import app.util4.VersionChecks;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.HashMap;

public class ActionMenuController {
    public final HashMap<MenuItem, Pair<SuggestionItem, ParamMap>> menuItemActions;
    public UiStateListener listener;

    public ActionMenuController() {
        this.menuItemActions = new HashMap<>();
    }

    /**
     * Set by SwitchStateListener around its own setChecked call, so SwitchCheckedListener ignores
     * that programmatic change instead of starting the action again.
     */
    public boolean suppressCallback = false;

    /**
     * Returns true after starting the mapped action, and false when the item is not in the map or
     * maps to no SuggestionItem.
     */
    public boolean checkMenuItem(Activity activity, MenuItem item) {
        if (this.menuItemActions.containsKey(item)) {
            Pair<SuggestionItem, ParamMap> action = this.menuItemActions.get(item);
            if (action != null && action.first != null) {
                ParamMap eventParam = action.second;
                if (eventParam != null) {
                    // The stored ParamMap is reused on every tap, so its sender is overwritten
                    // each time; a null ParamMap is passed to the Event unchanged.
                    eventParam.setSender(activity != null ? activity.getClass() : null);
                }

                action.first.startAction(new Event(EventType.OnBtnClicked, eventParam));
                return true;
            }
        }

        return false;
    }

    public void refresh() {
        // listener must already have been set by setMainActivitySwitch or setActionBarMenu; it is
        // registered again on the detection item and called once so the UI catches up with that
        // item's state.
        StatefulItem activatedItem = (StatefulItem) ActionRegistry.AntiVirusRealTimeDetect.getItem();
        activatedItem.setStateChangedCallback(listener);
        this.listener.onUiStateChanged(ActionRegistry.AntiVirusRealTimeDetect.getItem());
    }

    public void setMainActivitySwitch(AppCompatActivity activity, Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_overflow);
        TextView statusText = (TextView) menuItem.getActionView().findViewById(R.id.switchText);
        SwitchCompat widget = (SwitchCompat) menuItem.getActionView().findViewById(R.id.switchForActionBar);
        // The switch is set before its checked-change listener is attached on the last line, so
        // this initial state starts no action.
        widget.setChecked(CommonPreferences.INSTANCE.getPackInstallInfo());
        this.listener = new SwitchStateListener(this, statusText, activity, widget);
        this.listener.onUiStateChanged(ActionRegistry.AntiVirusRealTimeDetect.getItem());
        ((StatefulItem) ActionRegistry.AntiVirusRealTimeDetect.getItem()).setStateChangedCallback(this.listener);
        widget.setOnCheckedChangeListener(new SwitchCheckedListener(this));
    }

    public void setActionBarMenu(Activity activity, Menu menu, MenuConfig actionBarMenu) {
        MenuItem resItem = menu.findItem(R.id.action_overflow);
        // An empty item list leaves the menu and the map untouched.
        if (!actionBarMenu.getMenuItems().isEmpty()) {
            Menu subMenu = resItem.getSubMenu();
            if (subMenu != null) {
                subMenu.clear();
            }

            // Icon and ListPopup styles show the resource as an icon, and Text shows it as a title
            // colored over its whole length; other styles change neither.
            if (actionBarMenu.getResType() != TabStyle.Icon && actionBarMenu.getResType() != TabStyle.ListPopup) {
                if (actionBarMenu.getResType() == TabStyle.Text) {
                    SpannableString spannableString = new SpannableString(activity.getString(actionBarMenu.getMenuResourceId()));
                    if (VersionChecks.isMashmallow()) {
                        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(actionBarMenu.getColor(), null)), 0, spannableString.length(), 0);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(actionBarMenu.getColor())), 0, spannableString.length(), 0);
                    }
                    resItem.setTitle(spannableString);
                }
            } else {
                resItem.setIcon(actionBarMenu.getMenuResourceId());
            }

            if (actionBarMenu instanceof HasUiState) {
                HasUiState stateful = (HasUiState) actionBarMenu;
                // The item is enabled unless the UI state contains Disabled; a StatefulItem also
                // gets a MenuStateListener, stored in listener, that repeats this check on later
                // changes.
                resItem.setEnabled(!stateful.getUiState().contains(UiState.Disabled));
                if (stateful instanceof StatefulItem) {
                    MenuStateListener listener = new MenuStateListener(stateful, resItem, menu, activity);
                    this.listener = listener;
                    ((StatefulItem) actionBarMenu).setStateChangedCallback(listener);
                }
            }

            // A single item outside ListPopup style is bound to the overflow item itself, so a tap
            // runs it directly and no submenu entries are added; it takes the first parameter map,
            // or an empty one.
            if (actionBarMenu.getMenuItems().size() == 1 && actionBarMenu.getResType() != TabStyle.ListPopup) {
                ParamMap paramMap = actionBarMenu.getEventParams() == null || actionBarMenu.getEventParams().isEmpty() ? new ParamMap() : actionBarMenu.getEventParams().get(0);
                this.menuItemActions.put(resItem, new Pair<>(actionBarMenu.getMenuItems().get(0), paramMap));
                return;
            }

            if (subMenu == null) {
                return;
            }

            int i = 0;
            for (SuggestionItem suggestionItem : actionBarMenu.getMenuItems()) {
                DisplayItem displayItem = new PageRegistry().get(activity, suggestionItem.getItemType());
                MenuItem item = subMenu.add(Menu.NONE, Menu.NONE, subMenu.size(), displayItem.getTitleText(activity));
                // Each item takes the parameter map at its own index, or a new empty one past the
                // end of the list: three items with two maps give the third item an empty map.
                ParamMap paramMap2 = actionBarMenu.getEventParams() == null || actionBarMenu.getEventParams().size() < i + 1 ? new ParamMap() : actionBarMenu.getEventParams().get(i);
                Pair<SuggestionItem, ParamMap> pair = new Pair<>(suggestionItem, paramMap2);
                this.menuItemActions.put(item, pair);
                i++;
            }
        }
    }
}
