/*
 * A debug page that lets a tester push test messages through the scan service, write test
 * blocked-call and detection entries, and reset stored flags, one button per action.
 * ButterKnife.bind in onCreateView wires each @OnClick method to its button, and onCreateView also
 * records the current year, month and day, which the three date-picker buttons open on. The URL
 * arrays feed startSelvezaScanService, which starts SelvezaScanService once per URL with that URL
 * as the message body and the first test phone number in both number extras. Two static counters
 * keep click-by-click rotation state shared by all instances of the page.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sysinfo.db.SysInfoDatabase;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.extentions.controller.smshing.SelvezaScanService;
import com.raizlabs.android.dbflow.config.FlowManager;

import app.debug.DatePickedListener;
import app.debug.DummyDataTransaction;
import app.debug.MireRiaDateListener;
import app.debug.ScheduleDateListener;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;

import app.history.CallHistoryDb;

import app.selveza.DetectionResult;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import app.notification3.PromotedIssueNotifier;

import app.spam.BlockedHistory;
import app.spam.SpamCallChecker;

import intents.ActionType;
import app.spam2.SpamCriteria;
import app.spam2.BlockedChannel;

import app.di3.TaskRegistry;

import app.toast.ToastUtils;


import app.notify.GuidePromptHelper;

import app.core2.AppConfig;

import app.pages.migration.PageSettings;

import app.prefs.AppSettings;

/**
 * The overrides give the title and layout resource ids and the event hooks at the end of the
 * class; the other methods are button handlers, their two static and instance helpers, and
 * onCreateView.
 */
public class HistoryModifyPageFragment extends BasePageFragment {

    /**
     * Holds one URL, and onAddSelvezaAPK always reads index 0, so any entry added after it would
     * never be sent.
     */
    public static final String[] apkUrls = new String[]{
            "http://clockurl.com/PRD",
        };

    /**
     * Sent one per click by onAddSelvezaHtml, in order and wrapping after the last; with six
     * entries the seventh click sends the first one again.
     */
    public static final String[] htmlUrls = new String[]{
            "http://clockurl.com/PRC",
            "http://clockurl.com/PRE",
            "http://clockurl.com/PRF",
            "http://clockurl.com/PRG",
            "http://clockurl.com/PRH",
            "http://clockurl.com/PRA",
    };

    /**
     * onAddSelvezaDocuemnt sends every entry in a single click, so one tap starts the scan service
     * thirteen times.
     */
    public static final String[] documentUrls = new String[]{// 문서
            "http://clockurl.com/PRI",
            "http://clockurl.com/PRJ",
            "http://clockurl.com/PRK",
            "http://clockurl.com/PRL",
            "http://clockurl.com/PRM",
            "http://clockurl.com/PRN",
            "http://clockurl.com/PRO",
            "http://clockurl.com/PRP",
            "http://clockurl.com/PRQ",
            "http://clockurl.com/PRR",
            "http://clockurl.com/PRS",
            "http://clockurl.com/PRT",
            "http://clockurl.com/PRU",
    };

    /**
     * onAddSelvezaZip sends all eighteen entries in one click, one service start per URL.
     */
    public static final String[] zipUrls = new String[]{// 압축
            "http://clockurl.com/PRV",
            "http://clockurl.com/PRW",
            "http://clockurl.com/PRX",
            "http://clockurl.com/PRY",
            "http://clockurl.com/PRZ",
            "http://clockurl.com/PRa",
            "http://clockurl.com/PRb",
            "http://clockurl.com/PRc",
            "http://clockurl.com/PRd",
            "http://clockurl.com/PRn",
            "http://clockurl.com/PRo",
            "http://clockurl.com/PRp",
            "http://clockurl.com/PRq",
            "http://clockurl.com/PRr",
            "http://clockurl.com/PRs",
            "http://clockurl.com/PRt",
            "http://clockurl.com/PRu",
            "http://clockurl.com/PRv",
    };

