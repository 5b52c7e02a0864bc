/*
 * Base for suggestion cards that run a child action and can be dismissed for three days. Each
 * constructor injects the Context, opens a SharedPreferences file and installs a priority checker
 * that reads IGNORE_START_TIME from that file. onCancel writes that value, getUiState records the
 * last bind time, and doStartAction tags the event before starting the child action.
 */
package intents;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.CallSuper;

import app.actions.PermissionAware;
import app.actions.PriorityCallbackItem;
import app.actions.PriorityChecker;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.home.ComponentHolder;
import app.event.ParamKey;

import com.dorvira.alyac.event.Event;

import java.util.EnumSet;
import java.util.concurrent.TimeUnit;

import safety.issue.Issue;
import safety.issue.IssueStatus;
import app.actions.Priority;

public abstract class SuggestCard extends PriorityCallbackItem implements CancelListener {
    public final SharedPreferences prefs;
    /**
     * Three days is 259,200,000 ms. A card dismissed at T is NotImportant at T+2 days and follows
     * its normal checker again at T+4 days.
     */
    public final long ignoreDurationMillis = TimeUnit.DAYS.toMillis(3);

    public Context context;

    public SuggestCard(PriorityChecker priorityChecker) {
        super(null);
        // Injection must come first, because prefs below reads context, which is null until
        // injected.
        ComponentHolder.Companion.getComponent().inject(this);
        this.priorityChecker = new DelayedPriorityChecker(this, priorityChecker);
        // Every card built this way shares the SuggestPreference file, so one dismissal time
        // applies to all of them.
        prefs = context.getSharedPreferences("SuggestPreference", Context.MODE_PRIVATE);
    }

    public SuggestCard(Issue issue, Priority priority) {
        super(null);
        ComponentHolder.Companion.getComponent().inject(this);
        this.priorityChecker = new TimedPriorityChecker(this, issue, priority);
        // Here the file is named after the concrete class, which keeps dismissal state separate
        // for each card type.
        prefs = context.getSharedPreferences(getClass().getCanonicalName(), Context.MODE_PRIVATE);
    }

    public abstract SuggestionItem getAction();

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void doStartAction(Event event) {
        event.params.put(ParamKey.IsSuggestionCard, Boolean.TRUE);
        getAction().startAction(event);
        super.doStartAction(event);
    }

    @CallSuper
    @Override
    public EnumSet<UiState> getUiState() {
        prefs.edit().putLong("LAST_LAYOUT_BIND", System.currentTimeMillis()).apply();

        // A permission issue at Warning or worse hides the close button, so only the action button
        // remains.
        if (getAction() instanceof PermissionAware) {
            if (((PermissionAware) getAction()).getPermissionIssue().getStatus()
                    .equalMoreSeriousThan(IssueStatus.Warning))
                return EnumSet.of(UiState.BottomButtonIsAction);
        }

        return EnumSet.of(UiState.BottomButtonIsAction, UiState.BottomButtonIsClose);
    }

    @CallSuper
    @Override
    public void onCancel(Context context) {
        prefs.edit().putLong("IGNORE_START_TIME", System.currentTimeMillis()).apply();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }
}
