/*
 * Debug screen whose buttons seed, clear or reset app data so other screens can be exercised by
 * hand. onCreateView wires each button to this fragment and snapshots today's date into year,
 * month and day. onClick routes each button id to a handler. Some handlers write test rows to the
 * detection-history or blocked-call stores, some flip saved settings or flags, and some start
 * background work. The date snapshot is only read later, as the starting date of the three
 * date-picker dialogs.
 */
package app.debug;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.FlowManager;

import app.navigation.BasePageFragment;
import app.selveza.DetectionResult;
import app.history.CallHistoryDb;
import app.event.EventType;
import app.event.ParamMap;
import app.event.ParamKey;
import app.di3.TaskRegistry;
import app.spam.BlockedHistory;
import app.spam.SpamCallChecker;
import app.spam2.SpamCriteria;
import app.spam2.BlockedChannel;
import app.notification3.PromotedIssueNotifier;
import app.notify.GuidePromptHelper;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import app.toast.ToastUtils;
import app.pages.migration.PageSettings;
import app.core2.AppConfig;
import app.prefs.AppSettings;
import intents.ActionType;
import sysinfo.db.SysInfoDatabase;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * Acts as its own click listener, so every button registered in onCreateView lands in onClick
 * below.
 */
public class TestHistoryFragment extends BasePageFragment implements View.OnClickListener {
    /**
     * Thirteen document test addresses. The array reference is final, but its elements can still
     * be reassigned by any caller because the field is public.
     */
    public final static String[] documentUrls = {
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
            "http://clockurl.com/PRU"
    };

    /**
     * Eighteen archive test addresses, read by onAddSelvezaZip.
     */
    public final static String[] zipUrls = {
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
            "http://clockurl.com/PRv"
    };

    /**
     * Eighty-nine test addresses covering many file extensions, read by onAddSelvezaOther.
     */
    public final static String[] otherUrls = {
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
            "https://dl.dropbox.com/s/w5hclwub22e3qgf/smsh_include.doc",
            "https://dl.dropbox.com/s/dsp1dc5d7cf74xp/smsh_include.dot",
            "https://dl.dropbox.com/s/96hyn0rd1gh3ybe/smsh_include.ppt",
            "https://dl.dropbox.com/s/stdwa5yjig34lhw/smsh_include.pot",
            "https://dl.dropbox.com/s/1y4gznugakjk2iq/smsh_include.xls",
            "https://dl.dropbox.com/s/bro28gaotu8toy7/smsh_include.xlt",
            "https://dl.dropbox.com/s/qrax6clyfa387e4/smsh_include.jpg",
            "https://dl.dropbox.com/s/s6rbh52j3qwyjk0/smsh_include.jpeg",
            "https://dl.dropbox.com/s/cv44l4lgmg15xge/smsh_include.gif",
            "https://dl.dropbox.com/s/5wda6qchvmy5gke/smsh_include.ani",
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
            "https://dl.dropbox.com/s/8fus7cwzvz3rpre/smsh_include.swf",
            "https://dl.dropbox.com/s/s3ga1b42si3vbf4/smsh_include.job",
            "https://dl.dropbox.com/s/a1ijvcrho0qfgfz/smsh_include.lsp",
            "https://dl.dropbox.com/s/pvw0hj6f3rx5bu4/smsh_include.lnk",
            "https://dl.dropbox.com/s/5pewwek0q3g6qy8/smsh_include.avi",
            "https://dl.dropbox.com/s/6zoqppgd4cb4hvn/smsh_include.hwp",
            "https://dl.dropbox.com/s/ipkajep2gfozxmi/smsh_include.tmp",
            "https://dl.dropbox.com/s/xhe9ws52luifvpn/smsh_include.bak",
            "https://dl.dropbox.com/s/4056zk1t9pp7kwg/smsh_include.dat",
            "https://dl.dropbox.com/s/px0494k4aft91g8/smsh_include.db",
            "https://dl.dropbox.com/s/6xgm56fyx8qcghk/smsh_include.log"
    };

    /**
     * Three video test addresses; the trailing comma after the last entry adds no element.
     */
    public final static String[] videoUrls = {
            "http://clockurl.com/PRh",
            "http://clockurl.com/PRi",
            "http://clockurl.com/PRj",
    };

