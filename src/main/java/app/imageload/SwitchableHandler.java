/*
 * Implements many unrelated single-method callbacks in one class, with the constructor's kind
 * choosing behaviour in the methods that switch on it. Settings lookups pick the System, Secure or
 * Global table, and interpolation picks a named easing curve. Extractor and task callbacks branch
 * on kind too, while the other methods ignore it. ImageDecoderFactory.NONE uses kind 0, and create
 * returns ButtonEventType.NONE for every kind.
 */
package app.imageload;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;

import app.actions.Priority;
import app.actions.PriorityChecker;
import app.encoding.FileAttributeProvider;
import app.messaging.B2bAuthSuccessCallback;
import app.qrscan.QShingCameraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchableHandler implements ImageDecoderFactory, com.applovin.impl.sdk.m.d_2, SuccessContinuation, PriorityChecker, B2bAuthSuccessCallback, OnFailureListener, Interpolator, xz.c_2, Id3Decoder.FramePredicate, OnApplyWindowInsetsListener, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, FileAttributeProvider {

    /**
     * Fixed at construction; each method checks only the values it switches on and sends every
     * other kind to its default branch.
     */
    public final int kind;

    public SwitchableHandler(int i) {
        this.kind = i;
    }

    @Override // com.applovin.impl.sdk.m.d_2
    public final String a(ContentResolver contentResolver, String name) {
        // Kind 1 reads Settings.System, kind 2 Settings.Secure, any other kind Settings.Global;
        // the result is null when the name is absent.
        switch (this.kind) {
            case 1:
                return Settings.System.getString(contentResolver, name);
            case 2:
                return Settings.Secure.getString(contentResolver, name);
            default:
                return Settings.Global.getString(contentResolver, name);
        }
    }

    @Override // app.actions.PriorityChecker
    public final Priority checkPriority() {
        // Every branch returns Priority.Middle, so the result is the same whatever the kind.
        switch (this.kind) {
            case 7:
                return Priority.Middle;
            case 8:
                return Priority.Middle;
            case 9:
                return Priority.Middle;
            case 10:
                return Priority.Middle;
            case 11:
                return Priority.Middle;
            case 12:
                return Priority.Middle;
            case 13:
                return Priority.Middle;
            default:
                return Priority.Middle;
        }
    }

    @Override // app.imageload.ImageDecoderFactory
    public final ButtonEventType create(x6.i request) {
        return ButtonEventType.NONE;
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Passes the ID3 frame filter to Mp3Extractor with the same five arguments.
        return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
    }

    @Override // app.encoding.FileAttributeProvider
    public final FileAttribute<?> get() {
        // Wraps the permission set from q.a_2.v() as a FileAttribute for file-creation calls.
        return PosixFilePermissions.asFileAttribute(q.a_2.v());
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() {
        // Kind 27 supplies DefaultExtractorsFactory.b(); every other kind supplies
        // DefaultExtractorsFactory.c().
        switch (this.kind) {
            case 27:
                return DefaultExtractorsFactory.b();
            default:
                return DefaultExtractorsFactory.c();
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        // Kinds 17 to 22 map to the named Easing curves, and any other kind uses a custom spline
        // through ten points. The double result is narrowed to float. For example, kind 20 returns
        // f unchanged, so 0.5 maps to 0.5.
        switch (this.kind) {
            case 17:
                return (float) Easing.getInterpolator("standard").get(f);
            case 18:
                return (float) Easing.getInterpolator("accelerate").get(f);
            case 19:
                return (float) Easing.getInterpolator("decelerate").get(f);
            case 20:
                return (float) Easing.getInterpolator("linear").get(f);
            case 21:
                return (float) Easing.getInterpolator("anticipate").get(f);
            case 22:
                return (float) Easing.getInterpolator("overshoot").get(f);
            default:
                return (float) Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(f);
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(windowInsetsCompat, "insets");
        // Clears all padding on the view and returns the same insets without consuming any.
        view.setPadding(0, 0, 0, 0);
        return windowInsetsCompat;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        QShingCameraFragment.Companion companion = QShingCameraFragment.Companion;
        Intrinsics.checkNotNullParameter(exc, "e");
    }

    @Override // app.messaging.B2bAuthSuccessCallback
    public final void onSuccess(boolean z) {
    }

    @Override // xz.c_2
    public final Object shouldRetry(Object input, Object result) {
        // Builds a new request aimed at the redirect URL from the result, keeping the request's
        // other two fields. A result without a URL yields null.
        pz.b_2 request = (pz.b_2) input;
        URL url = ((pz.c_2) result).b;
        if (url == null) {
            return null;
        }
        wz.a_2.d("CctTransportBackend", "Following redirect to: %s", url);
        return new pz.b_2(url, request.b, request.c);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object input) {
        // Each kind casts the input to the type it expects, so an input of another type throws
        // ClassCastException. Every kind then completes with a null result.
        switch (this.kind) {
            case 4:
                m80.e_2 value = (m80.e_2) input;
                return Tasks.forResult(null);
            case 5:
                m80.f_2 fetchResult = (m80.f_2) input;
                return Tasks.forResult(null);
            default:
                m80.f_2 fetchResult2 = (m80.f_2) input;
                return Tasks.forResult(null);
        }
    }
}
