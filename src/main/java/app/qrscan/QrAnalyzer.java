/*
 * Feeds CameraX analysis frames to the fragment's barcode scanner. Found codes go to a
 * ScanResultHandler of type 0, and scan failures produce a toast. Picked image Uris are passed to
 * the fragment's next step. Frames are skipped once the fragment has flagged a handled result, and
 * each frame is closed on every path.
 */
package app.qrscan;

import android.media.Image;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.dorvira.alyac.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QrAnalyzer implements OnFailureListener, ActivityResultCallback, ImageAnalysis.Analyzer {
    public final QShingCameraFragment fragment;

    public QrAnalyzer(QShingCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        QShingCameraFragment qShingCameraFragment = this.fragment;
        // ScanResultHandler sets resultHandled when it accepts a URL; from then on, frames are
        // closed without being scanned.
        if (qShingCameraFragment.resultHandled) {
            imageProxy.close();
            return;
        }
        Image image = imageProxy.getImage();
        // With no backing media Image there is nothing to scan, but the frame still has to be
        // closed.
        if (image == null) {
            imageProxy.close();
            return;
        }
        // Passing the frame's rotation lets the scanner read codes in any device orientation.
        InputImage inputImageFromMediaImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
        Intrinsics.checkNotNullExpressionValue(inputImageFromMediaImage, "fromMediaImage(...)");
        Task<List<Barcode>> taskProcess = qShingCameraFragment.barcodeProcessor.getValue().process(inputImageFromMediaImage);
        ScanResultHandler scanResultHandler = new ScanResultHandler(qShingCameraFragment, 0);
        // The frame is closed once the scan ends either way, so the next frame can arrive.
        taskProcess.addOnSuccessListener(scanResultHandler::invoke).addOnFailureListener(this)
                .addOnCompleteListener(task -> imageProxy.close());
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        QShingCameraFragment.Companion qShingCameraFragmentCompanion = QShingCameraFragment.Companion;
        // A null Uri is ignored; otherwise the Uri's string form goes to goNextStep.
        if (uri != null) {
            String string = uri.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            this.fragment.goNextStep(string);
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        QShingCameraFragment.Companion qShingCameraFragmentCompanion = QShingCameraFragment.Companion;
        Intrinsics.checkNotNullParameter(exc, "e");
        QShingCameraFragment qShingCameraFragment = this.fragment;
        // The same message is shown for any scan error, and the exception itself is neither logged
        // nor shown.
        Toast.makeText(qShingCameraFragment.requireContext(), qShingCameraFragment.getString(R.string.qshing_analyze_fail_message), Toast.LENGTH_LONG).show();
    }
}
