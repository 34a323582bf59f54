/*
 * Checks the Hidden screen, reached as item 1 of the videos menu. Its item 0 opens a web view on a
 * fixed page. Its item 1 opens an islands gallery whose three entries each start a different map
 * screen with its own three drawables, where a tap starts nothing. Navigation relies on the open
 * and started helpers from MainActivityTest.
 */
package com.zentavan.gta3;

import static com.zentavan.gta3.MainActivityTest.open;
import static com.zentavan.gta3.MainActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HiddenTest {

	/**
	 * Each call sets up a fresh videos menu before opening its item 1.
	 */
	Hidden hidden() throws Exception {
		return open(Robolectric.setupActivity(MenuVideos.class), 1);
	}

	@Test
	public void guideLoadsTheHiddenPackagesPage() throws Exception {
		WebViewExample guide = open(hidden(), 0);
		WebView page = (WebView) guide.findViewById(R.id.webview1);
		assertEquals("https://gta.fandom.com/wiki/Hidden_Packages_in_GTA_III", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void mapsOpenEachIslandWithItsOwnImages() throws Exception {
		Islands islands = open(hidden(), 1);
		Gallery gallery = (Gallery) islands.findViewById(R.id.gallery2);
		// Gallery position i is expected to start screens[i], which shows the three drawables in
		// images[i].
		Class<?>[] screens = { Portland.class, Staunton.class, Shoreside.class };
		int[][] images = {
				{ R.drawable.p1, R.drawable.p2, R.drawable.p3 },
				{ R.drawable.si1, R.drawable.si2, R.drawable.si3 },
				{ R.drawable.sv1, R.drawable.sv2, R.drawable.sv3 } };
		assertEquals(3, gallery.getCount());
		for (int i = 0; i < 3; i++) {
			gallery.performItemClick(null, i, i);
			Activity island = started(islands);
			assertEquals(screens[i], island.getClass());
			Gallery maps = (Gallery) island.findViewById(R.id.gallery2);
			assertEquals(3, maps.getCount());
			for (int j = 0; j < 3; j++) {
				// Calling getView with a null convertView builds each map view directly, so
				// drawables are checked without laying out the gallery.
				ImageView map = (ImageView) maps.getAdapter().getView(j, null, maps);
				assertEquals(images[i][j], shadowOf(map.getDrawable()).getCreatedFromResId());
			}
			maps.performItemClick(null, 0, 0);
			// The island screens override item with an empty body, so tapping a map starts no
			// activity.
			assertNull(shadowOf(island).getNextStartedActivity());
		}
	}
}
