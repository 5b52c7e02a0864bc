/*
 * Turns a list of ML Kit barcodes into a single value for QShingCameraFragment.goNextStep. Type 0
 * handles live camera results: it accepts only web links, drops a repeat of the last link within
 * 1.5 seconds, and marks the result handled so analysis stops. Any other type takes the first raw
 * value of any kind, or an empty string when there is none.
 */
package app.qrscan;

import android.os.SystemClock;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.dorvira.alyac.R;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScanResultHandler implements Function1 {
    public final int type;
    public final QShingCameraFragment fragment;

    public ScanResultHandler(QShingCameraFragment qShingCameraFragment, int i2) {
        this.type = i2;
        this.fragment = qShingCameraFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        String charSequenceRaw;
        Unit r0Var = Unit.INSTANCE;
        QShingCameraFragment qShingCameraFragment = this.fragment;
        int i2 = this.type;
        List list = (List) p0;
        switch (i2) {
            case 0:
                QShingCameraFragment.Companion qShingCameraFragmentCompanion = QShingCameraFragment.Companion;
                View viewRequireView = qShingCameraFragment.getView();
                PreviewView previewView = viewRequireView != null ? (PreviewView) viewRequireView.findViewById(R.id.previewView) : null;
                // Results are dropped if they arrive after the fragment's view is gone or when the
                // view has no preview.
                if (viewRequireView == null || previewView == null) {
                    return r0Var;
                }
                for (Barcode barcode : (List<Barcode>) list) {
                    Intrinsics.checkNotNull(barcode);
                    // Value type 8 is the URL type, read through getUrl. A URL barcode with no
                    // bookmark yields null and is skipped.
                    if (barcode.getValueType() == 8) {
                        Barcode.UrlBookmark url = barcode.getUrl();
                        charSequenceRaw = url != null ? url.getUrl() : null;
                    } else {
                        // Only raw values that look like web links are accepted.
                        charSequenceRaw = barcode.getRawValue();
                        if (charSequenceRaw != null && !StringsKt.startsWith(charSequenceRaw, "http://", true) && !StringsKt.startsWith(charSequenceRaw, "https://", true)) {
                            charSequenceRaw = null;
                        }
                    }
                    if (charSequenceRaw != null) {
                        long jElapsedRealtime = SystemClock.elapsedRealtime();
                        // A different URL is always accepted, but the same URL only after 1500 ms.
                        // For example, if a URL was last accepted at 10000 ms, seeing it again at
                        // 11200 ms gives 1200 < 1500 and is skipped, while 11600 ms gives 1600 and
                        // is accepted.
                        if (!Intrinsics.areEqual(charSequenceRaw, qShingCameraFragment.pendingResultUrl) || jElapsedRealtime - qShingCameraFragment.timestamp >= 1500) {
                            qShingCameraFragment.pendingResultUrl = charSequenceRaw;
                            qShingCameraFragment.timestamp = jElapsedRealtime;
                            // Setting this makes analyze drop later frames. The loop stops here,
                            // so only the first accepted code in this frame reaches goNextStep.
                            qShingCameraFragment.resultHandled = true;
                            qShingCameraFragment.goNextStep(charSequenceRaw);
                            return r0Var;
                        }
                    }
                }
                return r0Var;
            default:
                QShingCameraFragment.Companion qShingCameraFragmentCompanion2 = QShingCameraFragment.Companion;
                // Unlike type 0, there is no link filter here, so any text code is passed on.
                Intrinsics.checkNotNull(list);
                if (!list.isEmpty()) {
                    for (Barcode barcode2 : (List<Barcode>) list) {
                        // Codes without a raw value are skipped; the first raw value is used.
                        String rawValue = barcode2.getRawValue();
                        if (rawValue != null) {
                            qShingCameraFragment.goNextStep(rawValue);
                            return r0Var;
                        }
                    }
                    // goNextStep is always called; with an empty list, or when every raw value is
                    // null, it receives an empty string.
                    qShingCameraFragment.goNextStep("");
                } else {
                    qShingCameraFragment.goNextStep("");
                }
                return r0Var;
        }
    }
}
