/*
 * Singleton that builds one JunkScanner for each messenger's pair of group classes, plus one for
 * app data, and registers the tasks that use them under string keys in a TaskMapProvider. Each
 * scan task and its matching result task share the same scanner, so a result request reads
 * whatever groups the last scan under the paired key left behind. initialize must run once before
 * getTaskProvider is useful, since the provider is null until then. initialize begins by injecting
 * mContext, which every scanner and the FileDeleteTask receive.
 */
package app.messenger;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.action.SenderItemType;
import app.actions.ItemProvider;
import app.cleanup.JunkGroup;
import app.di3.ComponentHolder;
import app.filegroup.FacebookMessengerImageScanner;
import app.filegroup.FacebookMessengerVideoScanner;
import app.filegroup.ImageFileGroup;
import app.filegroup.KakaoImageScanner;
import app.filegroup.KakaoVideoScanner;
import app.filegroup.LineImageScanner;
import app.filegroup.LineVideoScanner;
import app.filegroup.VideoFileGroup;
import app.filegroup.WhatsAppImageScanner;
import app.filegroup.WhatsAppVideoScanner;
import app.mireria.TaskMapProvider;
import app.scan4.JunkScanner;
import app.task3.HasTaskProvider;
import app.task3.Initializable;
import app.task3.TaskProvider;

public enum MessengerCleaner implements Initializable, HasTaskProvider {

    INSTANCE;

    /**
     * Filled by MessengerCleanerMembersInjector during the inject call at the top of initialize;
     * null before that.
     */
    @Inject
    Context mContext;

    private JunkScanner mLineScanner;
    private List<Class<? extends JunkGroup>> mLineCleanGroups;

    private JunkScanner mKakaoScanner;
    private List<Class<? extends JunkGroup>> mKakaoCleanGroups;

    private JunkScanner mWhatsAppScanner;
    private List<Class<? extends JunkGroup>> mWhatsAppCleanGroups;

    private JunkScanner mFacebookMessengerScanner;
    private List<Class<? extends JunkGroup>> mFacebookMessengerCleanGroups;

    private JunkScanner mWeChatScanner;
    private List<Class<? extends JunkGroup>> mWeChatCleanGroups;

    private JunkScanner mAppDataImageScanner;

    private TaskProvider mTaskProvider;

    @Override
    public TaskProvider getTaskProvider() {
        return mTaskProvider;
    }

