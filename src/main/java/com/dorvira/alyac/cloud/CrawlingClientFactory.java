package com.dorvira.alyac.cloud;

import android.content.Context;

import com.dorvira.alyac.network.CloudConnector;
import com.dorvira.alyac.network.CloudService;

/** Makes the client that posts requests to the product cloud. */
public final class CrawlingClientFactory {
    private CrawlingClientFactory() {
    }

    public static CloudService create(Context context) {
        return new CloudConnector(context.getApplicationContext());
    }
}
