/*
 * Handles start commands that carry a type extra for the unknown-number blocking feature. Type 0
 * draws a floating overlay dialog recommending the block, and only does so where overlays are
 * allowed; type 1 turns blocking off, cancels a notification and shows a toast. The dialogView
 * field is shared by onStartCommand, the dialog's button listeners and onDestroy, all of which
 * remove the overlay through removeDialogView. Accepting the recommendation enables the setting,
 * closes the dialog and asks FloatingViewService to show a fixed confirmation view.
 */
package com.dorvira.alyac;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;






import com.dorvira.alyac.ui.floating.FloatingViewData;
import com.dorvira.alyac.ui.floating.FloatingViewService;
import com.dorvira.alyac.ui.toast.ToastHelper;
import com.dorvira.alyac.util.PermissionChecker;

public class UnknownSpamCallBlockUtilService extends Service {
    // 미허용번호 차단 유틸리티 서비스
    private static final String EXTRA_UNKNOWN_SAPM_CALL_UTIL_SERVICE_TYPE = "UNKNOWN_SAPM_CALL_UTIL_SERVICE_TYPE";
    private static final int TYPE_UNKNOWN_SAPM_CALL_UTIL_DIALOG = 0;
    private static final int TYPE_UNKNOWN_SAPM_CALL_UTIL_OFF = 1;

    /**
     * The overlay last inflated for the window manager; the button listeners and onDestroy use it
     * to take the dialog down.
     */
    private View dialogView = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the overlay here keeps a window from outliving the service that added it.
        removeDialogView();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Defaults to -1 when the extra is missing, which matches neither case, so the call only
        // returns START_NOT_STICKY.
        int type = intent.getIntExtra(EXTRA_UNKNOWN_SAPM_CALL_UTIL_SERVICE_TYPE, -1);

        switch (type) {
            case TYPE_UNKNOWN_SAPM_CALL_UTIL_DIALOG: {
                // Any earlier overlay is removed first so that a repeated start does not stack a
                // second dialog window.
                removeDialogView();

                // 마시멜로 이상에서 오버레이 권한 확인
                if (!PermissionChecker.isMarshmallowOrLater() || Settings.canDrawOverlays(this)) {
                    // Before Marshmallow the overlay is allowed outright; from Marshmallow on, a
                    // denied permission skips the whole dialog without any message.
                    dialogView = View.inflate(UnknownSpamCallBlockUtilService.this, R.layout.base_custom_dialog_layout, null);
                    // The shared base dialog layout gets its button frame shown and a shaped
                    // background before its content is replaced.
                    dialogView.findViewById(R.id.liner_layout_base_custom_dialog_button_frame).setVisibility(View.VISIBLE);
                    dialogView.findViewById(R.id.linear_layout_base_custom_dialog).setBackgroundResource(R.drawable.bg_custom_dialog_shape);

                    // 컨텐츠
                    ViewGroup contentGroup = (ViewGroup) dialogView.findViewById(R.id.text_view_base_custom_dialog_content);
                    // Clearing the content group leaves only the recommendation view that is
                    // inflated next.
                    contentGroup.removeAllViews();
                    // 미허용번호 차단 권장
                    View recommentBlockUnknownDialogContentView = View.inflate(UnknownSpamCallBlockUtilService.this, R.layout.spam_recommend_block_unknown_dialog_content, null);
                    contentGroup.addView(recommentBlockUnknownDialogContentView);
                    // 다시 보지 않기
                    if (AYApp.getInstance().getSettings().getDoNotShowAgainVisible().value) {
                        // The row appears only while the setting is true; tapping it turns the
                        // setting off and hides the row, while the dialog stays open.
                        View doNotShowAgain = recommentBlockUnknownDialogContentView.findViewById(R.id.linear_layout_recommend_block_unknown_dialog_do_not_show_again);
                        doNotShowAgain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AYApp.getInstance().getSettings().getDoNotShowAgainVisible().set(false);
                                v.setVisibility(View.GONE);
                            }
                        });
                        doNotShowAgain.setVisibility(View.VISIBLE);
                    }

                    // 미허용번호 차단버튼
                    TextView blockUnknownButton = (TextView) dialogView.findViewById(R.id.text_view_base_custom_dialog_neutral_button);
                    blockUnknownButton.setVisibility(View.VISIBLE);
                    blockUnknownButton.setText(R.string.recommend_block_unknown_spam_call_now);
                    blockUnknownButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blocking is enabled before the dialog is removed, and then the
                            // floating notice confirms it.
                            AYApp.getInstance().getSettings().getBlockUnknownCallEnabled().set(true);

                            removeDialogView();
                            showBlockedUnknownFloatingView();
                        }
                    });

                    // 닫기 버튼
                    TextView positive = (TextView) dialogView.findViewById(R.id.text_view_base_custom_dialog_positive_button);
                    positive.setVisibility(View.VISIBLE);
                    positive.setText(R.string.label_popup_base_close);
                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeDialogView();
                        }
                    });

                    try {
                        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays,
                        // and earlier releases use TYPE_PHONE; NOT_FOCUSABLE leaves key input with
                        // the window underneath, NOT_TOUCH_MODAL lets touches outside the dialog
                        // reach other windows, and WATCH_OUTSIDE_TOUCH still reports those outside
                        // touches.
                        @SuppressWarnings("ResourceType")
                        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                        : WindowManager.LayoutParams.TYPE_PHONE,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                                PixelFormat.TRANSLUCENT);
                        layoutParams.gravity = Gravity.CENTER;
                        // A failed addView is caught and ignored, leaving no dialog on screen.
                        windowManager.addView(dialogView, layoutParams);
                    } catch (Exception e) {
                    }
                }
                break;
            }
            case TYPE_UNKNOWN_SAPM_CALL_UTIL_OFF: {
                // Turning the feature off also cancels the notification with id 4096 and confirms
                // with a short toast.
                AYApp.getInstance().getSettings().getBlockUnknownCallEnabled().set(false);

                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(4096);
                ToastHelper.show(UnknownSpamCallBlockUtilService.this, R.string.spam_block_unknown_call_off_toast, Toast.LENGTH_SHORT);
                break;
            }
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // a new start command arrives.
        return START_NOT_STICKY;
    }

    /**
     * Detaches dialogView if one is set; an exception from removeView, such as for a view that is
     * not attached, is printed and the service carries on.
     */
    private void removeDialogView() {
        try {
            if (dialogView != null) {
                WindowManager dialogViewWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                dialogViewWindowManager.removeView(dialogView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 미허용번호 차단 안내 플로팅 뷰 표시
    private void showBlockedUnknownFloatingView() {
        // The notice is drawn by FloatingViewService, which receives its settings through an
        // intent extra.
        Intent intent = new Intent(getApplicationContext(), FloatingViewService.class);
        FloatingViewData floatingViewData = FloatingViewData.obtain();
        floatingViewData.layoutResId = R.layout.spam_recommend_blocked_unknown_dialog;
        floatingViewData.marginBottom = 0;
        floatingViewData.marginTop = 0;
        // Both side margins come from one dimension resource and are truncated to whole pixels;
        // top and bottom margins are zero.
        floatingViewData.marginLeft = floatingViewData.marginRight = (int) getResources().getDimension(R.dimen.floating_recommend_blocked_unknown_spam_call_margin);
        // Both cancelable and movable are off, so the notice stays fixed in place.
        floatingViewData.cancelable = false;
        floatingViewData.displayDuration = 5000;
        floatingViewData.movable = false;
        floatingViewData.showDelay = 100;
        intent.putExtra("floating_view_data", floatingViewData.apply());
        startService(intent);
    }
}
