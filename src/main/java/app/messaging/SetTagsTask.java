/*
 * Background task that sends a JSON object of tags to AnalyticsAction.updateDevice;
 * SetTagsCallback finishes the task once the update succeeds.
 */
package app.messaging;

import android.content.Context;

import org.json.JSONObject;

import app.telrivio.FileUtil;

public final class SetTagsTask extends InAppTask {
    public final Context context;
    public final JSONObject tags;

    public SetTagsTask(Context context, JSONObject jSONObject) {
        super("setTags");
        this.tags = jSONObject;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            JSONObject jSONObject = new JSONObject();
            // The tags are nested under a tags key, e.g. {"a":1} is sent as {"tags":{"a":1}}.
            jSONObject.put("tags", this.tags);
            AnalyticsAction.updateDevice(this.context, jSONObject, new SetTagsCallback(this));
        } catch (Exception e) {
            FileUtil.handleError(e);
        }
    }
}
