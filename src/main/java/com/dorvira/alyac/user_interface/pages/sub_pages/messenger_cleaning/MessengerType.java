package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import android.content.Context;

import com.dorvira.alyac.R;

import app.actions.SuggestionItem;
import app.cleanup.JunkGroup;
import app.dialog3.DialogType;
import app.event2.NullEventHandler;
import app.filegroup.FacebookMessengerImageScanner;
import app.filegroup.FacebookMessengerVideoScanner;
import app.filegroup.FileGroup;
import app.filegroup.ImageFileGroup;
import app.filegroup.KakaoImageScanner;
import app.filegroup.KakaoVideoScanner;
import app.filegroup.LineImageScanner;
import app.filegroup.LineVideoScanner;
import app.filegroup.VideoFileGroup;
import app.filegroup.WhatsAppImageScanner;
import app.filegroup.WhatsAppVideoScanner;
import app.management.task.InstalledAppManager;

/**
 * The messengers whose media the messenger cleaning pages summarise, plus AppData (images kept in
 * apps' data folders, no package of its own): the app's package, its fallback icon and labels, the
 * delete warning dialog, and one category each for images and videos with the scan group class
 * whose results fill it.
 */
public enum MessengerType {
    Kakao("com.kakao.talk", FileGroup.KakaoTalk, R.drawable.messenger_icon_kakao,
            R.string.messenger_name_kakao, R.string.messenger_uninstalled_kakao,
            DialogType.MESSENGER_KAKAO_DELETE.name(), KakaoImageScanner.class, KakaoVideoScanner.class),
    Line("jp.naver.line.android", FileGroup.Line, R.drawable.messenger_icon_line,
            R.string.messenger_name_line, R.string.messenger_uninstalled_line,
            DialogType.MESSENGER_LINE_DELETE.name(), LineImageScanner.class, LineVideoScanner.class),
    FaceBookMessenger("com.facebook.orca", FileGroup.Facebook, R.drawable.messenger_icon_facebook,
            R.string.messenger_name_facebook, R.string.messenger_uninstalled_facebook,
            DialogType.MESSENGER_FACEBOOK_DELETE.name(), FacebookMessengerImageScanner.class, FacebookMessengerVideoScanner.class),
    WhatsApp("com.whatsapp", FileGroup.WhatsApp, R.drawable.messenger_icon_whatsapp,
            R.string.messenger_name_whatsapp, R.string.messenger_uninstalled_whatsapp,
            DialogType.MESSENGER_WHATS_APP_DELETE.name(), WhatsAppImageScanner.class, WhatsAppVideoScanner.class),
    WeChat("com.tencent.mm", FileGroup.WeChat, R.drawable.messenger_icon_wechat,
            R.string.messenger_name_wechat, R.string.messenger_uninstalled_wechat,
            DialogType.MESSENGER_WECHAT_DELETE.name(), ImageFileGroup.class, VideoFileGroup.class),
    AppData(null, null, R.drawable.messenger_icon_app_data,
            R.string.messenger_name_app_data, R.string.messenger_name_app_data,
            null, ImageFileGroup.class, VideoFileGroup.class);

    /**
     * One media category of a messenger: its chart colour, details page title and the scan group
     * class whose counts fill it. count and size are written by the summary pages as results come in.
     */
    public static final class CategoryInfo {
        public final MessengerType messenger;
        public final int colorRes;
        public final int pageTitleRes;
        public final Class<? extends JunkGroup> abstractMessengerMediaFileGroupClass;
        public long count;
        public long size;

        CategoryInfo(MessengerType messenger, int colorRes, int pageTitleRes, Class<? extends JunkGroup> groupClass) {
            this.messenger = messenger;
            this.colorRes = colorRes;
            this.pageTitleRes = pageTitleRes;
            this.abstractMessengerMediaFileGroupClass = groupClass;
        }
    }

    public final String packageName;
    public final int defaultIconResId;
    public final int defaultLabelResId;
    public final int unintalledAppNameResId;
    public final String deleteWarningDialogIdName;
    private final FileGroup mediaFolders;
    private final Class<? extends JunkGroup> imageGroupClass;
    private final Class<? extends JunkGroup> videoGroupClass;

    MessengerType(String packageName, FileGroup mediaFolders, int defaultIconResId, int defaultLabelResId,
                  int unintalledAppNameResId, String deleteWarningDialogIdName,
                  Class<? extends JunkGroup> imageGroupClass, Class<? extends JunkGroup> videoGroupClass) {
        this.packageName = packageName;
        this.mediaFolders = mediaFolders;
        this.defaultIconResId = defaultIconResId;
        this.defaultLabelResId = defaultLabelResId;
        this.unintalledAppNameResId = unintalledAppNameResId;
        this.deleteWarningDialogIdName = deleteWarningDialogIdName;
        this.imageGroupClass = imageGroupClass;
        this.videoGroupClass = videoGroupClass;
    }

    /**
     * A fresh image category (count and size 0); each summary row keeps its own.
     */
    public CategoryInfo getImageInfo() {
        return new CategoryInfo(this, R.color.storage_info_chart_color_image, R.string.messenger_details_title_image, imageGroupClass);
    }

    public CategoryInfo getVideoInfo() {
        return new CategoryInfo(this, R.color.storage_info_chart_color_video, R.string.messenger_details_title_video, videoGroupClass);
    }

    /**
     * Whether there is something of this messenger to show: the app is installed or its media
     * folders are on the device. AppData always is.
     */
    public boolean isExist(Context context) {
        if (packageName == null) {
            return true;
        }
        return !InstalledAppManager.INSTANCE.isUninstalled(packageName) || mediaFolders.isExist();
    }

    /**
     * The item that opens the image details page. The tree holds no concrete messenger details page
     * (BaseMessengerCleaningDetailsPageFragment has no subclass), so it is a no-op item.
     */
    public SuggestionItem getImageItemAction() {
        return new NullEventHandler();
    }

    /**
     * The item that opens the video details page; a no-op item, as for images.
     */
    public SuggestionItem getVideoItemAction() {
        return new NullEventHandler();
    }
}
