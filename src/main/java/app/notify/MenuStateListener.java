/*
 * Keeps the overflow menu item in step with a HasUiState source: on each state change it enables
 * or disables the item and recolors its title. The state is read from stateful, not from the
 * SuggestionItem passed in.
 */
package app.notify;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.actions.UiStateListener;
import app.resource.ResourceUtils;

import com.dorvira.alyac.R;

public final class MenuStateListener implements UiStateListener {
    public final HasUiState stateful;
    public final MenuItem item;
    public final Menu menu;
    public final Activity activity;

    public MenuStateListener(HasUiState stateful, MenuItem item, Menu menu, Activity activity) {
        this.stateful = stateful;
        this.item = item;
        this.menu = menu;
        this.activity = activity;
    }

    @Override
    public void onUiStateChanged(SuggestionItem item) {
        boolean isDisabled = stateful.getUiState().contains(UiState.Disabled);
        this.item.setEnabled(!isDisabled);

        // The title is read from the menu's overflow item but written to item; setActionBarMenu
        // passes that same overflow item, so its own text gets the new color.
        MenuItem menuItem = this.menu.findItem(R.id.action_overflow);
        CharSequence charSequence = menuItem.getTitle();
        SpannableString spannableString = new SpannableString(charSequence);
        int colorId = !isDisabled ? R.color.progress_fragment_solve_button_normal : R.color.progress_fragment_solve_button_disabled;
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(this.activity, colorId)), 0, charSequence.length(), 0);
        this.item.setTitle((CharSequence) spannableString);
    }
}
