/* Stand-in for the SDK 36 class that Robolectric's WallpaperManager shadow names; android-all 15 lacks it. */
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {

	private WallpaperDescription() {
	}

	public SparseArray<Rect> getCropHints() {
		return new SparseArray<Rect>();
	}
}
