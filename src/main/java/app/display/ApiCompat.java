/*
 * Thin static wrappers around Android view, audio, typeface, window and text calls. Every platform
 * member used here first appeared in API level 28, so callers must only reach these methods on
 * devices at that level or above.
 */
package app.display;

import android.graphics.Typeface;
import android.media.AudioManager;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;

public abstract class ApiCompat {
    public static void setSpotShadowColor(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }

    public static int getMinStreamVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
    
    /**
     * style is passed as the weight argument (1 to 1000) with italic off, so 700 asks the default
     * family for a bold weight.
     */
    public static Typeface createTypeface(int style) {
        return Typeface.create(Typeface.DEFAULT, style, false);
    }

    public static void enableDisplayCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
    
    public static PrecomputedText.Params.Builder createPrecomputedParamsBuilder(
        TextPaint paint) {
        
        return new PrecomputedText.Params.Builder(paint);
    }
    
    public static void setAmbientShadowColor(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }
    
    /**
     * Unlike enableDisplayCutoutMode, this stores whatever mode value the caller passes.
     */
    public static void setDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }
}
