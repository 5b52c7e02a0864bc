/*
 * A menu action whose only effect is to open the drawer recommendation dialog through
 * GuidePromptHelper. It uses a Context injected from the app component when the action is
 * constructed.
 */
package app.action.items;

import android.content.Context;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.home.ComponentHolder;
import app.notify.GuidePromptHelper;
import com.dorvira.alyac.event.Event;
import intents.ActionType;

public class DrawerRecommendationAction extends SuggestionItem {
    public Context context;

    public DrawerRecommendationAction() {
        // Fills context before first use; doStartAction hands the field straight to the dialog
        // helper.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public final void doStartAction(Event event) {
        GuidePromptHelper.showDrawerRecommendationDialog(this.context);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.DrawerRecommendation;
    }
}
