package app.dispatch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.MainActivity;

import app.analytics2.AppNotifier;
import app.notification.channel.ItemCategory;

/**
 * Runs one of several callbacks, chosen by {@code action}, on {@code target} with {@code argument}.
 */
public final class CallbackDispatcher implements Runnable {
    /**
     * Any action without a case throws IllegalArgumentException. target and argument must have the
     * types the chosen case casts to, or run() throws ClassCastException.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is action, target, argument, unlike IntCallbackDispatcher.
     */
    public CallbackDispatcher(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 13:
                Context activityContext = (MainActivity) this.target;
                TextView textView = (TextView) this.argument;
                String moveTab = MainActivity.MAIN_MOVE_TAB;
                activityContext.getClass();
                // A null view is ignored. A count of 0 or less hides it (8 is View.GONE). 100 or
                // more shows the over-limit string; 7 shows "7". 0 is View.VISIBLE.
                if (textView != null) {
                    int channelNotificationCount = AppNotifier.INSTANCE.getChannelNotificationCount(ItemCategory.NoticeRegisterPush.name());
                    if (channelNotificationCount <= 0) {
                        textView.setVisibility(8);
                        return;
                    }
                    if (channelNotificationCount >= 100) {
                        textView.setText(activityContext.getString(R.string.badge_count_over_limit));
                    } else {
                        textView.setText(String.valueOf(channelNotificationCount));
                    }
                    textView.setVisibility(0);
                    return;
                }
                return;
            default:
                throw new IllegalArgumentException("No callback of action " + action);
        }
    }
}
