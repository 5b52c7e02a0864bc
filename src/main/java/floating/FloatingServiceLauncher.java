/*
 * Starts the floating overlay service for a FloatingView. When the app may not draw overlays, it
 * returns null instead and can show a toast built from the view's string resource and format
 * arguments. Otherwise any running instance is stopped, and the view is passed to a new start as a
 * serializable extra under the key floating_view_data, which the service reads back.
 */
package floating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dorvira.alyac.ui.floating.FloatingService;

import app.util4.PermissionUtils;

public class FloatingServiceLauncher {

    public static String resolveRejectPermissionToastMessage(Context context, FloatingView floatingView) {
        int floatingViewRejectPermissionStringRes = floatingView.rejectPermissionStringRes();

        // A zero resource id means no message is configured, so null is returned.
        if(floatingViewRejectPermissionStringRes == 0) {
            return null;
        }

        String displayingMessage = null;

        int[] formatArgs = floatingView.rejectPermissionToastFormatArgs();

        if(formatArgs == null || formatArgs.length == 0) {
            displayingMessage = context.getString(floatingViewRejectPermissionStringRes);
        } else {
            // Each int is boxed into an Object so getString treats the values as format arguments;
            // for example {3} fills a %1$d placeholder with 3.
            Object[] formatArguments = new Object[formatArgs.length];
            for(int i = 0; i < formatArgs.length; i++) {
                formatArguments[i] = formatArgs[i];
            }
            displayingMessage = context.getString(floatingViewRejectPermissionStringRes, formatArguments);
        }

        return displayingMessage;
    }

    public static Intent startService(Context context, FloatingView floatingView) {

        if (!PermissionUtils.canDrawOverlays(context)) {

            if(floatingView.isRejectPermissionShowToast()) {
                if(floatingView.rejectPermissionStringRes() != 0) {
                    String toastMessage = resolveRejectPermissionToastMessage(context, floatingView);
                    // The toast is posted to the main looper, so it is shown on the UI thread
                    // whichever thread called this method.
                    new Handler(Looper.getMainLooper()).post( new ToastRunnable(context, toastMessage));
                }
            }

            return null;
        }

        if (context != null) {
            // Stopping first means a running instance is replaced by one that shows the new view.
            context.stopService(new Intent(context.getApplicationContext(), FloatingService.class));
        }

        Intent intent = new Intent(context.getApplicationContext(), FloatingService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("floating_view_data", floatingView);
        intent.putExtras(bundle);

        context.startService(intent);

        return intent;
    }
}
