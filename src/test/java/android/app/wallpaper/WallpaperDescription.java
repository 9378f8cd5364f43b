/*
 * Stand-in for an Android 16 class that Robolectric 4.18.1's ShadowWallpaperManager names in a
 * method signature. SDK 35's android-all lacks it, so without this class WallpaperManager cannot
 * load under Robolectric at all. Nothing uses it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
