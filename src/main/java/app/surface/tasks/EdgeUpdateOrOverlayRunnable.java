package app.surface.tasks;

import android.content.Context;
import android.content.Intent;

import androidx.camera.core.processing.SurfaceEdge;

import app.action.items.PermissionOverlayItem;

import com.dorvira.alyac.user_interface.TransParentOverlayActivity;
import com.safedk.android.utils.Logger;

/**
 * Kind 0 sets content and imageSource on a SurfaceEdge as its rotation degrees and target
 * rotation. Any other kind opens the overlay activity for a PermissionOverlayItem, passing the
 * same two ints as extras.
 */
public final class EdgeUpdateOrOverlayRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final int content;
    public final int imageSource;

    public EdgeUpdateOrOverlayRunnable(int content, int imageSource, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.content = content;
        this.imageSource = imageSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Both values are always stored. The edge notifies only if at least one differed.
                ((SurfaceEdge) this.target).updateTransformation(this.content, this.imageSource);
                return;
            default:
                PermissionOverlayItem permissionOverlayItem = (PermissionOverlayItem) this.target;
                Intent intent = new Intent(permissionOverlayItem.getMContext().getApplicationContext(), TransParentOverlayActivity.class);
                intent.putExtra("keys_content", this.content);
                intent.putExtra("keys_img_src", this.imageSource);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context
                // is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(permissionOverlayItem.getMContext(), intent);
        }
    }

    /**
     * Logs the call, then returns without starting anything for a null intent instead of handing
     * null to startActivity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
