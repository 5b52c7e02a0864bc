/*
 * Background task that sends user attributes to AnalyticsAction.updateUserAttributes, with
 * UserAttributesRunnable as the completion action that finishes the task.
 */
package app.messaging;

import android.content.Context;

import org.json.JSONObject;

import app.telrivio.FileUtil;

public final class SetUserAttributesTask extends InAppTask {
    public final JSONObject attributes;
    public final Context context;

    public SetUserAttributesTask(Context context, JSONObject jSONObject) {
        super("setUserAttributes");
        this.context = context;
        this.attributes = jSONObject;
    }

    @Override
    public void run() {
        try {
            AnalyticsAction.updateUserAttributes(this.context, this.attributes, new UserAttributesRunnable(this));
        } catch (Exception e) {
            FileUtil.handleError(e);
            // Finishing here ends the task even when the update call throws, rather than waiting
            // on the runnable.
            finish();
        }
    }
}
