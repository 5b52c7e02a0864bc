// Stand-in for the ML Kit barcode-scanning entry point that the served artifact lacks: the decoding engine is not rebuilt, so its scanner finds no barcode.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner() {
            @Override
            public Task<List<Barcode>> process(InputImage image) {
                return Tasks.forResult(Collections.<Barcode>emptyList());
            }

            @Override
            public Feature[] getOptionalFeatures() {
                return new Feature[0];
            }

            @Override
            public void close() {
            }
        };
    }
}