    @Override
    public void initialize() {
        ComponentHolder.Companion.getComponent().inject(this);
        // The same list object is handed to both this scanner and its MessengerScanTask, so the
        // task's totals are taken over exactly the classes the scanner was given.
        mLineCleanGroups = new ArrayList<>();
        mLineCleanGroups.addAll(Arrays.asList(LineImageScanner.class, LineVideoScanner.class));
        mLineScanner = new JunkScanner(mContext, "", mLineCleanGroups);

        mKakaoCleanGroups = new ArrayList<>();
        mKakaoCleanGroups.addAll(Arrays.asList(KakaoImageScanner.class, KakaoVideoScanner.class));
        mKakaoScanner = new JunkScanner(mContext, "", mKakaoCleanGroups);

        mWhatsAppCleanGroups = new ArrayList<>();
        mWhatsAppCleanGroups.addAll(Arrays.asList(WhatsAppImageScanner.class, WhatsAppVideoScanner.class));
        mWhatsAppScanner = new JunkScanner(mContext, "", mWhatsAppCleanGroups);

        mFacebookMessengerCleanGroups = new ArrayList<>();
        mFacebookMessengerCleanGroups.addAll(Arrays.asList(FacebookMessengerImageScanner.class, FacebookMessengerVideoScanner.class));
        mFacebookMessengerScanner = new JunkScanner(mContext, "", mFacebookMessengerCleanGroups);

        mWeChatCleanGroups = new ArrayList<>();
        // The mWeChatScanner slot uses the generic ImageFileGroup and VideoFileGroup classes,
        // which WeChatResultTask looks up in turn.
        mWeChatCleanGroups.addAll(Arrays.asList(ImageFileGroup.class, VideoFileGroup.class));
        mWeChatScanner = new JunkScanner(mContext, "", mWeChatCleanGroups);

        // Given an empty class list; AppDataImageFullClearTask drives it through appDataSan, and
        // AppDataResultTask reads RootFolderGroup entries from its groups rather than looking them
        // up by class.
        mAppDataImageScanner = new JunkScanner(mContext, "", Collections.emptyList());

        // The map is filled after being assigned to tasks, so the provider sees every entry
        // added below.
        final TaskMapProvider taskProvider = new TaskMapProvider(3, false);
        final HashMap tasks = new HashMap<>();
        taskProvider.tasks = tasks;
        // The two ItemProviders travel as one array, and MessengerScanTask posts each of its
        // events to the whole array.
        tasks.put("MESSENGER_CLEANER_KAKAO", new MessengerScanTask(getKakaoScanner(), mKakaoCleanGroups, new ItemProvider[]{SenderItemType.KakaoScanFile, SenderItemType.KakaoMediaFolderSize}));
        tasks.put("MESSENGER_CLEANER_LINE", new MessengerScanTask(getLineScanner(), mLineCleanGroups, new ItemProvider[]{SenderItemType.LineScanFile, SenderItemType.LineMediaFolderSize}));
        tasks.put("MESSENGER_CLEANER_WHATS_APP", new MessengerScanTask(getWhatsAppScanner(), mWhatsAppCleanGroups, new ItemProvider[]{SenderItemType.WhatsAppScanFile, SenderItemType.WhatsAppMediaFolderSize}));
        tasks.put("MESSENGER_CLEANER_FACEBOOK_MESSENGER", new MessengerScanTask(getFacebookMessengerScanner(), mFacebookMessengerCleanGroups, new ItemProvider[]{SenderItemType.FacebookMessengerScanFile, SenderItemType.FacebookMessengerMediaFolderSize}));
        tasks.put("MESSENGER_CLEANER_WECHAT", new MessengerScanTask(getWeChatScanner(), mWeChatCleanGroups, new ItemProvider[]{SenderItemType.WeChatScanFile, SenderItemType.WeChatMediaFolderSize}));
        // Each result task reuses the exact scanner instance of the scan task with the matching
        // key suffix; asked mid-scan, it sees whatever the groups hold at that moment.
        tasks.put("MESSENGER_CLEANER_RESULT_KAKAO", new KakaoResultTask(getKakaoScanner()));
        tasks.put("MESSENGER_CLEANER_RESULT_LINE", new LineResultTask(getLineScanner()));
        tasks.put("MESSENGER_CLEANER_RESULT_WHATS_APP", new WhatsAppResultTask(getWhatsAppScanner()));
        tasks.put("MESSENGER_CLEANER_RESULT_FACEBOOK_MESSENGER", new FacebookMessengerResultTask(getFacebookMessengerScanner()));
        tasks.put("MESSENGER_CLEANER_RESULT_WECHAT", new WeChatResultTask(getWeChatScanner()));
        // Both app-data keys share mAppDataImageScanner.
        tasks.put("APP_DATA_IMAGE_FULL_CLEAR", new AppDataImageFullClearTask(getAppDataImageScanner()));
        tasks.put("MESSENGER_CLEANER_RESULT_APP_DATA", new AppDataResultTask(getAppDataImageScanner()));
        // Holds no scanner; it acts only on the CacheItem list in its request, and the deleted
        // flags it sets are what later result lists filter on.
        tasks.put("MESSENGER_FILE_CLEANER_CLEAR", new FileDeleteTask(mContext));
        // Assigned last, so getTaskProvider returns null until the whole map is in place.
        mTaskProvider = taskProvider;
    }

    /**
     * Private accessors, used only inside initialize.
     */
    private JunkScanner getLineScanner() {
        return mLineScanner;
    }

    private JunkScanner getKakaoScanner() {
        return mKakaoScanner;
    }

    private JunkScanner getWhatsAppScanner() {
        return mWhatsAppScanner;
    }

    private JunkScanner getFacebookMessengerScanner() {
        return mFacebookMessengerScanner;
    }

    private JunkScanner getWeChatScanner() {
        return mWeChatScanner;
    }

    private JunkScanner getAppDataImageScanner() {
        return mAppDataImageScanner;
    }
}
