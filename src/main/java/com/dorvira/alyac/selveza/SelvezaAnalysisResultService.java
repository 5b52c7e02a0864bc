/*
 * Turns one analysis result, passed as a parcelable extra, into a status notification. Tapping the
 * notification opens a dialog activity with that result. The result code picks both the message
 * and the notification style. Notification ids rotate through a fixed window stored in shared
 * preferences, so later results replace the oldest ones. The service stops itself after every
 * command, whether or not an item arrived.
 */
package com.dorvira.alyac.selveza;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.dorvira.alyac.R;
import com.dorvira.alyac.types.AYSelvezaItem;
import com.dorvira.alyac.ui.dialog.SelvezaAnalysisDialogActivity;
import com.dorvira.alyac.ui.helper.NotificationBuilders;

public class SelvezaAnalysisResultService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AYSelvezaItem selvezaItem = intent.getParcelableExtra("SELVEZA_ITEM");

        if (selvezaItem != null) {
            String msg = null;
            // Result 0 uses style 1 and results 1 and 2 keep style 3. Any other result uses style
            // 0 with a null message, but it is still posted.
            int notificationType = 3;
            switch (selvezaItem.getAnalysisResult()) {
                case 0:
                    msg = getString(R.string.selveza_analysis_result_safe_message);
                    notificationType = 1;
                    break;
                case 1:
                    msg = getString(R.string.selveza_analysis_result_delay_message);
                    break;
                case 2:
                    msg = getString(R.string.selveza_analysis_result_danger_message);
                    break;
                default:
                    notificationType = 0;
                    break;
            }

            Intent dialogIntent = new Intent(SelvezaAnalysisResultService.this, SelvezaAnalysisDialogActivity.class);
            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            dialogIntent.putExtra("NEW_SELVEZA_ITEM", selvezaItem);

            // The remainder lies strictly between -Integer.MAX_VALUE and Integer.MAX_VALUE, so the
            // int cast below is exact. For example, messageId 2147483650 gives request code 3.
            long requestCode = selvezaItem.getMessageId() % Integer.MAX_VALUE;

            // FLAG_CANCEL_CURRENT drops an earlier pending intent with the same request code, so
            // the dialog receives this item rather than a stale extra.
            PendingIntent pendingIntent = PendingIntent.getActivity(SelvezaAnalysisResultService.this, (int) requestCode, dialogIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder =
                    NotificationBuilders.newBuilder(SelvezaAnalysisResultService.this, notificationType);
            mBuilder.setContentIntent(pendingIntent);

            Notification notification = mBuilder.setContentTitle(getString(R.string.app_title))
                    .setTicker(msg)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .build();


            SharedPreferences sharedPreferences = getSharedPreferences("SELVEZA_PREFERENCE_NAME", MODE_PRIVATE);
            // Ids cycle through 20736..20991, which is 256 values. The first call yields 20737. A
            // stored 20991 becomes 20992, which wraps back to 20736, replacing whatever
            // notification last used that id.
            int id = sharedPreferences.getInt("SELVEZA_PREFERENCE_NOTIFICATION_ID", 20736) + 1;
            if (id >= 20992)
                id = 20736;

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("SELVEZA_PREFERENCE_NOTIFICATION_ID", id);
            editor.apply();

            String logMessage = "notificationId : " + id;

            notificationManager.notify(id, notification);
        }
        // Runs even when the item is missing, so no instance lingers between results.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }
}