    /**
     * Seven fixed test numbers; buildWarningTestHistory only ever uses index 0.
     */
    public final static String[] testPhoneNumbers = {
            "01011111111",
            "01022222222",
            "01033333333",
            "01044444444",
            "01055555555",
            "01066666666",
            "01077777777"
    };

    /**
     * Year, month and day are filled in onCreateView and passed as the initial date to every
     * DatePickerDialog. Month follows Calendar.MONTH, so it is zero-based: January is 0.
     */
    public int year;
    public int month;
    public int day;

    /**
     * Kept as a field after lookup in onCreateView; the other buttons are only registered, not
     * stored.
     */
    public Button stressTestButton;
    /**
     * Holds the most recent stress task so onSelvezaStressAnalysis can refuse a second start while
     * this one is RUNNING.
     */
    public BackgroundTask stressAnalysisTask;

    /**
     * Inserts 23 detection-history rows, one per test text, and returns the objects
     * CallHistoryDb.addHistory hands back, in insertion order. Every row gets the same detection
     * level 1, cause 3, placeholder URLs and the first test phone number; only the message text
     * differs. The returned raw ArrayList is typed as Object, so callers must cast its elements
     * themselves.
     */
    public final ArrayList buildWarningTestHistory() {

        // The array length must equal the number of assignments below; an unassigned slot would
        // stay null and be passed to addHistory as the message text.
        String testUrls[]=new String[23];
        // Entries mix full URLs, scheme-less hosts, bare IP addresses, trailing free text and runs
        // of blank lines. Entries 1 and 4 are identical, as are 11 and 22, so the same text is
        // inserted twice.
        testUrls[0]="http://clockurl.com/PLJ 의심의심";
        testUrls[1]="www.promo.example/sample_link 노라 http://clockurl.com/PLJ\n" +
                "\n" +
                "\n" +
                "길다길어\n" +
                "쫑";
        testUrls[2]="https://files.example/s/sample_build.apk?dl=0 의심의심 www.promo.example/sample_link http://linkzip.net/F/3u7o";
        testUrls[3]="https://is.gd/Oyarb8 의심의심";
        testUrls[4]="www.promo.example/sample_link 노라 http://clockurl.com/PLJ\n" +
                "\n" +
                "\n" +
                "길다길어\n" +
                "쫑";
        testUrls[5]="test.shortlocal123.com 위험위험";
        testUrls[6]="test.local123.com 위험위험";
        testUrls[7]="test.localfinal123.com 위험위험";
        testUrls[8]="cl.ly/081e2c0q2l45 위험위험";
        testUrls[9]="todfjhk.com 위험위험";
        testUrls[10]="cl.ly/1n2a1m0u0j3i 위험위험 \n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "Test";
        testUrls[11]="http://www.shop.example/ok.apk";
        testUrls[12]="http://203.0.113.10/";
        testUrls[13]="http://203.0.113.20/";
        testUrls[14]="http://clockurl.com/PLJ";
        testUrls[15]="https://is.gd/Oyarb8";
        testUrls[16]="http://ej.uz/rt61 //탐지못함";
        testUrls[17]="http://ur1.ca/qkjfh //탐지못함";
        testUrls[18]="www.promo.example/sample_link   (https://goo.gl/6D6Y85)";
        testUrls[19]="http://linkzip.net/F/3u7o // '위험'으로 탐지함 - 대소문자 바꿀경우 탐지 못함";
        testUrls[20]="http://linkzip.net/F/3u7n // APK가 아닌거라 탐지하지 않음";
        testUrls[21]="http://snipurl.com/26vz2l9  // 주의로 나옴!!";
        testUrls[22]="http://www.shop.example/ok.apk";

        // Capacity is preset to testUrls.length (23) so the list never grows while filling.
        ArrayList historyArrayList = new ArrayList<>(testUrls.length);
        for (int i = 0; i < testUrls.length; i++) {
            String url = testUrls[i];
            // A fresh DetectionResult is built on every pass, so each addHistory call receives its
            // own instance rather than one object shared by all 23 rows.
            DetectionResult result = new DetectionResult();
            result.setDetectionLevel(1);
            result.addDetectionCause(3);
            result.setDetectionUrl("http://test");
            result.setDetectionLastUrl("http://test");
            // The same number is passed twice, filling both number parameters of addHistory with
            // identical values.
            String phoneNumber = testPhoneNumbers[0];
            Object history = CallHistoryDb.addHistory(
                    phoneNumber,
                    phoneNumber,
                    url,
                    result,
                    getContext()
            );

            historyArrayList.add(history);
        }
        return historyArrayList;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_history_modify_page;
    }

