/*
 * Picks at most one installed app per day whose store details need collecting. It reads the app's
 * package metadata and its Play Store page, uploads them, and records the attempt. Calls run
 * crawling, then getCrawlingTarget, then crawlingV1. The record is saved whether or not collection
 * or upload succeeded, so failed attempts also count toward the daily limit and mark that version
 * as done.
 */
package app.crawler;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.database.AppInfoQueries;
import app.database.CrawledAppModel;
import app.database.InstalledAppInfo;

import app.log.Logger2;

import app.util4.PackageUtils;

import appdetails.AppDetails;
import appdetails.AppInfoBuilder;

import net.rentarex.BaseHttpClient;
import net.rentarex.CipherDataHandler;
import net.rentarex.HttpRequestClient;

public enum AppCrawler {
    INSTANCE;

    private AppCrawlingV1 mAppCrawlingV1;

    AppCrawler() {
        mAppCrawlingV1 = new AppCrawlingV1();
    }

    /**
     * Returns false when no app qualifies; otherwise returns whether the upload went through.
     */
    public boolean crawling(final Context context) {
        String crawlingTarget = getCrawlingTarget();
        if(crawlingTarget != null) {
            return crawlingV1(context, crawlingTarget);
        }
        return false;
    }

    /**
     * Same as crawling, with the result discarded.
     */
    public void requestCrawling(final Context context) {
        crawling(context);
    }

    /**
     * Returns true only when the upload request finished without throwing; failed lookups or a
     * failed upload still save the crawl record below.
     */
    private boolean crawlingV1(Context context, String packageName) {
        boolean successAppUpload = false;
        AppDetails appDetails = null;

        // Collects package and store details; stays null when either lookup fails.
        collect:
        {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
                break collect;
            }
            AppInfoBuilder builder = AppDetails.newBuilder();
            builder.setPackageName(packageName);
            // APK file size in bytes, narrowed to int.
            builder.setInstallSize((int) new File(packageInfo.applicationInfo.sourceDir).length());
            builder.setTitle(context.getPackageManager().getApplicationLabel(packageInfo.applicationInfo).toString());
            builder.setVersion(packageInfo.versionName);
            builder.setVersionCode(packageInfo.versionCode);
            StringBuilder permissions = new StringBuilder();
            // Null when the app requests no permissions, which leaves the text empty; otherwise
            // each name is followed by CRLF, so two permissions give "A\r\nB\r\n".
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if (requestedPermissions != null) {
                for (String permission : requestedPermissions) {
                    permissions.append(permission);
                    permissions.append("\r\n");
                }
            }
            builder.setPermissions(permissions.toString());
            Document document;
            try {
                // Loads the English store page; an IOException leaves appDetails null, so nothing
                // is uploaded for this app.
                document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + packageName + "&hl=en")
                        .get();
            } catch (IOException e) {
                Logger2.exception(e);
                break collect;
            }
            PlayStoreAppScraper.Companion parser = PlayStoreAppScraper.Companion;
            builder.setDownloadsCountText(parser.getDownloadCount(document));
            builder.setContactEmail(parser.getEmail(document));
            builder.setRating(parser.getRating(document));
            builder.setRatingsCount(parser.getRatingCount(document));
            builder.setCreator(parser.getCreator(document));
            builder.setCategory("");
            appDetails = builder.build();
        }

        if (appDetails != null) {
            BaseHttpClient httpClient = new HttpRequestClient(context);
            CipherDataHandler dataHandler = new CipherDataHandler(context);
            try {
                // Sends the serialized AppDetails bytes, prepared by the same CipherDataHandler
                // that handles the response.
                httpClient.request(AYCSourceWrapper.getAppInfoURL(), false, dataHandler,
                        dataHandler.setDataRaw(appDetails.toByteArray(), true));
                successAppUpload = true;
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }
        // Saved even after a failure, so this package counts toward the one-per-day check and is
        // skipped until its version code rises.
        CrawledAppModel crawledAppModel = new CrawledAppModel();
        crawledAppModel.packageName = packageName;
        // Read from the package manager here, because packageInfo is out of scope and may never
        // have been obtained.
        crawledAppModel.versionCode = PackageUtils.getPackageVersionCode(context, packageName);
        crawledAppModel.timestamp = System.currentTimeMillis();
        crawledAppModel.save();
        return successAppUpload;
    }
    /**
     * Returns null if any crawl was recorded in the last 24 hours or no app qualifies; otherwise
     * returns one random candidate's package name.
     */
    private String getCrawlingTarget() {

        // 1. 하루 최대 1회
        if (AppInfoQueries.getCount(CrawledAppModel.class,
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1),
                System.currentTimeMillis()) > 0) {
            return null;
        }




// 2. 크롤링할 앱 리스트
        List<String> crawlingList = new ArrayList<>();
        // Only apps whose downloadCount is 0 are considered.
        List<InstalledAppInfo> infoList = AppInfoQueries.getInstalledAppInfoList(null,null,false);
        for(InstalledAppInfo installedAppInfo : infoList) {
            if(installedAppInfo.downloadCount == 0L) {
                if(!AppInfoQueries.isExistData(CrawledAppModel.class, installedAppInfo.packageName)) {
                    // 한번도 크롤링하지 않은 정보
                    crawlingList.add(installedAppInfo.packageName);
                } else {
                    // 이전 크롤링 정보보다 버전이 높을 때
                    CrawledAppModel crawledAppModel = AppInfoQueries.get(CrawledAppModel.class, installedAppInfo.packageName);
                    // Recrawls only on a version increase: a stored 10 against an installed 12
                    // qualifies, while equal codes are skipped.
                    if(crawledAppModel.versionCode < installedAppInfo.versionCode) {
                        crawlingList.add(installedAppInfo.packageName);
                    }
                }
            }
        }
        if(crawlingList.size() > 0) {
            Random random = new Random();
            // A uniform random pick, so repeated daily runs spread over all candidates.
            return crawlingList.get(random.nextInt(crawlingList.size()));
        }

        return null;
}




}
