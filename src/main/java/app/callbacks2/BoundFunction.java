/*
 * Wraps one captured object and a case index as an androidx Function. apply casts the stored
 * source and the input to the types the chosen case needs and returns what that case's static
 * helper or function gives back, so a source, input and index that don't match fail with
 * ClassCastException.
 */
package app.callbacks2;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.applovin.impl.a3_2;
import com.applovin.impl.j5_2;
import com.applovin.impl.r7_2;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import m8.a_2;

public final class BoundFunction implements Function {

    public final int caseIndex;
    public final Object source;

    public BoundFunction(Object source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object apply(Object input) {
        // Indexes 0 to 3 all take a j5_2 input and differ only in source type and helper; any
        // other index treats the source as a Kotlin one-argument function.
        switch (this.caseIndex) {
            case 0:
                return a3_2.x((a3_2)this.source, (j5_2)input);
            case 1:
                return r7_2.e1((r7_2)this.source, (j5_2)input);
            case 2:
                return b_2.r((a_2)this.source, (j5_2)input);
            case 3:
                return AppLovinNativeAdImpl.v((n8.a_2)this.source, (j5_2)input);
            default:
                final ql0.l function = (ql0.l)this.source;
                // Fails fast if the captured function is null; its result is then cast to
                // ProcessCameraProvider, so any other return type throws here.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ProcessCameraProvider)(function.invoke(input));
        }
    }
}
