// Stand-in for the ML Kit barcode-scanning API type that the served artifact lacks: the scanner interface.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public interface BarcodeScanner extends Closeable, OptionalModuleApi {
    Task<List<Barcode>> process(InputImage image);

    @Override
    void close();
}
