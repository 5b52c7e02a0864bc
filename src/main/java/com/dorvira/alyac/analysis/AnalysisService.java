/*
 * Service whose onBind always throws UnsupportedOperationException, so binding to it fails.
 */
package com.dorvira.alyac.analysis;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AnalysisService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