    @Override
    public Bundle getParameter(Event currentEvent, Annotation annotation) {
        // No bundle is supplied for this page's events.
        return null;
    }

    @Override
    public String getCustomLabel(Event currentEvent, Annotation annotation) {
        // An empty label is returned for every event.
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.test_history_modify_layout;
    }

    /**
     * The page takes no action on incoming events.
     */
    @Override
    public void onEvent(Event event) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base fragment builds the root view; requireNonNull turns a null result into an
        // immediate NullPointerException instead of a later failure inside findViewById.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        Objects.requireNonNull(rootView);

        stressTestButton = rootView.findViewById(R.id.add_selveza_stress_test);
        stressTestButton.setOnClickListener(this);

        // Each id must exist in the inflated layout; findViewById would return null for a missing
        // one and setOnClickListener would then throw.
        rootView.findViewById(R.id.create_dummy).setOnClickListener(this);
        rootView.findViewById(R.id.db_refresh).setOnClickListener(this);
        rootView.findViewById(R.id.last_virus_scan_history).setOnClickListener(this);
        rootView.findViewById(R.id.last_file_clean_history).setOnClickListener(this);
        rootView.findViewById(R.id.last_battery_optimize_history).setOnClickListener(this);
        rootView.findViewById(R.id.add_spam_blocked_history).setOnClickListener(this);

        rootView.findViewById(R.id.add_selveza_danger_history).setOnClickListener(this);
        rootView.findViewById(R.id.add_selveza_warning_history).setOnClickListener(this);

        rootView.findViewById(R.id.add_selveza_apk).setOnClickListener(this);
        rootView.findViewById(R.id.add_selveza_html).setOnClickListener(this);
        rootView.findViewById(R.id.add_selveza_document).setOnClickListener(this);
        rootView.findViewById(R.id.add_selveza_zip).setOnClickListener(this);
        rootView.findViewById(R.id.add_selveza_other).setOnClickListener(this);
        rootView.findViewById(R.id.add_selveza_video).setOnClickListener(this);

        rootView.findViewById(R.id.add_selveza_warning_list).setOnClickListener(this);
        rootView.findViewById(R.id.add_selveza_clear).setOnClickListener(this);

        rootView.findViewById(R.id.add_selveza_request_analysis_result).setOnClickListener(this);
        rootView.findViewById(R.id.update_term_of_service).setOnClickListener(this);

        rootView.findViewById(R.id.reset_coachmark).setOnClickListener(this);
        rootView.findViewById(R.id.reset_intro).setOnClickListener(this);

