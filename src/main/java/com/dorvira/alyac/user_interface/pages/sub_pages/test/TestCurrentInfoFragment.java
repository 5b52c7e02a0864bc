/*
 * Shows a diagnostic page: license details, a device hash, the app store type, a list with one row
 * per TestInfoType, and switches for font, file logging and animation settings. onCreateView binds
 * the views, fills the text views once and creates the adapter. onResume and the refresh button
 * later rebuild the rows through createInfoItems, and both check for a null adapter so nothing
 * runs before the view exists. Switch changes write straight to SharedPreferences or PageSettings,
 * while the other buttons trigger statistics sending, a progress dialog and a white-list refresh.
 * formatDuration is a standalone helper that turns milliseconds into a day/hour/minute/second
 * string with Korean unit suffixes.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import app.dialog.InnerProgressDialog;

import app.zenbeto.ZenbeToManager;

import app.prefs.AppSettings;

import em.TestInfoType;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util4.DateUtils2;
import app.util4.DeviceUtils;

import decoration.ItemDividerDecoration;
import uk.DividerItemDecoration;
import uk.SectionDividerDecoration;

import app.navigation.BasePageFragment;

import app.license4.LicenseStore;
import app.license4.LicenseProvider;

import androidx.core.content.ContextCompat;

import app.notify.AppUpdateChecker;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.safety.AntiVirusDbStatus;
import app.log.DebugFileLogger;
import app.model.HtmlUtils;
import app.list.item.BaseItem;
import app.pages.migration.PageSettings;
import lc.KisaStatisticsSender;
import app.dbupdate.DailyUpdateManager;
import app.management.task.InstalledAppManager;

public class TestCurrentInfoFragment extends BasePageFragment {

  public static final int DEFAULT_POSITION = 0;

  /**
   * Null until onCreateView creates it; it is kept so that later refreshes can replace its data
   * set.
   */
  public FlexibleAdapter adapter;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  @BindView(R.id.text_view_device_id)
  TextView mTextViewDeviceID;

  @BindView(R.id.text_view_app_store_info)
  TextView mTextViewAppStoreInfo;

  @BindView(R.id.text_view_license_info)
  TextView mTextViewLicenseInfo;

  @BindView(R.id.text_view_etc)
  TextView mEtc;

  @BindView(R.id.text_view_etc2)
  TextView mEtc2;

  @BindView(R.id.switch_ignore_custom_font)
  SwitchCompatEx mDeviceFont;

  @BindView(R.id.switch_log_able)
  SwitchCompatEx mLogAble;

  @BindView(R.id.switch_animation_on_off)
  SwitchCompatEx mAnimationOnOff;

  public TestCurrentInfoFragment() {
  }

  @Override
  public int getTitleStringId() {
    return R.string.title_test_current_info_page;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.test_fragment_info_layout;
  }

  @Override
  public void onEvent(Event event) {
  }

  @Override
  public Bundle getParameter(Event event, Annotation annotation) {
    return null;
  }

  @Override
  public String getCustomLabel(Event event, Annotation annotation) {
    return "";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = super.onCreateView(inflater, container, savedInstanceState);
    // Must run before any bound field below is touched, because the @BindView fields stay null
    // until then.
    ButterKnife.bind(this, root);

    final LicenseStore license = LicenseProvider.getLicense(getActivity());

    // The license view is hidden for the free version, and its text is built only in the non-free
    // case.
    mTextViewLicenseInfo.setVisibility((license.isFreeVersion()) ? View.GONE : View.VISIBLE);
    if (!license.isFreeVersion()) {

      StringBuilder appendBuilder = new StringBuilder();
      appendBuilder.append("LicenseStore Key :")
            .append(license.getLicenseKey().getValue())
            .append("<br>");


      // These values must be non-null, because the comparisons below unbox them. -1 marks a start
      // or end time as not set, and in that case only the key line is shown.
      Long licenseStartTime = (Long) license.getLicenseStartTime().getValue();
      Long licenseExpireTime = (Long) license.getLicenseEndTime().getValue();
      Integer licenseDaysLeft = (Integer) license.getLicenseDaysLeft().getValue();

      if (licenseStartTime != -1 && licenseExpireTime != -1) {
        appendBuilder.append(getString(R.string.premium_info_start_text))
              .append(DateUtils2.getBestDateTimePatten(licenseStartTime, "yyyy.MM.dd EEEE"))
              .append("<br>")
              .append(getString(R.string.premium_info_end_text))
              .append(DateUtils2.getBestDateTimePatten(licenseExpireTime, "yyyy.MM.dd EEEE"))
              .append("<br>");

        // A positive count shows the rest-day text; for example, 12 formats that text with 12.
        // Zero or fewer shows the ended message instead.
        if (licenseDaysLeft > 0) {
          appendBuilder.append(getString(R.string.premium_info_rest_day_text, licenseDaysLeft));
        } else {
          appendBuilder.append(getString(R.string.premium_info_end));
        }
      }

      // The builder separates lines with <br>, so the text is parsed as HTML rather than set as
      // plain text.
      mTextViewLicenseInfo.setText(HtmlUtils.fromHtml(appendBuilder.toString()));
    }

    // The hash is computed from the license key even for the free version, so the key's value must
    // be a String here.
    mTextViewDeviceID.setText("DeviceKey : " + DeviceUtils.getDeviceHash(getActivity(), (String) license.getLicenseKey().getValue()));

    DeviceUtils.getDeviceHash(getActivity(), (String) license.getLicenseKey().getValue());

    mTextViewAppStoreInfo.setText("App Store : " + AppUpdateChecker.getAppStoreType());

    mRecyclerView.setNestedScrollingEnabled(true);
    mRecyclerView.addItemDecoration(new ItemDividerDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
    mRecyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
    mRecyclerView.addItemDecoration(new SectionDividerDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
    // Stored in the field so that onRefreshButton and onResume can later swap in new rows.
    mRecyclerView.setAdapter(adapter = new FlexibleAdapter(createInfoItems()));

    // Switch states are restored from their stored values each time the view is created.
    mAnimationOnOff.setCheckedEx(PageSettings.INSTANCE.getTestAnimationOnOff());
    mLogAble.setCheckedEx(PageSettings.INSTANCE.getTestLogAble());


    SharedPreferences preferences = getContext().getSharedPreferences("TypefaceAssigner", Context.MODE_PRIVATE);
    // Defaults to checked when nothing is stored. onDeviceFont writes the same key in the same
    // preferences file.
    mDeviceFont.setCheckedEx(preferences.getBoolean("TestIgnore", true));

    // Both lines pass a count template to parseString with the same status. The first result is
    // parsed as HTML for its coloured count, and the second is set as plain text with one/other
    // variants.
    mEtc.setText(Html.fromHtml(ZenbeToManager.INSTANCE.parseString(getContext(), AntiVirusDbStatus.NewAppInstalled,
          "#[other]=<html>오늘 <font color=\"#ff1934\">${count}</font>개의 앱이 업데이트되었네요</html>")));

    mEtc2.setText(ZenbeToManager.INSTANCE.parseString(getContext(), AntiVirusDbStatus.NewAppInstalled,
          "#[one]=${count} app is updated today.\n#[other]=${count} apps are updated today."));
    return root;
  }


  @OnClick(R.id.button_refresh)
  public void onRefreshButton() {
    if (adapter != null) {
      adapter.updateDataSet(createInfoItems());
    }
  }

  @OnClick(R.id.button_kisa_data_test)
  public void sendKisaDataTest() {
    KisaStatisticsSender.INSTANCE.collectAndSendKisaStatistics();
  }

  @OnClick(R.id.button_progress_dialog)
  public void showProgressDialog() {
    InnerProgressDialog.showProgressDialog(getContext(), "", true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // isAdded skips the rebuild while the fragment is detached, and the null check covers a resume
    // that happens before onCreateView has created the adapter.
    if (isAdded() && adapter != null) {
      adapter.updateDataSet(createInfoItems());
    }
  }

  public final ArrayList createInfoItems() {
    // Sized to the enum's value count, giving one TestInfoItem per TestInfoType in declaration
    // order.
    ArrayList items = new ArrayList<>(TestInfoType.values().length);
    for (TestInfoType item : TestInfoType.values()) {
      items.add(new TestInfoItem(this, item));
    }

    return items;
  }

  @OnCheckedChanged(R.id.switch_ignore_custom_font)
  public void onDeviceFont(boolean checked) {
    SharedPreferences preferences = getContext().getSharedPreferences("TypefaceAssigner", Context.MODE_PRIVATE);
    // apply saves asynchronously; onCreateView reads the same key back on the next view creation.
    preferences.edit().putBoolean("TestIgnore", checked).apply();
  }

  @OnCheckedChanged(R.id.switch_log_able)
  public void onIgnoreLog(boolean checked) {
    PageSettings.INSTANCE.setTestLogAble(checked);
    // Updates both the stored setting and the logger's live flag, so the change takes effect
    // without recreating the page.
    DebugFileLogger.setIsDebug(checked);
  }

  @OnCheckedChanged(R.id.switch_animation_on_off)
  public void onAnimationOnOff(boolean checked) {
    PageSettings.INSTANCE.setTestAnimationOnOff(checked);
  }

  @OnClick(R.id.button_update_app_remove_white_list)
  public void onAppRemoveWhiteListUpdateButton() {
    InstalledAppManager.INSTANCE.refreshUninstallWhiteList();
    InstalledAppManager.INSTANCE.isUninstallWhiteListApp("com.dorvira.alzip");

    // The stored last-update time is reset before the update request, which is made with true.
    AppSettings.INSTANCE.setLastAppManageMentRemoveWhiteListDBUpdateTime(-1L);
    DailyUpdateManager.INSTANCE.updateAppManagementRemoveWhiteListDB(true);
  }

  /**
   * One row per TestInfoType, titled with the type's name.
   */
  public static class TestInfoItem extends BaseItem<TestCurrentInfoFragment$TestInfoItem$ViewHolder> {
    /**
     * Each row keeps its owning fragment; the type supplies both the name passed to BaseItem and
     * the displayed title.
     */
    public final TestCurrentInfoFragment fragment;
    public final TestInfoType type;

    public TestInfoItem(TestCurrentInfoFragment fragment, TestInfoType type) {
      // Enum names are unique, so each TestInfoType passes a distinct value to BaseItem.
      super(type.name());
      this.fragment = fragment;
      this.type = type;
    }

    @Override
    public int getLayoutRes() {
      return R.layout.test_info_item;
    }

    @Override
    public TestCurrentInfoFragment$TestInfoItem$ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
      return new TestCurrentInfoFragment$TestInfoItem$ViewHolder(this, view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, TestCurrentInfoFragment$TestInfoItem$ViewHolder holder, int position, List payloads) {
      // Sets only the title, from the enum name; this method does not write summary.
      holder.title.setText(type.name());
    }
  }

  /**
   * Negative input returns zero seconds. Each unit comes from the remainder below the next larger
   * unit. For example, 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, so it takes the day
   * branch.
   */
  public static String formatDuration(long duration) {
    if (duration < 0) {
      return "0초";
    }

    long durationDays = TimeUnit.MILLISECONDS.toDays(duration);
    // Taking the remainder within one day keeps hours between 0 and 23; minutes and seconds are
    // kept between 0 and 59 the same way.
    long durationHours = TimeUnit.MILLISECONDS.toHours(duration % TimeUnit.DAYS.toMillis(1));
    long durationMins = TimeUnit.MILLISECONDS.toMinutes(duration % TimeUnit.HOURS.toMillis(1));
    long durationSecs = TimeUnit.MILLISECONDS.toSeconds(duration % TimeUnit.MINUTES.toMillis(1));

    if (durationDays > 0) {
      // %2d pads with a leading space, not a zero, so 5 prints as " 5".
      return String.format("%d일 %2d시 %2d분 %2d초", durationDays, durationHours, durationMins, durationSecs);
    }

    if (durationHours > 0) {
      return String.format("%2d시 %2d분 %2d초", durationHours, durationMins, durationSecs);
    }

    // Anything under one hour, including 0 ms, ends here. For example, 61000 ms prints minute 1
    // and second 1, each padded to width two.
    return String.format("%2d분 %2d초", durationMins, durationSecs);
  }
}
