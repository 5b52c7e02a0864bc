/*
 * Defines five fixed screen-cover styles, each holding a background drawable id, a colour-name
 * string and a full-screen flag set through the constructor. getPatternBackground builds a tiled
 * bitmap drawable. It first looks for a user file named after the constant under the app's files
 * directory, and otherwise decodes the bundled drawable id. Nothing is cached, so every call reads
 * and decodes the image again.
 */
package app.resources3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public enum ScreenCoverStyle {

    SECRET_BLACK(DrawableIds.bg_secret_pattern_black, "", false),
    SECRET_WHITE(DrawableIds.bg_secret_pattern_white, "", false),
    SECRET_APP(DrawableIds.bg_secret_pattern_stripe, "", false),
    BLUE_LIGHT_KHAKI(0, ColorRange.OLIVE.name(), true),
    BLUE_LIGHT_BLACK(0, ColorRange.BLACK.name(), true),
    ;

    public static final String CUSTOM_SCREEN_COVER_FOLDER = "screen_cover";

    public final int pattenBackGroundResID;
    public final String blueLightingColorName;
    public final boolean useFullScreen;

    ScreenCoverStyle(int pattenBackGroundResID, String blueLightingColorName, boolean useFullScreen) {
        this.pattenBackGroundResID = pattenBackGroundResID;
        this.blueLightingColorName = blueLightingColorName;
        this.useFullScreen = useFullScreen;
    }

    /**
     * Resolves filesDir/screen_cover/<constant name>, for example
     * filesDir/screen_cover/SECRET_WHITE. It returns null when either the folder or the file is
     * absent.
     */
    private File getUserPatternBackground(Context context) {
        File customScreenCoverDirectory = new File(context.getFilesDir(), CUSTOM_SCREEN_COVER_FOLDER);
        if (!customScreenCoverDirectory.exists()) return null;
        File backgroundFile = new File(customScreenCoverDirectory, name());
        if (backgroundFile.exists()) return backgroundFile;
        return null;
    }

    public BitmapDrawable getPatternBackground(Context context) {
        Resources resources = context.getResources();
        File customBackgroundFile = getUserPatternBackground(context);

        if (customBackgroundFile != null && customBackgroundFile.exists()) {
            // Decodes the file with default options. REPEAT on both axes then tiles the bitmap
            // across the drawable bounds instead of stretching it, as the resource branch below
            // also does.
            BitmapDrawable backgroundDrawable = new BitmapDrawable(resources, BitmapFactory.decodeFile(customBackgroundFile.getAbsolutePath()));
            backgroundDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            return backgroundDrawable;
        }
        BitmapDrawable backgroundDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, pattenBackGroundResID));
        backgroundDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return backgroundDrawable;
    }

}
