package com.zentavan.gta3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void mainMenuShowsItsItemsMakesTheFoldersAndOpensEachScreen() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = main.getListView();
		assertEquals(5, list.getCount());
		assertEquals("Wallpapers", list.getItemAtPosition(0));
		assertEquals("More Apps", list.getItemAtPosition(4));

		File storage = Environment.getExternalStorageDirectory();
		assertTrue(new File(storage, ".techdroid/gta3").isDirectory());
		assertTrue(new File(storage, "techavatars/avatars_gta3").isDirectory());

		Class<?>[] screens = { DisplayViewExample3.class, GridExample2.class, MenuVideos.class,
				SelectMission.class, MoreApps.class };
		for (int i = 0; i < screens.length; i++) {
			shadowOf(list).performItemClick(i);
			assertEquals(screens[i].getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}

		shadowOf(main).clickMenuItem(0);
		assertEquals("All rights reserved to Rockstar Games", ShadowToast.getTextOfLatestToast());
	}
}
