/*
 * Turns one int into behavior for several library callbacks: rebuilding exoplayer2 objects from a
 * Bundle, reacting to the FeatureManager completion signal, and receiving track selection
 * invalidation from both exoplayer2 and media3 selectors. The instance holds no other state, so
 * the same kind value is read each time a callback runs.
 */
package app.adapters;

import android.os.Bundle;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * One object serves many unrelated callback interfaces, and kind picks the branch inside each
 * method. A method checks only its own kinds, so any other kind silently takes that method's
 * default branch. For example, 9 to 11 enable the crash, error and ANR reports.
 */
final public class VariantAdapter implements Bundleable.Creator, FeatureManager.Callback, TrackSelector.InvalidationListener,
        androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener {
    // selects which of the implemented callbacks this instance serves
    public final int kind;

    public VariantAdapter(int kind){
        this.kind = kind;
    }

    @Override
    public final Bundleable fromBundle(Bundle b){
        // Kinds 0 to 7 select the matching CREATOR. Kind 8 and every other value, including 9 to
        // 11 used by onCompleted, decode the bundle as AudioAttributes, so the caller must pass a
        // bundle of the type its kind implies.
        switch (kind){
                case 0: {
                    return Rating.CREATOR.fromBundle(b);
                }
                case 1: {
                    return StarRating.CREATOR.fromBundle(b);
                }
                case 2: {
                    return ThumbRating.CREATOR.fromBundle(b);
                }
                case 3: {
                    return Timeline.CREATOR.fromBundle(b);
                }
                case 4: {
                    return Timeline.Period.CREATOR.fromBundle(b);
                }
                case 5: {
                    return Timeline.Window.CREATOR.fromBundle(b);
                }
                case 6: {
                    return Tracks.CREATOR.fromBundle(b);
                }
                case 7: {
                    return Tracks.Group.CREATOR.fromBundle(b);
                }
                default: {
                    return AudioAttributes.CREATOR.fromBundle(b);
                }
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // In every branch, nothing is enabled when enabled is false.
        switch (kind){
            case 9:{
                if (enabled){
                    CrashHandler.Companion.enable();
                    // Crash shield and thread check are turned on only after the crash handler,
                    // and only if their own features are enabled. Exception analysis starts before
                    // the crash shield handler.
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)){
                        ExceptionAnalyzer.enable();
                        CrashShieldHandler.enable();
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)){
                        ThreadCheckHandler.enable();
                    }
                }
                break;
            }
            case 10: {
                if (enabled){
                    ErrorReportHandler.enable();
                }
                break;
            }
            // Any kind other than 9 and 10 lands here, so an instance built for bundle decoding
            // would enable ANR reporting if registered as a FeatureManager callback.
            default: {
                if (enabled){
                    ANRHandler.enable();
                }
                break;
            }
        }
    }

    /**
     * The download helpers of exoplayer2 (kind 13) and media3 need no action on invalidation.
     */
    @Override
    public final void onTrackSelectionsInvalidated(){
    }

}
