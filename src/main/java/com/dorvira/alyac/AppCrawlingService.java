/*
 * Gathers metadata about one installed package and uploads it. onStartCommand reads the package
 * name and version and runs the work on a minimum-priority thread. That thread sets the fields and
 * calls run while holding the service's lock, so concurrent requests run one at a time and cannot
 * overwrite each other's fields. run builds a protobuf request from PackageManager data and values
 * scraped from the app's public store page, sends it encoded, records the outcome in the crawling
 * table and then stops its own start ID.
 */
package com.dorvira.alyac;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.AYBigTableDB;
import com.dorvira.alyac.database.types.AYCrawlingItem;
import com.dorvira.alyac.database.types.CrawlingState;
import com.dorvira.alyac.cloud.CrawlingClientFactory;
import com.dorvira.alyac.network.CloudEncoder;
import com.dorvira.alyac.network.CloudService;
import com.dorvira.alyac.util.AYCSourceWrapper;
import com.dorvira.alyac.util.DebugLog;
import com.dorvira.mobile.app.protobuf.AppInfo$CrawlingRequest;
import com.dorvira.mobile.app.protobuf.AppInfo$CrawlingRequest$Builder;

import java.io.File;
import java.util.Iterator;

import org.jsoup.HttpStatusException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class AppCrawlingService extends Service implements Runnable {
    /**
     * These three fields are only meaningful while the lock taken in onStartCommand is held.
     */
    private String packageName;
    private int packageVersion;
    private int startId;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            final String targetPackage = intent.getStringExtra("package");
            // A missing version extra defaults to 0.
            final int targetVersion = intent.getIntExtra("package_version", 0);
            final int targetStartId = startId;
            DebugLog.log("crawling target : " + targetPackage + "  " + targetVersion);
            if (targetPackage != null) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (AppCrawlingService.this) {
                            AppCrawlingService.this.packageName = targetPackage;
                            AppCrawlingService.this.packageVersion = targetVersion;
                            AppCrawlingService.this.startId = targetStartId;
                            AppCrawlingService.this.run();
                        }
                    }
                });
                thread.setPriority(Thread.MIN_PRIORITY);
                thread.start();
                return 2;
            }
        }
        // Without an intent or a package name there is nothing to crawl, so only this start ID is
        // stopped.
        stopSelf(startId);
        return 2;
    }

    @Override
    public void run() {
        AYBigTableTable table = AYBigTableDB.getInstance(this).getTable("AYCrawlingItem");
        AYCrawlingItem item = new AYCrawlingItem(this.packageName, this.packageVersion);
        // On success the item is stored as SUCCESS. An HttpStatusException, which Jsoup throws
        // when the page answers with an error status, stores NOT_FOUND_DATA. Any other exception
        // stores no row at all.
        try {
            AppInfo$CrawlingRequest request = buildCrawlingRequest();
            DebugLog.log("crawling log : " + request.toString());
            CloudService cloudService = CrawlingClientFactory.create(getApplicationContext());
            CloudEncoder encoder = new CloudEncoder(this);
            cloudService.request(AYCSourceWrapper.getAppInfoUrl(), false, encoder, encoder.encode(request.toByteArray()));
            item.setState(CrawlingState.SUCCESS);
            table.insert(item);
        } catch (HttpStatusException e) {
            e.printStackTrace();
            item.setState(CrawlingState.NOT_FOUND_DATA);
            table.insert(item);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // stopSelf with an ID stops the service only if this is the most recent start, so later
        // requests keep it alive.
        stopSelf(this.startId);
    }

    /**
     * getPackageInfo throws when the package is not installed, and run handles that in its generic
     * catch.
     */
    private AppInfo$CrawlingRequest buildCrawlingRequest() throws Exception {
        AppInfo$CrawlingRequest$Builder newBuilder = AppInfo$CrawlingRequest.newBuilder();
        PackageInfo packageInfo = getPackageManager().getPackageInfo(this.packageName, PackageManager.GET_PERMISSIONS);
        newBuilder.setPackageName(this.packageName);
        // The install size is the byte length of the APK at sourceDir, cast to int.
        newBuilder.setInstallSize((int) new File(packageInfo.applicationInfo.sourceDir).length());
        newBuilder.setTitle(getPackageManager().getApplicationLabel(packageInfo.applicationInfo).toString());
        newBuilder.setVersion(packageInfo.versionName);
        newBuilder.setVersionCode(packageInfo.versionCode);
        // Each permission is followed by CRLF; a package with no requested permissions sends an
        // empty string.
        StringBuffer stringBuffer = new StringBuffer();
        if (packageInfo.requestedPermissions != null) {
            String[] permissions = packageInfo.requestedPermissions;
            for (String permission : permissions) {
                stringBuffer.append(permission).append("\r\n");
            }
        }
        newBuilder.setPermissions(stringBuffer.toString());
        // Requests the English page so that the "offered by" and "installs" labels below match.
        Document document = Jsoup.connect(String.format("https://play.google.com/store/apps/details?id=%s&hl=en", new Object[]{this.packageName})).get();
        Iterator it = document.getElementsByClass("meta-info").iterator();
        boolean foundInstalls = false;
        boolean foundCreator = false;
        // Stops scanning once both the creator and the install count are found. A value that is
        // never found is left unset in the builder.
        while (it.hasNext()) {
            Element element = (Element) it.next();
            if (element.getElementsByClass("title").text().toLowerCase().equals("offered by")) {
                newBuilder.setCreator(element.getElementsByClass("content").text());
                foundCreator = true;
            } else {
                if (element.getElementsByClass("title").text().toLowerCase().equals("installs")) {
                    newBuilder.setDownloadsCountText(element.getElementsByClass("content").text());
                    foundInstalls = true;
                }
            }
            if (foundInstalls && foundCreator) {
                break;
            }
        }
        // jsoup's attr returns an empty string when nothing matches, so a missing rating is sent
        // as empty.
        newBuilder.setRating(document.select("[itemprop=ratingValue]").attr("content"));
        try {
            // A missing or non-numeric count fails to parse; it is caught, so the request is still
            // built without it.
            newBuilder.setRatingsCount(Integer.parseInt(document.select("[itemprop=ratingCount]").attr("content")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        newBuilder.setContactEmail(document.select("a.dev-link[href^=mailto:").attr("href").replace("mailto:", ""));
        String website = document.select("a.dev-link[href^=http").attr("href");
        // A website link longer than 180 characters is sent as an empty string.
        if (website.length() > 180) {
            website = "";
        }
        newBuilder.setContactWebsite(website);
        newBuilder.setCategory(document.select("span[itemprop=genre]").text());
        return newBuilder.build();
    }
}
