package app.noti.content;

import android.content.Context;

import app.event.ParamKey;
import app.event.ParamMap;
import app.history.NotificationHistoryDb;
import app.notification.action.DefaultNotificationAction;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import app.alrito.NotiSelvezaDetectedModel;
import intents.ActionType;
import notification2.NotificationTouchListener;

import com.dorvira.alyac.R;

/**
 * Selveza analysis result, read from NotificationHistoryDb by the id under
 * ParamKey.SelvezaModelID, with 0 when absent. eventParameter must not be null. The returned
 * model is used without a null check.
 */
public class SelvezaResultNotification extends BaseNotification {

    /**
     * The notificationId argument is accepted but not kept.
     */
    public SelvezaResultNotification(EventType notificationId) {}

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        NotiSelvezaDetectedModel selvezaDetectedModel = NotificationHistoryDb.getDetectedItem(eventParameter.getLong(ParamKey.SelvezaModelID, 0L));

        // Progressing and unsuccessful analyses share the common icon. A successful one shows done
        // only at level 0, and danger at any other level.
        if (selvezaDetectedModel.isAnalysisProgressing()) {
            return R.drawable.ico_noti_l_common;
        } else if (selvezaDetectedModel.isAnalysisSuccess()) {
            return (selvezaDetectedModel.level == 0) ? R.drawable.ico_noti_l_done : R.drawable.ico_noti_l_danger;
        } else {
            return R.drawable.ico_noti_l_common;
        }
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.noti_selveza_result_title);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        NotiSelvezaDetectedModel selvezaDetectedModel = NotificationHistoryDb.getDetectedItem(eventParameter.getLong(ParamKey.SelvezaModelID, 0L));

        // The text tests reportStatus == 4, not isAnalysisSuccess. So once no longer progressing,
        // any other report status gets the failure text, as it gets the common icon.
        if (selvezaDetectedModel.isAnalysisProgressing()) {
            return context.getString(R.string.noti_selveza_result_delay_content);
        } else if (selvezaDetectedModel.reportStatus == 4) {
            //noinspection ConstantConditions
            return selvezaDetectedModel.level == 0 ? context.getString(R.string.noti_selveza_result_safe_content) :
                    context.getString(R.string.noti_selveza_result_danger_content);
        } else {
            return context.getString(R.string.selveza_analysis_fail);
        }
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowNotiSelvezaPage);
    }
}