    /**
     * onAddSelvezaOther sends every entry in one click; the grouping comments inside the array
     * only label entries and do not change how or in which order they are sent.
     */
    public static final String[] otherFileUrls = new String[]{
            "http://clockurl.com/PRe",
            "http://clockurl.com/PRf",
            "http://clockurl.com/PRg",

            "https://dl.dropbox.com/s/jgz9a9liq53wo7w/smsh_include.bat",
            "https://dl.dropbox.com/s/g6w29ongp4odnun/smsh_include.cmd",
            "https://dl.dropbox.com/s/oejbput9qs5hby2/smsh_include.dll",
            "https://dl.dropbox.com/s/q278fbjafadd124/smsh_include.ocx",
            "https://dl.dropbox.com/s/tdgy0i59p9ppgav/smsh_include.sys",
            "https://dl.dropbox.com/s/4a1jh6jsqkoxkp6/smsh_include.vxd",
            "https://dl.dropbox.com/s/9c6ss2b18u6jbvd/smsh_include.pif",
            "https://dl.dropbox.com/s/z6dqhiprfmgiy5c/smsh_include.scr",
            "https://dl.dropbox.com/s/elp3rm9j3irgesw/smsh_include.bpl",
            "https://dl.dropbox.com/s/4pmukgp5l64520b/smsh_include.nls",
            "https://dl.dropbox.com/s/9h0fquk4gp9h5rp/smsh_include.vbs",
            "https://dl.dropbox.com/s/dzh1wpkrx1oba6x/smsh_include.vbe",
            "https://dl.dropbox.com/s/7xa1ec28ey7ljzz/smsh_include.reg",
            "https://dl.dropbox.com/s/hxiok8yx580vtdo/smsh_include.cpl",
            "https://dl.dropbox.com/s/8btg3l3h542buhd/smsh_include.hta",
            "https://dl.dropbox.com/s/z7jdxh3kd2zphgl/smsh_include.js",
            "https://dl.dropbox.com/s/wtf4q2fvrea7upl/smsh_include.css",
            "https://dl.dropbox.com/s/nyaece9o67dowyq/smsh_include.hlp",
            "https://dl.dropbox.com/s/euvhl1obsqtjcxy/smsh_include.class",
            "https://dl.dropbox.com/s/jnywrhd6bna9n9s/smsh_include.chm",
            "https://dl.dropbox.com/s/3gcxen1687avj5i/smsh_include.htm",
            "https://dl.dropbox.com/s/qjbycd9t7j7jmxz/smsh_include.html",
            "https://dl.dropbox.com/s/g44au7cfz4vmeoa/smsh_include.shtm",
            "https://dl.dropbox.com/s/0vharfbfl7w4cow/smsh_include.phtm",
            "https://dl.dropbox.com/s/05j9dp8i3t4qafv/smsh_include.msc",
            "https://dl.dropbox.com/s/m3om4mjw09zze2h/smsh_include.adp",
            "https://dl.dropbox.com/s/i97ys5od07tqgb0/smsh_include.bas",
            "https://dl.dropbox.com/s/tfvgbyi29yfn0ni/smsh_include.crt",
            "https://dl.dropbox.com/s/3sd6gyhhsnmtd04/smsh_include.inf",
            "https://dl.dropbox.com/s/fxiyvguxp5hw0nf/smsh_include.ini",
            "https://dl.dropbox.com/s/yxn1z3ddxz83hx4/smsh_include.ins",
            "https://dl.dropbox.com/s/h3zpbd3ueel7fnw/smsh_include.mst",
            "https://dl.dropbox.com/s/lcwvf78u2ks7sme/smsh_include.pcd",
            "https://dl.dropbox.com/s/182m4tmoom0j3ys/smsh_include.sct",
            "https://dl.dropbox.com/s/g2hci0umewih4z2/smsh_include.shb",
            "https://dl.dropbox.com/s/ogljm84tz1ezgy5/smsh_include.shs",
            "https://dl.dropbox.com/s/0csoqtosq2rz1kt/smsh_include.vb",
            "https://dl.dropbox.com/s/mgk3yek3gx3c34o/smsh_include.wsc",
            "https://dl.dropbox.com/s/0zeyw63y6l1lknf/smsh_include.wsf",
            "https://dl.dropbox.com/s/p4ymdup8ftwnf2x/smsh_include.wsh",
            "https://dl.dropbox.com/s/a9psgrf47replsx/smsh_include.ade",
            "https://dl.dropbox.com/s/79ec22pypc108pn/smsh_include.adc",
            "https://dl.dropbox.com/s/9au80c7oep0mrg6/smsh_include.asa",
            "https://dl.dropbox.com/s/rul05f974ls6rob/smsh_include.386",
            "https://dl.dropbox.com/s/teayausmpp976yw/smsh_include.adt",
            "https://dl.dropbox.com/s/ayxhwt0ecduoxkw/smsh_include.bin",
            "https://dl.dropbox.com/s/ym427msijehambb/smsh_include.cbt",
            "https://dl.dropbox.com/s/dppmo5dkaeel9ra/smsh_include.cla",
            "https://dl.dropbox.com/s/l1zghmtoupabcr1/smsh_include.drv",
            "https://dl.dropbox.com/s/nyjoqwnlvbex79k/smsh_include.htt",
            "https://dl.dropbox.com/s/hqbjueirmkr7884/smsh_include.is",
            "https://dl.dropbox.com/s/hsbb1qvhu3m9blp/smsh_include.mso",
            "https://dl.dropbox.com/s/hy1i7dy1c2c0lw8/smsh_include.vcx",

            // 문서
            "https://dl.dropbox.com/s/w5hclwub22e3qgf/smsh_include.doc",	// 문서파일
            "https://dl.dropbox.com/s/dsp1dc5d7cf74xp/smsh_include.dot",	// 문서파일
            "https://dl.dropbox.com/s/96hyn0rd1gh3ybe/smsh_include.ppt",	// 문서파일
            "https://dl.dropbox.com/s/stdwa5yjig34lhw/smsh_include.pot",	// 문서파일
            "https://dl.dropbox.com/s/1y4gznugakjk2iq/smsh_include.xls",	// 문서파일
            "https://dl.dropbox.com/s/bro28gaotu8toy7/smsh_include.xlt",	// 문서파일

            // 이미지
            "https://dl.dropbox.com/s/qrax6clyfa387e4/smsh_include.jpg",    // 이미지 포함파일
            "https://dl.dropbox.com/s/s6rbh52j3qwyjk0/smsh_include.jpeg",   // 이미지 포함파일
            "https://dl.dropbox.com/s/cv44l4lgmg15xge/smsh_include.gif",    // 이미지 포함파일
            "https://dl.dropbox.com/s/5wda6qchvmy5gke/smsh_include.ani",    // 이미지 포함파일
            "https://dl.dropbox.com/s/g8bqwo67wcvnhx9/smsh_include.wmf",
            "https://dl.dropbox.com/s/8e7y55yqgrr0m18/smsh_include.emf",
            "https://dl.dropbox.com/s/petnhj2olwzp591/smsh_include.dib",
            "https://dl.dropbox.com/s/ri50mc1vkbloqnv/smsh_include.jpe",
            "https://dl.dropbox.com/s/2eduptsrccn371n/smsh_include.png",
            "https://dl.dropbox.com/s/pr2pmldvjm7l51x/smsh_include.tif",
            "https://dl.dropbox.com/s/jc7a5rgwtc7o7k7/smsh_include.jfif",
            "https://dl.dropbox.com/s/t3fdsee4po2zpi2/smsh_include.tiff",

            "https://dl.dropbox.com/s/panj639m1ovvead/smsh_include.pdf",
            "https://dl.dropbox.com/s/og9bds4rxdh3duv/smsh_include.asp",
            "https://dl.dropbox.com/s/sr7b42g4bu4lhfo/smsh_include.vmx",

            "https://dl.dropbox.com/s/8fus7cwzvz3rpre/smsh_include.swf", // Shockwave Flash Object
            "https://dl.dropbox.com/s/s3ga1b42si3vbf4/smsh_include.job", // AT Job file
            "https://dl.dropbox.com/s/a1ijvcrho0qfgfz/smsh_include.lsp", // AutoCAD lisp file
            "https://dl.dropbox.com/s/pvw0hj6f3rx5bu4/smsh_include.lnk",

            // 비디오
            "https://dl.dropbox.com/s/5pewwek0q3g6qy8/smsh_include.avi", // avi

            // 한글
            "https://dl.dropbox.com/s/6zoqppgd4cb4hvn/smsh_include.hwp", // 한글

            "https://dl.dropbox.com/s/ipkajep2gfozxmi/smsh_include.tmp",
            "https://dl.dropbox.com/s/xhe9ws52luifvpn/smsh_include.bak",
            "https://dl.dropbox.com/s/4056zk1t9pp7kwg/smsh_include.dat",
            "https://dl.dropbox.com/s/px0494k4aft91g8/smsh_include.db",
            "https://dl.dropbox.com/s/6xgm56fyx8qcghk/smsh_include.log",
    };

