package android.app.wallpaper;

/**
 * Android 16's type, which Robolectric 4.18.1's ShadowWallpaperManager names: the SDK 35 classes lack it, so without
 * this no WallpaperManager loads under Robolectric (the widget option page takes the wallpaper as its background).
 */
public final class WallpaperDescription {
}
