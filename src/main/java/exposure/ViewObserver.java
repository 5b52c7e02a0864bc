/*
 * Abstract handle for watching a View. The static factories build a ViewImpressionObserver for the
 * view and set one ObserverState on it, each state wrapping the caller's ObserverCallback: an
 * ImpressionListener by ratio or by rows, an AttachedEntryObserver, or an ObserverEntryGuard. The
 * static methods on ViewObserver only delegate to ViewObserverCompanion. The instance add methods
 * give an existing observer a new state through applyObserver and return the same object, so calls
 * can be chained. Starting and stopping belong to subclasses through observe, unobserve and
 * disconnect, and nothing here calls observe.
 */
package exposure;

import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ads.util.AttachedEntryObserver;
import ads.util.ImpressionListener;
import ads.util.ObserverEntryGuard;
import ads.util.ObserverState;
import ads.util.ViewImpressionObserver;

public abstract class ViewObserver {
    @NotNull
    public static final ViewObserverCompanion Companion = new ViewObserverCompanion(null);

    @NotNull
    public static final ViewObserver addAttachObserver(@NotNull View view, @NotNull ObserverCallback callback) {
        return Companion.addAttachObserver(view, callback);
    }

    @NotNull
    public static final ViewObserver addExposureChangeObserver(@NotNull View view, @NotNull ObserverCallback callback) {
        return Companion.addExposureChangeObserver(view, callback);
    }

    /**
     * The overloads pick the ImpressionListener constructor. This one takes impressionRatio,
     * annotated to lie between 0 and 1, and the int overload takes rows of at least 1.
     * reserveMills must be non-negative and is passed on unchanged.
     */
    @NotNull
    public static final ViewObserver addImpressionObserver(@NotNull View view, @FloatRange(from = 0.0d, to = 1.0d) double impressionRatio, @IntRange(from = 0) long reserveMills, @NotNull ObserverCallback callback) {
        return Companion.addImpressionObserver(view, impressionRatio, reserveMills, callback);
    }

    @NotNull
    public static final ViewObserver addImpressionObserver(@NotNull View view, @IntRange(from = 1) int rows, @IntRange(from = 0) long reserveMills, @NotNull ObserverCallback callback) {
        return Companion.addImpressionObserver(view, rows, reserveMills, callback);
    }

    public abstract void disconnect();

    public abstract void observe();

    public abstract void unobserve();

    public static final class ViewObserverCompanion {
        public ViewObserverCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public ViewObserverCompanion() {
        }

        @NotNull
        public final ViewObserver addImpressionObserver(@NotNull View $this$addImpressionObserver, @FloatRange(from = 0.0d, to = 1.0d) double impressionRatio, @IntRange(from = 0) long reserveMills, @NotNull ObserverCallback callback) {
            // The receiver View is checked under the name "<this>", so a null view is reported
            // with that name rather than a parameter name.
            Intrinsics.checkNotNullParameter($this$addImpressionObserver, "<this>");
            Intrinsics.checkNotNullParameter(callback, "callback");
            return createObserver($this$addImpressionObserver, new ImpressionListener(impressionRatio, reserveMills, callback));
        }

        @NotNull
        public final ViewObserver addImpressionObserver(@NotNull View $this$addImpressionObserver, @IntRange(from = 1) int rows, @IntRange(from = 0) long reserveMills, @NotNull ObserverCallback callback) {
            Intrinsics.checkNotNullParameter($this$addImpressionObserver, "<this>");
            Intrinsics.checkNotNullParameter(callback, "callback");
            return createObserver($this$addImpressionObserver, new ImpressionListener(rows, reserveMills, callback));
        }

        @NotNull
        public final ViewObserver addAttachObserver(@NotNull View $this$addAttachObserver, @NotNull ObserverCallback callback) {
            Intrinsics.checkNotNullParameter($this$addAttachObserver, "<this>");
            Intrinsics.checkNotNullParameter(callback, "callback");
            return createObserver($this$addAttachObserver, new AttachedEntryObserver(callback));
        }

        @NotNull
        public final ViewObserver addExposureChangeObserver(@NotNull View $this$addExposureChangeObserver, @NotNull ObserverCallback callback) {
            Intrinsics.checkNotNullParameter($this$addExposureChangeObserver, "<this>");
            Intrinsics.checkNotNullParameter(callback, "callback");
            return createObserver($this$addExposureChangeObserver, new ObserverEntryGuard(callback));
        }

        /**
         * Every factory ends here with a new ViewImpressionObserver that has its state set; this
         * method itself doesn't call observe().
         */
        public final ViewObserver createObserver(View view, ObserverState state) {
            ViewImpressionObserver observer = new ViewImpressionObserver(view);
            observer.setState(state);
            return observer;
        }

        /**
         * Only a ViewImpressionObserver receives the state. Any other ViewObserver subclass is
         * returned unchanged and the state built for it is not attached. The argument is returned
         * in both cases.
         */
        public final ViewObserver applyObserver(ViewObserver observer, ObserverState state) {
            ViewImpressionObserver impressObserver;
            if (!(observer instanceof ViewImpressionObserver)) {
                impressObserver = null;
            } else {
                impressObserver = (ViewImpressionObserver) observer;
            }
            ViewImpressionObserver it = impressObserver;
            if (it == null) {
                return observer;
            }
            it.setState(state);
            return observer;
        }
    }

    /**
     * Gives this observer a new ImpressionListener state instead of creating one, then returns
     * this for chaining. The null check reports the parameter as "callback".
     */
    @NotNull
    public final ViewObserver addImpressionObserver(@FloatRange(from = 0.0d, to = 1.0d) double impressionRatio, @IntRange(from = 0) long reserveMills, @NotNull ObserverCallback observerCallback) {
        Intrinsics.checkNotNullParameter(observerCallback, "callback");
        Companion.applyObserver(this, new ImpressionListener(impressionRatio, reserveMills, observerCallback));
        return this;
    }

    @NotNull
    public final ViewObserver addImpressionObserver(@IntRange(from = 1) int rows, @IntRange(from = 0) long reserveMills, @NotNull ObserverCallback observerCallback) {
        Intrinsics.checkNotNullParameter(observerCallback, "callback");
        Companion.applyObserver(this, new ImpressionListener(rows, reserveMills, observerCallback));
        return this;
    }

    /**
     * Same pattern as the impression variants, with an ObserverEntryGuard as the new state.
     */
    @NotNull
    public final ViewObserver addExposureChangeObserver(@NotNull ObserverCallback observerCallback) {
        Intrinsics.checkNotNullParameter(observerCallback, "callback");
        Companion.applyObserver(this, new ObserverEntryGuard(observerCallback));
        return this;
    }

    /**
     * Same pattern, with an AttachedEntryObserver as the new state.
     */
    @NotNull
    public final ViewObserver addAttachObserver(@NotNull ObserverCallback observerCallback) {
        Intrinsics.checkNotNullParameter(observerCallback, "callback");
        Companion.applyObserver(this, new AttachedEntryObserver(observerCallback));
        return this;
    }
}
