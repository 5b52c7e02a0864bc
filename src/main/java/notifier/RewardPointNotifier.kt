package notifier

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.notification.NotificationChannels
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.MainActivity
import fi.RewardRepository
import intents.ActionType
import kotlinx.coroutines.runBlocking

/**
 * The evening reminder of the reward account: when the logged-in user still has today's points
 * not turned into ALYac, a notification says how many and opens the reward main page.
 */
object RewardPointNotifier {

    private const val NOTIFICATION_ID = 0x52504e

    /** Reads the account (blocking: call it off the main thread) and notifies when points are left. */
    @JvmStatic
    fun onRewardPointNotConverted() {
        val info = runBlocking { RewardRepository.fetchRewardInfo() }
        val remaining = info.pointInfo.accumulatedPoint - info.pointInfo.consumedPoint
        if (!info.isLogin || remaining <= 0) {
            return
        }
        val context: Context = MainApplication.getInstance()
        val intent = Intent(context, MainActivity::class.java)
                .putExtra("non_activity_action_name", ActionType.ShowRewardMainPage.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(context, NotificationChannels.ESSENTIAL_FUNCTION_ID)
                .setSmallIcon(R.drawable.btn_quick_alyac_white_24)
                .setContentTitle(context.getString(R.string.reward_point_notification_title))
                .setContentText(context.getString(R.string.reward_point_notification_message, remaining))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(NOTIFICATION_ID, notification)
    }
}
