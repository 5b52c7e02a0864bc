/*
 * Implements a stateless Function whose behaviour is fixed by the case index given at
 * construction. Some cases forward a j5_2 input to static helpers. Others turn work-info pojos
 * into WorkInfo, build a surface processor for a dynamic range, unbox a Long, test a list for
 * true, or wrap a video encoder's info. Every case returns from inside the switch except the
 * encoder case when its config is rejected, which reaches the final return null.
 */
package app.callbacks2;

import android.hardware.camera2.TotalCaptureResult;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;
import androidx.camera.video.internal.workaround.VideoEncoderInfoWrapper;
import androidx.work.impl.model.WorkSpec;

import com.applovin.impl.a3_2;
import com.applovin.impl.j5_2;
import com.applovin.impl.m3;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FunctionDispatcher implements Function {

    public final int caseIndex;

    public FunctionDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object input) {
        // Holds the return value for the work-info and encoder cases and stays null when the list
        // is null or the encoder info can't be built.
        Object result = null;
        switch (this.caseIndex) {
            case 0:
                return a3_2.w((j5_2) input);
            case 1:
                return a3_2.u((j5_2) input);
            case 2:
                return a3_2.t((j5_2) input);
            case 3:
                return a3_2.v((j5_2) input);
            case 4:
                return a3_2.y((j5_2) input);
            case 5:
                return m3.h((j5_2) input);
            case 6:
                Iterable pojos = (List)input;
                final WorkSpec.Companion companion = WorkSpec.Companion;
                if (pojos != null) {
                    // A null list yields null rather than an empty list; otherwise the output is
                    // presized to the input's size, or 10 if it is not a Collection, and keeps
                    // input order with one WorkInfo per pojo.
                    Collection workInfos = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pojos, 10));
                    result = workInfos;
                    final Iterator iterator = pojos.iterator();

                    while(iterator.hasNext()) {
                        final Object item = iterator.next();
                        final WorkSpec.WorkInfoPojo pojo = (WorkSpec.WorkInfoPojo)item;
                        workInfos.add(pojo.toWorkInfo());
                    }
                }

                return result;
            case 7:
                return new DefaultSurfaceProcessor((DynamicRange)input);
            case 8:
                Long boxed = (Long)input;
                long value = 0;
                // Null unboxes to 0, so 42L gives 42 and null gives 0; the long is boxed again on
                // return.
                if (boxed != null)
                {
                    value = boxed.longValue();
                } else
                {
                    value = 0;
                };
                return value;
            case 9:
                return b_2.t((j5_2) input);
            case 10:
                return b_2.E((j5_2) input);
            case 11:
                return b_2.p((j5_2) input);
            case 12:
                return AppLovinNativeAdImpl.p((j5_2) input);
            case 13:
                Void ignored = (Void)input;
                return true;
            case 14:
                final TotalCaptureResult captureResult = (TotalCaptureResult)input;
                return null;
            case 15:
                // True only if some element equals Boolean.TRUE; an empty list gives false and a
                // null input throws NullPointerException.
                return ((List)input).contains(true);
            case 16:
                final List values = (List)input;
                return null;
            case 17:
                VideoEncoderConfig config = (VideoEncoderConfig)input;
                try {
                    // Wraps the encoder info built from the config, with null as the second
                    // argument; if the config is rejected, the InvalidConfigException is logged as
                    // a warning and the function yields null instead of throwing.
                    result = VideoEncoderInfoWrapper.from(VideoEncoderInfoImpl.from(config), null);
                    return result;
                } catch (InvalidConfigException e) {
                    Logger.w("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
                }
                break;

            default:
                final List items = (List)input;
                int errorCode = ImageCapture.ERROR_UNKNOWN;
                return null;
        }
        return null;
    }
}
