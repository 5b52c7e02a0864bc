/*
 * Handles clicks in the shortcut guide dialog. Action 0 toggles the dialog's checkbox. Any other
 * action opens the guide link string resource in a VIEW activity as a new task.
 */
package app.guide.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvira.alyac.R;
import com.safedk.android.utils.Logger;

public final class GuideClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 toggles the checkbox, and every other value opens the link.
     */
    public final int actionId;
    public final ShortcutGuideDialog owner;

    public GuideClickListener(ShortcutGuideDialog shortcutGuideDialog, int i) {
        this.actionId = i;
        this.owner = shortcutGuideDialog;
    }

    @Override
    public final void onClick(View view) {
        ShortcutGuideDialog shortcutGuideDialog = this.owner;
        switch (this.actionId) {
            case 0:
                shortcutGuideDialog.getMCheckBox().toggle();
                return;
            default:
                // The link is read from the dialog's context each time, so it follows the current
                // locale's string resource.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(shortcutGuideDialog.getContext().getString(R.string.oreo_shortcut_guide_link)));
                // FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NEW_TASK lets the start succeed even when the dialog's context is not an
                // activity.
                startActivityLogged(shortcutGuideDialog.getContext(), intent);
                return;
        }
    }

    /**
     * Logs the call first, so a null intent is still logged but nothing is started.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