    /**
     * All three entries are sent together by onAddSelvezaVideo.
     */
    public static final String[] videoUrls = new String[]{
            "http://clockurl.com/PRh",
            "http://clockurl.com/PRi",
            "http://clockurl.com/PRj",
    };

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.add_selveza_stress_test) Button mSelvezaStressTextView;

    /**
     * Kept between clicks so onSelvezaStressAnalysis can refuse a new run while this task still
     * has status RUNNING; replaced on each accepted start.
     */
    public AppInfoAsyncTask stressTestTask;
    /**
     * Static, so the rotation position is shared by every instance and outlives a recreated page
     * while the process lives; only onAddSelvezaHtml changes it.
     */
    public static int htmlUrlIndex = 0;

    /**
     * Only the first entry is read in this class; every scan request and test history entry uses
     * it for both number fields.
     */
    public final static String [] phoneNumbers = {
        "01011111111",
        "01022222222",
        "01033333333",
        "01044444444",
        "01055555555",
        "01066666666",
        "01077777777",
    };

    @OnClick(R.id.add_selveza_document)
    public void onAddSelvezaDocuemnt(){
        // Each call starts the service with one URL as the message; the calls run back to back on
        // the UI thread, and none waits for a scan to finish.
        for (String url : documentUrls) {
            startSelvezaScanService(getActivity(), phoneNumbers[0], phoneNumbers[0], url);
        }
    }

    @OnClick(R.id.add_selveza_APK)
    public void onAddSelvezaAPK() {
        String url = apkUrls[0];

        startSelvezaScanService(getActivity(), phoneNumbers[0], phoneNumbers[0], url);
    }

    @OnClick(R.id.add_selveza_html)
    public void onAddSelvezaHtml() {

        // sends one html url per click, cycling through the list
        htmlUrlIndex %= htmlUrls.length;

        // The post-increment reads the current slot and then advances, so the modulo above must
        // run first to keep the read in range: an index of 6 becomes 0, htmlUrls[0] is sent, and
        // the index is left at 1.
        String url = htmlUrls[htmlUrlIndex++];
        startSelvezaScanService(getActivity(), phoneNumbers[0], phoneNumbers[0], url);
    }

    @OnClick(R.id.add_selveza_zip)
    public void onAddSelvezaZip(){
        for ( String url : zipUrls) {
            startSelvezaScanService(getActivity(), phoneNumbers[0], phoneNumbers[0], url);
        }
    }

    @OnClick(R.id.add_selveza_video)
    public void onAddSelvezaVideo(){
        for (String url : videoUrls) {
            startSelvezaScanService(getActivity(), phoneNumbers[0], phoneNumbers[0], url);
        }
    }

    @OnClick(R.id.add_selveza_other)
    public void onAddSelvezaOther() {
        // The longest list, so this tap starts the service far more often than the others.
        for (String url : otherFileUrls) {
            startSelvezaScanService(getActivity(), phoneNumbers[0], phoneNumbers[0], url);
        }
    }

    /**
     * Static rotation counter for onAddSpamBlockedHistory, shared across instances in the same way
     * as htmlUrlIndex.
     */
    public static int spamBlockedCounter = 0;

    @OnClick(R.id.add_spam_blocked_history)
    public void onAddSpamBlockedHistory() {
        // adds one blocked-call entry per click, cycling through five block types
        switch (spamBlockedCounter++ % 5) {
            // Worked example: a counter of 7 gives 7 % 5 = 2, so the prefix entry is added and the
            // counter is left at 8.
            case 0:
                BlockedHistory.addHistory("01012340001", SpamCriteria.PhoneNumber, "01012340001", BlockedChannel.PhoneCall);
                break;
            case 1:
                BlockedHistory.addHistory("01012340002", SpamCriteria.PhoneNumber, "01012340002", BlockedChannel.PhoneCall);
                break;
            case 2:
                // Here the third argument is the matched prefix rather than the whole number,
                // unlike the two PhoneNumber cases, where both strings are the same.
                BlockedHistory.addHistory("0311234567", SpamCriteria.PhoneNumberPrefix, "0311", BlockedChannel.PhoneCall);
                break;
            case 3:
                BlockedHistory.addHistory("07012345555", SpamCriteria.NotInContact, "07012345555", BlockedChannel.PhoneCall);
                break;
            case 4:
                BlockedHistory.addHistory("", SpamCriteria.Anonymous, "", BlockedChannel.PhoneCall);
                break;
        }

        // Runs after every tap, whichever case was taken, and carries the total that
        // SpamCallChecker reports at that moment.
        ParamMap eventParams = new ParamMap(getClass());
        eventParams.put(ParamKey.TotalCount, SpamCallChecker.INSTANCE.getCount());
        // The event type is fully qualified because the imported EventType is app.event.EventType,
        // a different type.
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.SPAM_BLOCKED, eventParams);
    }

    @OnClick(R.id.add_selveza_history)
    public void onAddSelvezaHistory() {
        getActivity();
    }

    @OnClick(R.id.add_warning_test)
    public void onAddWarningTest() {
        // Each tap adds one entry per TEST_URLS item, so repeated taps pile up further copies; the
        // list returned by the helper is not used here.
        addTestSelvezaHistory();


        ToastUtils.showToast(getActivity(), "스미싱 탐지 내역을 추가하였습니다.");
    }

    @OnClick(R.id.clear_warning_test)
    public void onClearWarningTest() {
        // Empties the store that onAddWarningTest writes into through CallHistoryDb.addHistory.
        CallHistoryDb.clearAll();

        ToastUtils.showToast(getActivity(), "스미싱 탐지 내역을 삭제하였습니다.");
    }

    @OnClick(R.id.add_selveza_analysis_history)
    public void onAddSelvezaAnalysisHistory() {
        getActivity();
    }


    @OnClick(R.id.add_selveza_analysis_check)
    public void onAddSelvezaAnalysisCheck() {

        // The task is looked up by its name string and started with a new ParamMap built from this
        // class, with no entries put into it.
        TaskRegistry.Selveza.getBackgroundTask("SELVEZA_GET_ANALYSIS_RESULT_FOR_ALL")
                                      .start(new ParamMap(getClass()));

    }

    @OnClick(R.id.selveza_stress_analysis)
    public void onSelvezaStressAnalysis() {

        // Only a RUNNING task blocks a new start; a null or finished task lets the click go on.
        if(stressTestTask != null && stressTestTask.getStatus() == AsyncTask.Status.RUNNING) {
            ToastUtils.showToast(getContext(), "테스트가 진행중입니다. 잠시 후 시도하세요~");
            return;
        }

        ToastUtils.showToast(getContext(), "스미싱 분석 요청 시작");

        // A fresh task object is made on each accepted click because an AsyncTask instance can be
        // executed only once.
        stressTestTask = new AppInfoAsyncTask(2, this);
        stressTestTask.execute();
    }

    @OnClick(R.id.modify_file_clean_history)
    public void onModifyFileCleanHistory() {
        // The calendar goes to the listener, but the dialog opens on the year, month and day
        // fields captured in onCreateView, not on this calendar.
        final Calendar calendar = Calendar.getInstance();

        MireRiaDateListener listener = new MireRiaDateListener(this, calendar);

        DatePickerDialog dialog = DatePickerDialog.newInstance(listener, year, month, day, false);
        dialog.show(getFragmentManager(), "date_picker");
    }

    /**
     * Same flow as onModifyFileCleanHistory; only the listener class differs, so what happens with
     * the picked date depends on DatePickedListener.
     */
    @OnClick(R.id.modify_batter_optimiz_history)
    public void onModifyBatteryOptimizHistory() {
        final Calendar calendar = Calendar.getInstance();

        DatePickedListener listener = new DatePickedListener(this, calendar);

        DatePickerDialog dialog = DatePickerDialog.newInstance(listener, year, month, day, false);
        dialog.show(getFragmentManager(), "date_picker");
    }

    /**
     * Same flow again, with ScheduleDateListener receiving the calendar and the picked date.
     */
    @OnClick(R.id.modify_virus_scan_history)
    public void onModifyVirusScanHistory() {
        final Calendar calendar = Calendar.getInstance();

        ScheduleDateListener listener = new ScheduleDateListener(this, calendar);

        DatePickerDialog dialog = DatePickerDialog.newInstance(listener, year, month, day, false);
        dialog.show(getFragmentManager(), "date_picker");
    }

    @OnClick(2131362378)
    public void onDbRefresh() {
        // Starts the TestDbUpdateRefresh action with an OnBtnClicked event whose ParamMap is built
        // from this class.
        ActionType.TestDbUpdateRefresh.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
    }


    @OnClick(R.id.reset_coachmark)
    public void onResetCoachmark() {
        // Both steps run: the helper resets its coach-mark state, and the main-page coach-mark
        // flag is set back to true.
        GuidePromptHelper.resetCoachMark();
        PageSettings.INSTANCE.setShowMainCoachmark(true);

        ToastUtils.showToast(getActivity(), "코치마크가 리셋 되었습니다.");
    }

    @OnClick(R.id.reset_intro)
    public void onResetIntro() {
        // Sets the reward first-enter flag back to true so the stored value matches a first visit.
        PageSettings.INSTANCE.setRewardFirstEnter(true);

        ToastUtils.showToast(getActivity(), "인트로 화면 접속기록 리셋 되었습니다.");
    }

    @OnClick(R.id.update_term_of_service)
    public void onUpdateTermOfService() {
        // The invoke result is cast to Integer and unboxed, so a null result or a non-Integer
        // value throws here before anything is stored.
        final int defaultTermRevision = (Integer) AppConfig.INSTANCE.getEulaRevision().invoke();

        // Stores one less than the configured revision, so the saved agreement revision lags it: a
        // revision of 5 is stored as 4.
        AppSettings.INSTANCE
            .setLastAgreementTermOfServiceRevision(defaultTermRevision - 1);

        ToastUtils.showToast(getActivity(), "약관 동의 업데이트 정보가 셋팅되었습니다.");
    }

    @OnClick(R.id.onCreateDummy)
    public void onCreateDummy() {

        // Runs inside a transaction on SysInfoDatabase, and the transaction is given this fragment.
        FlowManager.getDatabase(SysInfoDatabase.class)
                   .executeTransaction(new DummyDataTransaction(HistoryModifyPageFragment.this));
    }

    /**
     * Resource id of the string shown as this page's title.
     */
    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_history_modify_page;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.test_history_modify_layout;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The view must exist before ButterKnife.bind, which looks up the bound button and the
        // click targets inside it.
        View result = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, result);

        final Calendar calendar = Calendar.getInstance();
        // Captured once per view creation, so the date pickers open on the day the view was built,
        // even if the page is clicked later.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        return result;
    }

    /**
     * Default date for the three pickers; month is zero-based as Calendar.MONTH returns it, so
     * January is 0.
     */
    public int year;
    public int month;
    public int day;

    /**
     * Static helper used by every URL button; activity must be non-null, because
     * getApplicationContext is called on it before the intent is built.
     */
    public static void startSelvezaScanService(FragmentActivity activity, String phone, String to, String body) {
        // An explicit intent aimed at SelvezaScanService, built on the application context rather
        // than on the activity itself.
        Intent intent = new Intent(activity.getApplicationContext(), SelvezaScanService.class);

        // The display number and the number come from separate parameters, although every caller
        // in this class passes the same string for both.
        intent.putExtra("EXTRA_DISPLAY_PHONE_NUMBER", phone);

        intent.putExtra("EXTRA_PHONE_NUMBER", to);
        intent.putExtra("EXTRA_MESSAGE", body);

        // startService returns at once, so the caller's loop does not wait for any scan to run.
        activity.startService(intent);
    }

    /**
     * Message bodies rather than bare URLs: several entries carry extra words or newlines, and
     * text after // inside the quotes is part of the string, so it is stored in the message too.
     */
    private static final String [] TEST_URLS = new String [] {
            "http://clockurl.com/PLJ 의심의심",
            "www.event_link.example/qa_team_link 노라 http://clockurl.com/PLJ\n\n\n길다길어\n쫑",
            "https://www.dropbox.com/s/0000000000000000/Test_App_GooglePlay_1.8.9.6-SNAPSHOT.apk?dl=0 의심의심 www.event_link.example/qa_team_link http://linkzip.net/F/3u7o",
            "https://is.gd/Oyarb8 의심의심",
            "www.event_link.example/qa_team_link 노라 http://clockurl.com/PLJ\n\n\n길다길어\n쫑",
            "test.shortlocal123.com 위험위험",
            "test.local123.com 위험위험",
            "test.localfinal123.com 위험위험",
            "cl.ly/081e2c0q2l45 위험위험",
            "todfjhk.com 위험위험",
            "cl.ly/1n2a1m0u0j3i 위험위험 \n\n\n\n\n\n\n\n\nTest",
            "http://www.mama79.com/ok.apk",

            "http://203.0.113.2/",
            "http://203.0.113.170/",
            "http://clockurl.com/PLJ",
            "https://is.gd/Oyarb8",
            "http://ej.uz/rt61 //탐지못함",
            "http://ur1.ca/qkjfh //탐지못함",
            "www.event_link.example/qa_team_link   (https://goo.gl/6D6Y85)",
            "http://linkzip.net/F/3u7o // '위험'으로 탐지함 - 대소문자 바꿀경우 탐지 못함",
            "http://linkzip.net/F/3u7n // APK가 아닌거라 탐지하지 않음",
            "http://snipurl.com/26vz2l9  // 주의로 나옴!!",

            "http://www.mama79.com/ok.apk",
    };

    /**
     * Adds one selveza history entry per TEST_URLS item, in array order, and returns whatever
     * addHistory gave back for each. Items that appear more than once in TEST_URLS are added more
     * than once.
     */
    public final ArrayList addTestSelvezaHistory() {
        // Sized to TEST_URLS up front, since exactly one result is added per item.
        ArrayList list = new ArrayList<>(TEST_URLS.length);
        for ( String url : TEST_URLS) {

            // A new DetectionResult per iteration, so no two history entries are handed the same
            // mutable object.
            DetectionResult detectLevelsInfo = new DetectionResult();
            // Every entry gets the same level, cause and URLs, whatever its message text contains.
            detectLevelsInfo.setDetectionLevel(1);
            detectLevelsInfo.addDetectionCause(3);
            detectLevelsInfo.setDetectionUrl("http://test");
            detectLevelsInfo.setDetectionLastUrl("http://test");

            // getContext returns null if the fragment is detached, and that null is passed on to
            // addHistory unchanged.
            list.add(CallHistoryDb.addHistory(phoneNumbers[0], phoneNumbers[0], url, detectLevelsInfo, getContext()));
        }

        return list;
    }

    @Override
    public String getCustomLabel(Event e, Annotation annotation) {
        // Gives the same empty label for every event and annotation.
        return "";
    }

    @Override
    public Bundle getParameter(Event e, Annotation annotation) {
        // Returns null for every event, so a caller must cope with a missing bundle.
        return null;
    }

    /**
     * Ignores every event delivered to this page.
     */
    @Override
    public void onEvent(Event e) { }
}
