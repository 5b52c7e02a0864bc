/*
 * Builds a scrolling debug screen of buttons that trigger notification and maintenance actions.
 * onCreate puts one vertical LinearLayout inside a ScrollView and fills it top to bottom with
 * fixed buttons, headers from addHeader, buttons for notification types and buttons for server
 * schedule entries. Each button gives a listener object this activity, and for some buttons also a
 * type or a shared Intent. Tapping a button runs that listener. The two static helpers build
 * notifications themselves: one posts its notification through NotificationHelper and the other
 * hands it to NotificationBuilders. Being package-private, both can be called from any class in
 * this package.
 */
package com.dorvira.alyac.ui.test;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.RecommendNotificationService;
import com.dorvira.alyac.UnknownSpamCallBlockUtilService;
import com.dorvira.alyac.notification.NotificationInfo;
import com.dorvira.alyac.notification.NotificationType;
import com.dorvira.alyac.notification.schedule.NotificationEntry;
import com.dorvira.alyac.notification.schedule.ServerScheduleNotificationLoader;
import com.dorvira.alyac.notification.NotificationHelper;
import com.dorvira.alyac.ui.helper.NotificationBuilders;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScheduleNotificationTestActivity extends Activity {

    /**
     * Adds one full-width button per entry from ServerScheduleNotificationLoader, in list order.
     * An empty list adds nothing, so the ServerSchedule header then has no buttons below it. A new
     * loader is built from the base context on each call.
     */
    private void addNotificationButtons(LinearLayout linearLayout) {
        ServerScheduleNotificationLoader notificationViewer = new ServerScheduleNotificationLoader(getBaseContext());

        List<NotificationEntry> notificationViewerList = notificationViewer.getEntries();
        for (NotificationEntry notificationViewEntry : notificationViewerList) {
            Button button = new Button(this);
            button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // The text is parsed as HTML, so a break tag starts the message on a new line and any
            // markup inside the entry text is rendered.
            button.setText(Html.fromHtml("[" +  notificationViewEntry.getId() + "]" + notificationViewEntry.getTitle() + "<br>" + notificationViewEntry.getMessage()));
            // The entry is stored as the view's tag, so it can be read back from the clicked view.
            // The listener itself is only given this activity.
            button.setTag(notificationViewEntry);
            button.setOnClickListener(new NotificationEntryClickListener(this));
            linearLayout.addView(button);

        }

    }

    /**
     * Adds a full-width section title: centered, black on white, at 20 scaled pixels. It goes at
     * the current end of the layout, so call order decides where each section starts.
     */
    private void addHeader(LinearLayout linearLayout, String title) {
        TextView textView = new TextView(this);
        textView.setTextSize(20);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.BLACK);
        textView.setText(title);
        linearLayout.addView(textView);
    }

    // Posts the unknown-call block notification with its custom layout and service action
    static void showUnknownCallNotification(ScheduleNotificationTestActivity activity, Context context) {
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(4096);

        // Tapping the notification opens the tab activity supplied by the app's activity provider
        // and asks for tab 1. CLEAR_TOP with SINGLE_TOP brings an existing instance forward and
        // hands it the intent, instead of stacking a new one.
        Intent intent = new Intent(activity, AYApp.getInstance().getActivityProvider().getTabActivityClass());
        intent.putExtra("ARGUMENT_INIT_TAB_NUM", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Uses request code 0 with FLAG_UPDATE_CURRENT. If the system already holds a matching
        // PendingIntent, its extras are replaced by these rather than kept.
        PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // A second, separate intent goes to the block service. It carries type 1 as its only extra
        // and is wired to the layout's sub action area below.
        Intent serviceIntent = new Intent(activity, UnknownSpamCallBlockUtilService.class);
        serviceIntent.putExtra("UNKNOWN_SAPM_CALL_UTIL_SERVICE_TYPE", 1);

        // Formats the AM/PM marker, then the 12-hour time. For example, 3:07 in the afternoon
        // becomes "PM 03:07" in an English locale; the marker text follows the default locale.
        String time = new SimpleDateFormat("a hh:mm").format(new Date());
        // The formatted time fills the string's first argument. The same subText is used both as
        // the builder's content text and in the custom layout.
        String subText = context.getString(R.string.spam_block_unknown_call_notification_sub_1, time);

        // Base settings come from NotificationBuilders, with 0 as its second argument. Ticker and
        // title use the same string, and auto cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = NotificationBuilders.createBuilder(activity.getApplicationContext(), 0);
        builder.setContentIntent(contentIntent);
        NotificationCompat.Builder builder2 = builder.setTicker(activity.getString(R.string.spam_block_unknown_call_notification_title))
                .setContentTitle(activity.getString(R.string.spam_block_unknown_call_notification_title)).setContentText(subText)
                .setAutoCancel(true);
        builder2.setLargeIcon(null);
        Notification notification = builder2.build();

        // contentView is assigned after build, so this custom layout replaces the standard
        // collapsed view. The collapsed view therefore does not draw the builder's title and text,
        // which is why the time is also written into the layout's own text view.
        RemoteViews remoteViews = new RemoteViews(activity.getPackageName(),
                R.layout.spam_block_unknwon_call_notification);
        // Tapping the sub action area starts the block service with the intent above. Tapping the
        // rest of the notification still opens the tab activity.
        PendingIntent servicePendingIntent = PendingIntent.getService(activity, 0, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.linear_layout_spam_block_unknown_call_notification_sub_action,
                servicePendingIntent);
        remoteViews.setTextViewText(R.id.text_view_spam_block_unknwon_call_notification_sub, subText);
        notification.contentView = remoteViews;

        // Id 4096 is the same id cancelled at the start of the method, so each call replaces the
        // previous unknown-call notification instead of adding another. The tab intent and the
        // notification type are also passed to NotificationHelper.
        NotificationHelper.postNotification(context, 4096, notification, intent, NotificationType.UNKNOWN_CALL_BLOCK);
    }

    /**
     * Builds an intent for the recommend activity with a fixed action and the action type as an
     * extra. It then wraps that intent in a NotificationInfo with id 28674, the given texts and
     * icons, and null as the fourth argument. NotificationBuilders receives it with the
     * application context.
     */
    static void showRecommendNotification(ScheduleNotificationTestActivity activity, String title, String message,
            int iconId, int actionType, String actionText, int actionIconId) {
        Intent intent = new Intent(activity, AYApp.getInstance().getActivityProvider().getRecommendActivityClass());
        intent.setAction("ACTION_RECOMMEND_NOTIFICATION");
        intent.putExtra("RECOMMEND_ACTION_TYPE", actionType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotificationBuilders.show(new NotificationInfo(28674, title, message, null, iconId, actionType, intent,
                actionText, actionIconId), activity.getApplicationContext());
    }

    /**
     * Adds one button per NotificationType in enum declaration order, but only for types whose
     * getNotificationInfo returns non-null. Types without info are skipped and leave no
     * placeholder.
     */
    private void addNotificationTypeButtons(LinearLayout linearLayout) {
        for (NotificationType notificationType : NotificationType.values()) {
            NotificationInfo notificationInfo = notificationType.getNotificationInfo(getApplicationContext());

            Button button = new Button(this);
            button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            StringBuilder stringBuilder = new StringBuilder();
            if (notificationInfo != null) {
                if (notificationInfo.title != null) stringBuilder.append(notificationInfo.title);
                // The break is added even when title or body is null, so the body always starts on
                // the second line. A missing title leaves an empty first line. Null parts are left
                // out rather than printed as "null".
                stringBuilder.append("<br>");
                if (notificationInfo.body != null) stringBuilder.append(notificationInfo.body);

                button.setText(Html.fromHtml(stringBuilder.toString()));
                // The type is both stored as the view's tag and passed to the listener directly.
                button.setTag(notificationType);
                button.setOnClickListener(new NotificationTypeClickListener(this, notificationType));
                linearLayout.addView(button);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A ScrollView takes a single direct child, so every control goes into the one vertical
        // LinearLayout added to it.
        ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            {
                // The layout is attached before it is filled. Children added later still appear,
                // because the ScrollView holds this same LinearLayout object.
                scrollView.addView(linearLayout);

                {
                    // The first three buttons sit above every header. Each of their listeners is
                    // given only this activity.
                    Button button = new Button(this);
                    button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button.setText("show same condition schedule notification");
                    button.setOnClickListener(new ShowSameConditionListener(this));
                    linearLayout.addView(button);
                }
                {
                    Button button = new Button(this);
                    button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button.setText("update data");
                    button.setOnClickListener(new UpdateDataListener(this));
                    linearLayout.addView(button);
                }
                {
                    Button button = new Button(this);
                    button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button.setText("delete data");
                    button.setOnClickListener(new DeleteDataListener(this));
                    linearLayout.addView(button);
                }



                addHeader(linearLayout, "FCM Test");
                {
                    Button button = new Button(this);
                    button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button.setText("show token");
                    // The tags in this and the following sections are string resource ids set on
                    // the views. These listeners are constructed with only the activity.
                    button.setTag(R.string.spam_block_unknown_call_notification_title);
                    button.setOnClickListener(new ShowTokenListener(this));

                    Button button2 = new Button(this);
                    button2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button2.setText("topic register");
                    button2.setTag(R.string.spam_block_unknown_call_notification_title);
                    button2.setOnClickListener(new TopicRegisterListener(this));

                    linearLayout.addView(button);
                    linearLayout.addView(button2);
                }

                addHeader(linearLayout, "download app management white list");
                {
                    Button button1 = new Button(this);
                    button1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button1.setText("update db");
                    button1.setTag(R.string.spam_block_unknown_call_notification_title);
                    button1.setOnClickListener(new UpdateDbListener(this));

                    Button button2 = new Button(this);
                    button2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button2.setText("log show");
                    button2.setTag(R.string.spam_block_unknown_call_notification_title);
                    button2.setOnClickListener(new LogShowListener(this));

                    Button button3 = new Button(this);
                    button3.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button3.setText("show revision");
                    button3.setTag(R.string.spam_block_unknown_call_notification_title);
                    button3.setOnClickListener(new ShowRevisionListener(this));

                    linearLayout.addView(button1);
                    linearLayout.addView(button2);
                    linearLayout.addView(button3);
                }

                addHeader(linearLayout, "send test log");
                {
                    Button button1 = new Button(this);
                    button1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button1.setText("log show");
                    button1.setTag(R.string.spam_block_unknown_call_notification_title);
                    button1.setOnClickListener(new LogViewListener(this));

                    Button button2 = new Button(this);
                    button2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button2.setText("log send");
                    button2.setTag(R.string.spam_block_unknown_call_notification_title);
                    button2.setOnClickListener(new LogSendListener(this));

                    linearLayout.addView(button1);
                    linearLayout.addView(button2);
                }

                addHeader(linearLayout, "Recommend notification");
                {
                    Button button = new Button(this);
                    button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    // One explicit intent for RecommendNotificationService, limited to this
                    // package, is passed to all five listeners below. They all hold the same
                    // object, so a change one listener makes to it is seen by the others.
                    Intent intent = new Intent(this, RecommendNotificationService.class);
                    intent.setPackage(getPackageName());
                    // The Korean labels read: show scan prompt, show battery management, show
                    // storage shortage, show junk file clean, show memory optimization.
                    button.setText("검사유도하기 노출");
                    // Each tag is the intent's hash code plus an offset: +0 scan prompt, +4
                    // battery, +1 storage, +2 junk clean, +3 memory. Integer overflow only wraps,
                    // so the five tags stay distinct.
                    button.setTag(intent.hashCode() + 0);
                    button.setOnClickListener(new RecommendNotifyListener(this, intent));

                    Button button2 = new Button(this);
                    button2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button2.setText("배터리관리 노출");
                    button2.setTag(intent.hashCode() + 4);
                    button2.setOnClickListener(new DownloadManagerNotifyListener(this, intent));

                    Button button3 = new Button(this);
                    button3.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button3.setText("저장공간 부족 노출");
                    button3.setTag(intent.hashCode() + 1);
                    button3.setOnClickListener(new StorageShortageNotifyListener(this, intent));

                    Button button4 = new Button(this);
                    button4.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button4.setText("정크파일청소 노출");
                    button4.setTag(intent.hashCode() + 2);
                    button4.setOnClickListener(new DiskCleanNotifyListener(this, intent));

                    Button button5 = new Button(this);
                    button5.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    button5.setText("메모리 최적화 노출");
                    button5.setTag(intent.hashCode() + 3);
                    button5.setOnClickListener(new MemoryOptimizeNotifyListener(this, intent));

                    linearLayout.addView(button);
                    linearLayout.addView(button2);
                    linearLayout.addView(button3);
                    linearLayout.addView(button4);
                    linearLayout.addView(button5);
                }

                addHeader(linearLayout, "NotificationAction");
                // Sections appear in call order. Notification type buttons come next, then server
                // schedule entries, then the resource-labelled recommend buttons.
                addNotificationTypeButtons(linearLayout);


                addHeader(linearLayout, "ServerSchedule");
                // Lists the entries ServerScheduleNotificationLoader holds when the screen is
                // created. Pressing "update data" does not rebuild this list until the activity is
                // recreated.
                addNotificationButtons(linearLayout);



                addHeader(linearLayout, "Recommend Notification");
                {
                    Button button = new Button(this);
                    button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

                    // The label is the title in brackets, a line break, then the message. Both
                    // come from string resources and are parsed as HTML, so any markup in those
                    // resources is rendered.
                    button.setText(Html.fromHtml("[" + getString(R.string.recommend_noti_battery_mode_title) + "]<br>" + getString(R.string.recommend_noti_battery_mode_message)));
                    button.setTag(R.string.recommend_noti_battery_mode_title);
                    button.setOnClickListener(new BatteryRecommendListener(this));

                    Button button2 = new Button(this);
                    button2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

                    button2.setText(Html.fromHtml("[" + getString(R.string.battery_saving_mode_before_notification_title) + "]<br>" + getString(R.string.battery_saving_mode_before_notification_message)));
                    button2.setTag(R.string.battery_saving_mode_before_notification_message);
                    button2.setOnClickListener(new BatterySavingListener(this));

                    Button button3 = new Button(this);
                    button3.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

                    button3.setText(Html.fromHtml("[" + getString(R.string.battery_charging_mode_recommend_title) + "]<br>" + getString(R.string.battery_charging_mode_recommend_message)));
                    button3.setTag(R.string.battery_charging_mode_recommend_message);
                    button3.setOnClickListener(new BatteryChargingListener(this));

                    linearLayout.addView(button);
                    linearLayout.addView(button2);
                    linearLayout.addView(button3);
                }
                {
                    Button button = new Button(this);
                    button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

                    button.setText(Html.fromHtml("[" + getString(R.string.recommend_noti_storage_not_enough_title) + "]<br>" + getString(R.string.recommend_noti_storage_not_enough_message)));
                    button.setTag(R.string.recommend_noti_battery_mode_title);
                    button.setOnClickListener(new StorageNotEnoughListener(this));

                    linearLayout.addView(button);
                }
                {
                    Button button = new Button(this);
                    button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

                    button.setText(Html.fromHtml("[" + getString(R.string.recommend_noti_file_clean_title) + "]<br>" + getString(R.string.recommend_noti_file_clean_message)));
                    button.setTag(R.string.recommend_noti_battery_mode_title);
                    button.setOnClickListener(new FileCleanListener(this));

                    linearLayout.addView(button);
                }
                {
                    Button button = new Button(this);
                    button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

                    button.setText(Html.fromHtml("[" + getString(R.string.recommend_noti_memory_title) + "]<br>" + getString(R.string.recommend_noti_memory_message)));
                    button.setTag(R.string.recommend_noti_battery_mode_title);
                    button.setOnClickListener(new MemoryListener(this));

                    linearLayout.addView(button);
                }
                {
                    Button button = new Button(this);
                    button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

                    // Uses the same bracket-and-break layout as the buttons above, but one string
                    // fills both parts.
                    button.setText(Html.fromHtml("[" + getString(R.string.spam_block_unknown_call_notification_title) + "]<br>" + getString(R.string.spam_block_unknown_call_notification_title)));
                    button.setTag(R.string.spam_block_unknown_call_notification_title);
                    button.setOnClickListener(new UnknownCallListener(this));

                    linearLayout.addView(button);
                }
            }
        }
        // The content view is set once the whole tree is built, and nothing is added to it
        // afterwards.
        setContentView(scrollView);
    }
}