        // Taken once per view creation, so the pickers start on the date the screen was built, not
        // the date the button is pressed.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Ids are compared one by one; an id matching none of the branches is ignored.
        if (v.getId() == R.id.add_selveza_stress_test) {
            onSelvezaStressAnalysis();
        } else if (v.getId() == R.id.create_dummy) {
            onCreateDummy();
        } else if (v.getId() == R.id.db_refresh) {
            onDbRefresh();
        } else if (v.getId() == R.id.last_virus_scan_history) {
            onModifyVirusScanHistory();
        } else if (v.getId() == R.id.last_file_clean_history) {
            onModifyFileCleanHistory();
        } else if (v.getId() == R.id.last_battery_optimize_history) {
            onModifyBatteryOptimizHistory();
        } else if (v.getId() == R.id.add_spam_blocked_history) {
            onAddSpamBlockedHistory();
        } else if (v.getId() == R.id.add_selveza_danger_history) {
            onAddSelvezaHistory();
        } else if (v.getId() == R.id.add_selveza_warning_history) {
            onAddSelvezaAnalysisHistory();
        } else if (v.getId() == R.id.add_selveza_apk) {
            onAddSelvezaAPK();
        } else if (v.getId() == R.id.add_selveza_html) {
            onAddSelvezaHtml();
        } else if (v.getId() == R.id.add_selveza_document) {
            onAddSelvezaDocuemnt();
        } else if (v.getId() == R.id.add_selveza_zip) {
            onAddSelvezaZip();
        } else if (v.getId() == R.id.add_selveza_other) {
            onAddSelvezaOther();
        } else if (v.getId() == R.id.add_selveza_video) {
            onAddSelvezaVideo();
        } else if (v.getId() == R.id.add_selveza_warning_list) {
            onAddWarningTest();
        } else if (v.getId() == R.id.add_selveza_clear) {
            onClearWarningTest();
        } else if (v.getId() == R.id.add_selveza_request_analysis_result) {
            onAddSelvezaAnalysisCheck();
        } else if (v.getId() == R.id.update_term_of_service) {
            onUpdateTermOfService();
        } else if (v.getId() == R.id.reset_coachmark) {
            onResetCoachmark();
        } else if (v.getId() == R.id.reset_intro) {
            onResetIntro();
        }
    }

    /**
     * Each of the three date handlers opens a picker seeded with the stored year, month and day. A
     * new Calendar goes to the listener object that handles the chosen date. All three use the
     * same fragment tag.
     */
    public void onModifyBatteryOptimizHistory() {
        Calendar calendarInstance = Calendar.getInstance();
        DatePickerDialog
                .newInstance(new DatePickedListener(this, calendarInstance), year, month, day, false)
                .show(getFragmentManager(), "date_picker");
    }

    /**
     * Same dialog setup as above, with a MireRiaDateListener receiving the picked date.
     */
    public void onModifyFileCleanHistory() {
        Calendar calendarInstance = Calendar.getInstance();
        DatePickerDialog
                .newInstance(new MireRiaDateListener(this, calendarInstance), year, month, day, false)
                .show(getFragmentManager(), "date_picker");
    }

    /**
     * Same dialog setup again, with a ScheduleDateListener receiving the picked date.
     */
    public void onModifyVirusScanHistory() {
        Calendar calendarInstance = Calendar.getInstance();
        DatePickerDialog
                .newInstance(new ScheduleDateListener(this, calendarInstance), year, month, day, false)
                .show(getFragmentManager(), "date_picker");
    }

    public void onAddWarningTest() {
        // The returned list is discarded; only the inserted rows matter here.
        buildWarningTestHistory();
        ToastUtils.showToast(getActivity(), "스미싱 탐지 내역을 추가하였습니다.");
    }

    public void onClearWarningTest() {
        // Clears the detection-history store through CallHistoryDb, then shows a confirmation
        // toast.
        CallHistoryDb.clearAll();
        ToastUtils.showToast(getActivity(), "스미싱 탐지 내역을 삭제하였습니다.");
    }

    public void onCreateDummy() {
        // Runs a DummyDataTransaction, built with this fragment, against the SysInfoDatabase
        // through DBFlow's database definition.
        FlowManager.getDatabase(SysInfoDatabase.class).executeTransaction(new DummyDataTransaction(this));
    }

    public void onDbRefresh() {
        // Fires the refresh action with an OnBtnClicked event whose parameters are keyed to this
        // class.
        ActionType.TestDbUpdateRefresh.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
    }

    public void onAddSelvezaHistory() {
        getActivity();
    }

    public void onAddSelvezaAnalysisHistory() {
        getActivity();
    }

    public void onAddSelvezaAPK() {
    }

    public void onAddSelvezaHtml() {
    }

    public void onAddSelvezaDocuemnt() {
        for (int i = 0; i < documentUrls.length; i++) {
            String url = documentUrls[i];
        }
    }

    public void onAddSelvezaZip() {
        for (int i = 0; i < zipUrls.length; i++) {
            String url = zipUrls[i];
        }
    }

    public void onAddSelvezaOther() {
        for (int i = 0; i < otherUrls.length; i++) {
            String url = otherUrls[i];
        }
    }

    public void onAddSelvezaVideo() {
        for (int i = 0; i < videoUrls.length; i++) {
            String url = videoUrls[i];
        }
    }

    /**
     * Static, so the rotation position is shared by every instance of this fragment and survives
     * recreation of the screen within the same process.
     */
    public static int spamCallCounter = 0;

    public void onAddSpamBlockedHistory() {
        // Post-increment means the first click uses case 0; clicks one through six hit cases 0, 1,
        // 2, 3, 4, 0. Once the counter wraps past Integer.MAX_VALUE the remainder can be negative
        // (for example -1), no case matches, and no row is added for that click, though the
        // notification below still fires.
        switch (spamCallCounter++ % 5) {
            case 0: {
                String phoneNumber = "01000001111";
                BlockedHistory.addHistory(phoneNumber, SpamCriteria.PhoneNumber, phoneNumber, BlockedChannel.PhoneCall);
                break;
            }
            case 1: {
                String phoneNumber = "01000002222";
                BlockedHistory.addHistory(phoneNumber, SpamCriteria.PhoneNumber, phoneNumber, BlockedChannel.PhoneCall);
                break;
            }
            case 2: {
                String phoneNumber = "0311241254";
                // The matched value is "0311", the first four digits of the blocked number, to go
                // with the prefix criterion.
                BlockedHistory.addHistory(phoneNumber, SpamCriteria.PhoneNumberPrefix, "0311", BlockedChannel.PhoneCall);
                break;
            }
            case 3: {
                String phoneNumber = "07012345555";
                // The literal repeats phoneNumber, so the number and the matched value are the
                // same string.
                BlockedHistory.addHistory("07012345555", SpamCriteria.NotInContact, phoneNumber, BlockedChannel.PhoneCall);
                break;
            }
            case 4: {
                String phoneNumber = "";
                // Both the number and the matched value are empty for the anonymous criterion.
                BlockedHistory.addHistory(phoneNumber, SpamCriteria.Anonymous, "", BlockedChannel.PhoneCall);
                break;
            }
        }

        // Runs after every click, whichever case ran, so the notification always carries the
        // checker's current total count.
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.TotalCount, SpamCallChecker.INSTANCE.getCount());

        // This EventType comes from the scan3 package, not the imported app.event.EventType.
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.SPAM_BLOCKED, paramMap);
    }


    public void onSelvezaStressAnalysis() {
        // Only a RUNNING task blocks a new start; a PENDING or FINISHED one is simply replaced by
        // the new task.
        if (stressAnalysisTask != null && stressAnalysisTask.getStatus() == AsyncTask.Status.RUNNING) {
            ToastUtils.showToast(getContext(), "테스트가 진행중입니다. 잠시 후 시도하세요~");
            return;
        }

        ToastUtils.showToast(getContext(), "스미싱 분석 요청 시작");
        // A new instance is needed on each start because an AsyncTask can be executed only once.
        stressAnalysisTask = new BackgroundTask(this, 0);
        stressAnalysisTask.execute();
    }

    public void onAddSelvezaAnalysisCheck() {
        // This string must match the name the task was registered under in the Selveza registry.
        TaskRegistry.Selveza.getBackgroundTask("SELVEZA_GET_ANALYSIS_RESULT_FOR_ALL")
                .start(new ParamMap(getClass()));
    }

    public void onUpdateTermOfService() {
        // The agreed revision is saved as one less than the current one, so the stored value is
        // always behind. For example, a current revision of 7 stores 6.
        AppConfig remoteConfig = AppConfig.INSTANCE;
        // invoke() yields an Object; a non-Integer result throws ClassCastException and a null
        // result throws NullPointerException on intValue().
        int currentEulaRev = ((Integer) remoteConfig.getEulaRevision().invoke()).intValue();
        AppSettings
                .INSTANCE
                .setLastAgreementTermOfServiceRevision(currentEulaRev - 1);

        ToastUtils.showToast(getActivity(), "약관 동의 업데이트 정보가 셋팅되었습니다.");
    }

    public void onResetCoachmark() {
        // Both the helper's coach-mark state and the main-page coach-mark flag are reset, so the
        // coach marks are set to show again.
        GuidePromptHelper.resetCoachMark();
        PageSettings.INSTANCE.setShowMainCoachmark(true);

        ToastUtils.showToast(getActivity(), "코치마크가 리셋 되었습니다.");
    }

    public void onResetIntro() {
        // Only the reward first-enter flag is reset; coach-mark state is left untouched.
        PageSettings.INSTANCE.setRewardFirstEnter(true);

        ToastUtils.showToast(getActivity(), "인트로 화면 접속기록 리셋 되었습니다.");
    }
}
