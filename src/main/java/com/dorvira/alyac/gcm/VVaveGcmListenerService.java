/*
 * Receives GCM downstream messages and routes them by sender id. App pushes are parsed into a
 * VVaveMessage and built into a notification here. Icons and tap intents are chosen per message
 * type, and a redirecting notice is stored as the app's emergency notice. The tap is routed
 * through VVaveGcmIntentService with this service passed along as the callback. Selveza messages
 * are parsed into an item, any alarm already pending for it is cancelled, subscribers are told
 * over EventBus and SelvezaAnalysisResultService is started. The callback methods report
 * emergency-notice display and taps to the tracker.
 */
package com.dorvira.alyac.gcm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.SelvezaUpdateEvent;
import com.dorvira.alyac.selveza.SelvezaAnalysisResultService;
import com.dorvira.alyac.selveza.SelvezaPushParser;
import com.dorvira.alyac.types.AYSelvezaItem;
import com.dorvira.alyac.ui.helper.NotificationBuilders;
import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.util.AYTracker;
import com.dorvira.vvave.gcm.GcmCallback;
import com.dorvira.vvave.gcm.NotificationIconException;
import com.dorvira.vvave.gcm.VVaveAction;
import com.dorvira.vvave.gcm.VVaveGcmIntentService;
import com.dorvira.vvave.gcm.VVaveMessage;
import com.dorvira.vvave.gcm.VVaveMessageType;
import com.dorvira.vvave.gcm.VVaveNotifier;
import com.dorvira.vvave.gcm.VVavePreferences;
import com.google.android.gms.gcm.GcmListenerService;

import de.greenrobot.event.EventBus;

import java.util.EnumMap;

/**
 * Handles GCM messages from two senders: app push messages become notifications, and selveza
 * results go to SelvezaAnalysisResultService. Messages from any other sender are ignored.
 */
public class VVaveGcmListenerService extends GcmListenerService implements GcmCallback {

    /**
     * Compared with the from argument; the same value is used to fetch the registration token in
     * VVaveRegistrationIntentService.
     */
    private static final String AL_YAC_V3_SENDER_ID = "YOUR_GCM_SENDER_ID";

    private static final String AL_YAC_SELVEZA_SENDER_ID = "YOUR_SELVEZA_GCM_SENDER_ID";

