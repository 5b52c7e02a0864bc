/*
 * Kotlin no-argument provider that returns the barcode scanner held in the QShingCameraFragment's
 * barcodeProcessor. Both type codes return that same value.
 */
package app.qrscan;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import kotlin.jvm.functions.Function0;

public final class ScannerProvider implements Function0 {
    public final int type;
    public final QShingCameraFragment fragment;

    public ScannerProvider(QShingCameraFragment qShingCameraFragment, int i2) {
        this.type = i2;
        this.fragment = qShingCameraFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                QShingCameraFragment.Companion qShingCameraFragmentCompanion = QShingCameraFragment.Companion;
                return this.fragment.barcodeProcessor.getValue();
            default:
                QShingCameraFragment.Companion qShingCameraFragmentCompanion2 = QShingCameraFragment.Companion;
                return this.fragment.barcodeProcessor.getValue();
        }
    }
}
