package app.notify;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.notification3.PromotedIssueNotifier;
import app.pages.migration.PageSettings;
import app.util4.DateUtils2;
import app.util4.PackageUtils;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;
import imagelist.ImageListAdapter;
import intents.ActionType;
import app.resource.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class GuidePromptHelper {
  /**
   * Write access to the board, filled only by the static block below, so only keys listed there
   * have a permit here.
   */
  public static final HashMap<BoardKey, Permit> permits = new HashMap();
  public static final AppEvaluationPolicy appEvaluationPolicy = new AppEvaluationPolicy();

  static {
    for (BoardKey boardKey : new BoardKey[]{
        BoardKey.MainHomeCoachMarkShown,
        BoardKey.BatteryModeCoachMarkShown,
        BoardKey.QuaneViaCoachMarkShown,

        BoardKey.DrawerRecommendationDialogShownCount,
        BoardKey.DrawerRecommendationDialogShownVersion,
        BoardKey.DrawerRecommendationNotificationShown,

        BoardKey.QuickLaunchBarEditRecommendNotificationShownTimeByLight, /* 푸시 - 퀵런치바 편집 유도 노출 시간 */
        BoardKey.QuickLaunchBarEditRecommendCountByLight, /* 하루 지표 집계용 카운트값 */
        BoardKey.QuickLaunchBarEditRecommendShowByLight, /* 푸시 - 퀵런치바 편집 유도 노츨 여부 */
        BoardKey.QuickLaunchBarEditRecommendTimeByLight, /* 하루 지표 집계용 시간값 */
        BoardKey.QuickLaunchBarEditRecommendNotificationShownCountByLight, /* 푸시 - 퀵런치바 편집 유도 노출 횟수 */
    }) {
      // One permit is requested per key, once, when the class loads.
      permits.put(boardKey, PublicBoard.INSTANCE.requestPermit(boardKey));
    }
  }

  static public void appEvaluationLaterTimeWrite() {
    appEvaluationPolicy.appEvaluationLaterTimeWrite();
  }

  static public void appEvaluationReviewTimeWrite() {
    appEvaluationPolicy.appEvaluationReviewTimeWrite();
  }

  static public void ignoreCurrentVersionAppEvaluationDialog() {
    appEvaluationPolicy.ignoreCurrentVersionAppEvaluationDialog();
  }

  static public void ignoreRecommendQuickLaunchBarByLight() {
    PublicBoard.INSTANCE.write(permits.get(BoardKey.QuickLaunchBarEditRecommendShowByLight), false);
  }

  static public void invalidateAppEvaluationPolicy(boolean proven) {
    appEvaluationPolicy.invalidateAppEvaluationPolicy(proven);
  }

  static public void invalidateQuickLaunchBarByLight() {
    PublicBoard.INSTANCE.write(permits.get(BoardKey.QuickLaunchBarEditRecommendCountByLight), 0);
    PublicBoard.INSTANCE.write(permits.get(BoardKey.QuickLaunchBarEditRecommendNotificationShownTimeByLight), 0L);
    PublicBoard.INSTANCE.write(permits.get(BoardKey.QuickLaunchBarEditRecommendNotificationShownCountByLight), 0);
    PublicBoard.INSTANCE.write(permits.get(BoardKey.QuickLaunchBarEditRecommendTimeByLight), 0L);
  }

  /**
   * The policy check runs before this call is recorded, so it sees the state left by earlier
   * calls.
   */
  static public void recordAndShowAppEvaluationDialog() {
    if (appEvaluationPolicy.isAppEvaluationPolicy()) {
      showAppEvaluationDialog();
    }
    recordAppEvaluationDialog();
  }

  static public void recordAppEvaluationDialog() {
    appEvaluationPolicy.recordAppEvaluationDialog();
  }

  /**
   * The daily counter restarts once its last stamp is at least a day old, and is then stamped with
   * the current time.
   */
  static public void recordCountAndRecommendQuickLaunchBarByLightNotification() {
    // The time of the last shown notification is read before anything is written in this call.
    long oldTime = PublicBoard.INSTANCE.read(BoardKey.QuickLaunchBarEditRecommendNotificationShownTimeByLight, 0L);
    long newTime = PublicBoard.INSTANCE.read(BoardKey.QuickLaunchBarEditRecommendTimeByLight, 0L);
    if (DateUtils2.isAfterDayOfDate(newTime, 1)) {
      PublicBoard.INSTANCE.write(permits.get(BoardKey.QuickLaunchBarEditRecommendCountByLight), 0);
    }
    // Stamped only after the day check above, so that check uses the previous call's time.
    PublicBoard.INSTANCE.write(permits.get(BoardKey.QuickLaunchBarEditRecommendTimeByLight), System.currentTimeMillis());
    int count = PublicBoard.INSTANCE.read(BoardKey.QuickLaunchBarEditRecommendCountByLight, 0) + 1;
    // Read once for the gate below and read again before it is incremented.
    int innerCount = PublicBoard.INSTANCE.read(BoardKey.QuickLaunchBarEditRecommendNotificationShownCountByLight, 0);
    PublicBoard.INSTANCE.write(permits.get(BoardKey.QuickLaunchBarEditRecommendCountByLight), count);

    // Needs the recommendation still enabled, a day since the last notification, at least 5 calls
    // in the current day and fewer than 3 notifications so far. For example, the fifth call of a
    // day gives a count of 5.
    if (PublicBoard.INSTANCE.read(BoardKey.QuickLaunchBarEditRecommendShowByLight, true) &&
        DateUtils2.isAfterDayOfDate(oldTime, 1) &&
        count > 4 &&
        innerCount < 3) {

      // Counted only when the shortcut list still equals the default and the notification request
      // returns true. The daily count then restarts at zero.
      if (PageSettings.INSTANCE.getOnGoingShortcutsNew().equals(PageSettings.INSTANCE.getDefaultOnGoingShortcutList()) && PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.QUICK_LAUNCH_BAR_EDIT_RECOMMENDATION_BY_LIGHT)) {
        int currentCount = PublicBoard.INSTANCE.read(BoardKey.QuickLaunchBarEditRecommendNotificationShownCountByLight, 0) + 1;
        PublicBoard.INSTANCE.write(permits.get(BoardKey.QuickLaunchBarEditRecommendNotificationShownCountByLight), currentCount);
        PublicBoard.INSTANCE.write(permits.get(BoardKey.QuickLaunchBarEditRecommendNotificationShownTimeByLight), System.currentTimeMillis());
        PublicBoard.INSTANCE.write(permits.get(BoardKey.QuickLaunchBarEditRecommendCountByLight), 0);
      }
    }
  }

  static public void resetCoachMark() {
    PublicBoard.INSTANCE.write(permits.get(BoardKey.MainHomeCoachMarkShown), false);
  }

  static public void showAppEvaluationDialog() {
    if (appEvaluationPolicy.isShowAppEvaluationDialog()) {
      ParamMap paramMap = new ParamMap(GuidePromptHelper.class);
      paramMap.put(ParamKey.DialogId, DialogType.APP_EVALUATION_DIALOG);
      EventBuses.postTo(EventType.RequestActivityDialog, paramMap, EventTarget.toDialogCenter);
    }
  }

  /**
   * Uses a top margin of 0 and no dismiss listener.
   */
  static public Dialog showCoachMark(BoardKey key, Context context, int layoutId) {
    return showCoachMark(key, context, layoutId, 0, null);
  }

  /**
   * Shown at most twice, and only when the installed version code is above the last stored one.
   * Any exception while comparing leaves the result false.
   */
  static public boolean showDrawerRecommendationDialog(Context context) {
    boolean result = false;

    if (PublicBoard.INSTANCE.read(BoardKey.DrawerRecommendationDialogShownCount, 0) < 2) {
      try {
        result = (long) PackageUtils.getPackageVersionCode(context, context.getApplicationContext().getPackageName())
            > PublicBoard.INSTANCE.read(BoardKey.DrawerRecommendationDialogShownVersion, 0);
      } catch (Exception ignored) {
      }
    }

    if (result) {
      PromotedIssueNotifier.INSTANCE.requestCancelNotification(app.scan3.EventType.DRAWER_RECOMMENDATION);
      ActionType.ShowDrawerRecommendationDialog.getItem().startAction(new Event(EventType.OnBtnClicked));

      // The count is checked again before writing, so it never passes 2.
      int count = PublicBoard.INSTANCE.read(BoardKey.DrawerRecommendationDialogShownCount, 0);
      int version = PackageUtils.getPackageVersionCode(context, context.getApplicationContext().getPackageName());
      if (count < 2) {
        PublicBoard.INSTANCE.write(permits.get(BoardKey.DrawerRecommendationDialogShownCount), count + 1);
      }

      // A version code of -1 is never stored.
      if (version != -1) {
        PublicBoard.INSTANCE.write(permits.get(BoardKey.DrawerRecommendationDialogShownVersion), version);
      }
    }

    return result;
  }

  /**
   * Only after the dialog has been shown at least once. The flag is set only if the notify request
   * returns true, so a refused request can be retried later.
   */
  static public void showDrawerRecommendationNotification(Context context) {
    if (PublicBoard.INSTANCE.read(BoardKey.DrawerRecommendationDialogShownCount, 0) > 0
        && !PublicBoard.INSTANCE.read(BoardKey.DrawerRecommendationNotificationShown, false)
        && PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.DRAWER_RECOMMENDATION)) {

      PublicBoard.INSTANCE.write(permits.get(BoardKey.DrawerRecommendationNotificationShown), true);
    }
  }

  /**
   * Uses no dismiss listener.
   */
  static public Dialog showCoachMark(BoardKey key, Context context, int layoutId, int topMargin) {
    return showCoachMark(key, context, layoutId, topMargin, null);
  }

  /**
   * Uses a top margin of 0.
   */
  static public Dialog showCoachMark(BoardKey key, Context context, int layoutId, DialogInterface.OnDismissListener dismissListener) {
    return showCoachMark(key, context, layoutId, 0, dismissListener);
  }

  /**
   * Each key's layout is shown once. The flag is written only after the dialog is shown, and later
   * calls return null.
   */
  static public Dialog showCoachMark(BoardKey key, Context context, int layoutId, int topMargin, DialogInterface.OnDismissListener dismissListener) {
    if (!PublicBoard.INSTANCE.read(key, false)) {
      LayoutInflater inflater = LayoutInflater.from(context);
      View view = inflater.inflate(layoutId, null);

      // The top margin is applied as top padding of the inflated view.
      view.setPadding(0, topMargin, 0, 0);

      Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
      dialog.setContentView(view);
      dialog.setOnDismissListener(dismissListener);
      dialog.show();

      // Insets are applied only when the dialog has a window.
      if(dialog.getWindow() != null) {
        WindowStyler.Companion.setViewInsets(dialog.getWindow().getDecorView());
      }

      if (key.equals(BoardKey.MainHomeCoachMarkShown)) {
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        WindowStyler.Companion.setStatusBarColor(window, ResourceUtils.getColor(context, android.R.color.white));

        view.findViewById(R.id.image_view_close).setOnClickListener(new DialogButtonListener(dialog, 0));
        PrimaryProcessButton primaryProcessButton = (PrimaryProcessButton) view.findViewById(R.id.btn_goto_antivirus);
        primaryProcessButton.setTitle(context.getString(R.string.coach_mark_home_button));
        primaryProcessButton.setOnClickListener(new DialogButtonListener(dialog, 1));
      } else if (key.equals(BoardKey.QuaneViaCoachMarkShown)) {
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        WindowStyler.Companion.setStatusBarColor(window, ResourceUtils.getColor(context, android.R.color.white));

        ArrayList<Integer> imgList = new ArrayList<>();

        imgList.add(R.drawable.img_notification_cock_onboarding_1);
        imgList.add(R.drawable.img_notification_cock_onboarding_2);

        ViewPager2 pager2 = (ViewPager2) view.findViewById(R.id.view_pager);
        pager2.setAdapter(new ImageListAdapter(imgList));

        PrimaryProcessButton primaryProcessButton = (PrimaryProcessButton) view.findViewById(R.id.btn_use_agree);
        primaryProcessButton.setTitle(context.getString(R.string.quanevia_dialog_positive_btn));
        primaryProcessButton.setOnClickListener(new DialogButtonListener(dialog, 2));
      } else {
        // For any other key, a tap anywhere on the view goes to the dismiss listener.
        view.setOnClickListener(new DialogDismissListener(dialog));
      }

      PublicBoard.INSTANCE.write(permits.get(key), true);
      return dialog;
    }

    // The listener still runs when nothing is shown, with a null dialog.
    if (dismissListener != null) dismissListener.onDismiss(null); // 이미 표시된 경우에도 리스너에 알림
    return null;
  }
}