    @Override
    public final void onMessageReceived(String from, Bundle data) {
        // App pushes are posted only when push messages and notice notifications are both enabled
        // in settings.
        if (from.equals(AL_YAC_V3_SENDER_ID)) {
            EmergencyNotice emergencyItem = AYApp.getInstance().getEmergencyNotice();
            boolean showPushMessage = AYApp.getInstance().getSettings().getShowPushMessage().value;
            if (showPushMessage) {
                boolean notifyNotice = AYApp.getInstance().getSettings().getNotifyNotice().value;
                if (notifyNotice) {
                    // Large-icon resource per message type; all six types get an entry.
                    EnumMap<VVaveMessageType, Integer> iconChildSet =
                            new EnumMap<VVaveMessageType, Integer>(VVaveMessageType.class);
                    iconChildSet.put(VVaveMessageType.UPDATE, R.drawable.ic_noti_update);
                    iconChildSet.put(VVaveMessageType.PROMOTION, R.drawable.ic_noti);
                    iconChildSet.put(VVaveMessageType.NOTICE, R.drawable.ic_noti);
                    iconChildSet.put(VVaveMessageType.EVENT, R.drawable.ic_noti);
                    iconChildSet.put(VVaveMessageType.EXTERNAL_AD, R.drawable.ic_noti);
                    iconChildSet.put(VVaveMessageType.ETC, R.drawable.ic_noti);

                    // Target opened on tap when the message action is CUSTOM; every type leads to
                    // MainActivity.
                    EnumMap<VVaveMessageType, Intent> contentIntentChildSet =
                            new EnumMap<VVaveMessageType, Intent>(VVaveMessageType.class);
                    contentIntentChildSet.put(VVaveMessageType.UPDATE, new Intent(this, MainActivity.class));
                    contentIntentChildSet.put(VVaveMessageType.PROMOTION, new Intent(this, MainActivity.class));
                    contentIntentChildSet.put(VVaveMessageType.NOTICE, new Intent(this, MainActivity.class));
                    contentIntentChildSet.put(VVaveMessageType.EVENT, new Intent(this, MainActivity.class));
                    contentIntentChildSet.put(VVaveMessageType.EXTERNAL_AD, new Intent(this, MainActivity.class));
                    contentIntentChildSet.put(VVaveMessageType.ETC, new Intent(this, MainActivity.class));

                    try {
                        VVaveNotifier vvaveNotifier = new VVaveNotifier(this);
                        vvaveNotifier.callback = this;
                        // The bundle is parsed into the title, text, type, action, URL and
                        // priority read below.
                        vvaveNotifier.message = new VVaveMessage(vvaveNotifier.context, data);
                        VVaveMessage message = vvaveNotifier.message;
                        String title = message.title;
                        // The notification title shows each <br> as a space.
                        message.title = title.replaceAll("<br>", " ");

                        // A redirecting notice is kept as the in-app emergency notice
                        if (message.type.equals(VVaveMessageType.NOTICE) && message.action.equals(VVaveAction.REDIRECT)) {
                            EmergencyNotice notice = AYApp.getInstance().getEmergencyNotice();
                            // Uses the title captured before the replacement above, so the notice
                            // keeps line breaks where the notification shows spaces.
                            notice.title = title.replaceAll("<br>", "\n");
                            notice.message = message.text;
                            notice.url = message.url;
                            notice.received = true;
                            // Switching to CUSTOM makes the tap open MainActivity below instead of
                            // the message URL.
                            message.action = VVaveAction.CUSTOM;
                        }

                        vvaveNotifier.smallIcon = R.drawable.ic_noti_lollipop;
                        vvaveNotifier.largeIcons = iconChildSet;
                        // These four types are decoded below without a containsKey check, so a
                        // missing entry aborts the post here instead of failing on a null icon id.
                        if (!vvaveNotifier.largeIcons.containsKey(VVaveMessageType.PROMOTION)
                                || !vvaveNotifier.largeIcons.containsKey(VVaveMessageType.EVENT)
                                || !vvaveNotifier.largeIcons.containsKey(VVaveMessageType.ETC)
                                || !vvaveNotifier.largeIcons.containsKey(VVaveMessageType.EXTERNAL_AD)) {
                            throw new NotificationIconException();
                        }
                        vvaveNotifier.contentIntents = contentIntentChildSet;
                        // A fresh id per message keeps earlier notifications and their pending
                        // intents from being replaced.
                        vvaveNotifier.notificationId = VVavePreferences.nextNotificationId(vvaveNotifier.context);

                        // The tap goes to VVaveGcmIntentService, which gets the target intent and,
                        // when set, this service as callback in its extras.
                        Intent intent = new Intent(vvaveNotifier.context, VVaveGcmIntentService.class);
                        if (vvaveNotifier.callback != null) {
                            Bundle extras = new Bundle();
                            // putSerializable accepts only a Serializable, so the callback travels
                            // in serialized form.
                            extras.putSerializable("com.dorvira.vvave.extra.CALLBACK", vvaveNotifier.callback);
                            intent.putExtras(extras);
                        }
                        // REDIRECT wraps the URL in a VIEW intent, CUSTOM picks the content intent
                        // for the message type, and any other action stores null.
                        intent.putExtra("android.intent.extra.INTENT",
                                vvaveNotifier.message.action.equals(VVaveAction.REDIRECT)
                                ? new Intent("android.intent.action.VIEW", Uri.parse(vvaveNotifier.message.url))
                                : vvaveNotifier.message.action.equals(VVaveAction.CUSTOM)
                                ? vvaveNotifier.contentIntents.get(vvaveNotifier.message.type) : null);

                        NotificationCompat.Builder builder = NotificationBuilders.createBuilder(vvaveNotifier.context, vvaveNotifier.smallIcon);
                        VVaveMessageType type = vvaveNotifier.message.type;
                        Bitmap largeIcon;
                        // UPDATE and NOTICE fall back to the library's own drawables when no entry
                        // exists; the other types rely on the check above.
                        switch (type) {
                            case UPDATE:
                                largeIcon = vvaveNotifier.largeIcons.containsKey(type)
                                        ? BitmapFactory.decodeResource(vvaveNotifier.context.getResources(), vvaveNotifier.largeIcons.get(type).intValue())
                                        : BitmapFactory.decodeResource(vvaveNotifier.context.getResources(), com.dorvira.vvave.R.drawable.ic_vvave_noti_update);
                                break;
                            case PROMOTION:
                                largeIcon = BitmapFactory.decodeResource(vvaveNotifier.context.getResources(), vvaveNotifier.largeIcons.get(type).intValue());
                                break;
                            case NOTICE:
                                largeIcon = vvaveNotifier.largeIcons.containsKey(type)
                                        ? BitmapFactory.decodeResource(vvaveNotifier.context.getResources(), vvaveNotifier.largeIcons.get(type).intValue())
                                        : BitmapFactory.decodeResource(vvaveNotifier.context.getResources(), com.dorvira.vvave.R.drawable.ic_vvave_noti_notice);
                                break;
                            case EXTERNAL_AD:
                                largeIcon = BitmapFactory.decodeResource(vvaveNotifier.context.getResources(), vvaveNotifier.largeIcons.get(type).intValue());
                                break;
                            case EVENT:
                                largeIcon = BitmapFactory.decodeResource(vvaveNotifier.context.getResources(), vvaveNotifier.largeIcons.get(type).intValue());
                                break;
                            case ETC:
                                largeIcon = BitmapFactory.decodeResource(vvaveNotifier.context.getResources(), vvaveNotifier.largeIcons.get(type).intValue());
                                break;
                            default:
                                largeIcon = null;
                                break;
                        }
                        builder.setLargeIcon(largeIcon);
                        builder.setPriority(vvaveNotifier.message.highPriority ? 2 : 0);
                        NotificationCompat.Builder contentBuilder = builder.setContentTitle(vvaveNotifier.message.title).setContentText(vvaveNotifier.message.text);
                        // The notification id doubles as the PendingIntent request code, so each
                        // notification keeps its own pending intent.
                        contentBuilder.setContentIntent(PendingIntent.getService(vvaveNotifier.context, vvaveNotifier.notificationId, intent, 1073741824));
                        NotificationCompat.Builder finalBuilder = contentBuilder.setAutoCancel(true);
                        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle().bigText(vvaveNotifier.message.text);
                        if (textStyle != null) {
                            finalBuilder.setStyle(textStyle);
                        }
                        vvaveNotifier.notification = finalBuilder.build();
                        vvaveNotifier.notification.defaults = -1;
                        // onNotificationShown runs before notify and reports only while an
                        // emergency notice is marked received.
                        if (vvaveNotifier.callback != null) {
                            vvaveNotifier.callback.onNotificationShown();
                        }
                        vvaveNotifier.notificationManager.notify(vvaveNotifier.notificationId, vvaveNotifier.notification);
                    } catch (NotificationIconException cancelException) {
                        Log.w("VVaveGcmListenerService", "Push notification was not shown", cancelException);
                    } catch (SecurityException securityException) {
                        Log.w("VVaveGcmListenerService", "Push notification was not shown", securityException);
                    } catch (Exception exception) {
                        Log.w("VVaveGcmListenerService", "Push notification was not shown", exception);
                    }
                }
            }
        } else if (from.equals(AL_YAC_SELVEZA_SENDER_ID)) {
            // A null parse result drops the message.
            AYSelvezaItem selvezaItem = SelvezaPushParser.parse(this, data);
            if (selvezaItem != null) {
                AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

                Intent deleteIntent = new Intent(this, SelvezaAnalysisResultService.class);
                deleteIntent.putExtra("SELVEZA_ITEM", selvezaItem);

                // The id is taken modulo 2147483647 to fit an int request code, e.g. id 2147483650
                // gives 3. With the same service class this yields a PendingIntent matching one
                // set earlier for the item, because extras do not count in the match, so cancel
                // removes that pending alarm.
                PendingIntent selvezaIntent = PendingIntent.getService(this, (int) (selvezaItem.getId() % 2147483647L), deleteIntent, 0);
                mAlarmManager.cancel(selvezaIntent);

                // Subscribers learn that selveza data changed before the result service starts.
                EventBus.getDefault().post(new SelvezaUpdateEvent());

                Intent selvezaServiceIntent = new Intent(this, SelvezaAnalysisResultService.class);
                selvezaServiceIntent.putExtra("SELVEZA_ITEM", selvezaItem);

                // The result service gets the parsed item directly now that any scheduled delivery
                // is cancelled.
                startService(selvezaServiceIntent);
            }
        }
    }

    @Override
    public final void onNotificationShown() {
        // Runs just before each app push is posted; it reports only while the emergency notice is
        // marked received.
        EmergencyNotice emergencyItem = AYApp.getInstance().getEmergencyNotice();
        if (emergencyItem.received) {
            AYTracker.sendEvent("App_Notification", "Emergency_Push", "Emergency_Push");
        }
    }

    @Override
    public final void onNotificationClicked() {
        // Runs for a tap; besides reporting it, it marks the emergency notice as clicked.
        EmergencyNotice emergencyItem = AYApp.getInstance().getEmergencyNotice();
        if (emergencyItem.received) {
            AYTracker.sendEvent("App_Notification", "Emergency_Push", "Emergency_Touch");
            emergencyItem.clicked = true;
        }
    }
}
