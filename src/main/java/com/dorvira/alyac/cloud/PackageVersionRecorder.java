package com.dorvira.alyac.cloud;

import android.content.Context;

import com.dorvira.alyac.network.CloudEncoder;
import com.dorvira.alyac.network.CloudService;
import com.dorvira.alyac.util.AYCSourceWrapper;
import com.dorvira.mobile.app.protobuf.AppInfo$CrawlingRequest;

/** Tells the cloud's app-information service which version of a package is installed here. */
public class PackageVersionRecorder {
    private final CloudService cloudService;
    private final Context context;

    public PackageVersionRecorder(CloudService cloudService, Context context) {
        this.cloudService = cloudService;
        this.context = context;
    }

    public void record(String packageName, int versionCode) throws Exception {
        AppInfo$CrawlingRequest request = AppInfo$CrawlingRequest.newBuilder()
                .setPackageName(packageName)
                .setVersionCode(versionCode)
                .build();
        CloudEncoder encoder = new CloudEncoder(context);
        cloudService.request(AYCSourceWrapper.getAppInfoUrl(), false, encoder, encoder.encode(request.toByteArray()));
    }
}
