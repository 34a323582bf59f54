package com.zentavan.gta3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the activity that the last tap on from asked for, as the system would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T started(Activity from) throws Exception {
		// Takes the pending intent off the queue. If nothing was started, the next line gets null
		// and throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
				.setup().get();
	}

	static <T extends Activity> T open(ListActivity from, int item) throws Exception {
		shadowOf(from.getListView()).performItemClick(item);
		return started(from);
	}

	/**
	 * Reads the started intent's URI without starting anything.
	 */
	static String tapAndRead(ListActivity from, int item) {
		shadowOf(from.getListView()).performItemClick(item);
		return shadowOf(from).getNextStartedActivity().getDataString();
	}

	@Test
	public void mainMenuShowsItsItemsMakesTheFoldersAndOpensEachScreen() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = main.getListView();
		assertEquals(5, list.getCount());
		assertEquals("Wallpapers", list.getItemAtPosition(0));
		assertEquals("More Apps", list.getItemAtPosition(4));

		File storage = Environment.getExternalStorageDirectory();
		// The main activity must create both folders when it is set up. The avatar and wallpaper
		// saves write into them.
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

	MainActivity main;

	/**
	 * The reset keeps an earlier launch's dialog from being returned. A null result means no
	 * prompt was shown.
	 */
	AlertDialog launch() {
		ShadowAlertDialog.reset();
		main = Robolectric.setupActivity(MainActivity.class);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void ratePromptComesFromTheSeventhLaunchAfterThreeDaysUntilRatedOrRefused() {
		// The count reaches 7, but the first launch was just now, so no prompt is shown yet.
		for (int i = 1; i <= 7; i++) {
			assertNull(launch());
		}
		long threeDaysAgo = System.currentTimeMillis() - Duration.ofDays(3).toMillis();
		// Back-dating by exactly 3 days meets the ">=" test, so launch 8 prompts.
		main.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putLong("date_firstlaunch", threeDaysAgo).commit();
		AlertDialog prompt = launch();
		assertEquals("Rate GTA III Guide", shadowOf(prompt).getTitle());
		// Neutral leaves the flag clear, so the next launch prompts again. Negative then sets it.
		press(prompt, AlertDialog.BUTTON_NEUTRAL);
		press(launch(), AlertDialog.BUTTON_NEGATIVE);
		assertNull(launch());

		// Clearing the flag brings the prompt back at once, since the count is still at least 7.
		main.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putBoolean("dontshowagain", false).commit();
		prompt = launch();
		press(prompt, AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.zentavan.gta3",
				shadowOf(main).getNextStartedActivity().getDataString());
		assertNull(launch());
	}

	@Test
	public void avatarTapShowsTheImageAndSavesItAsPng() throws Exception {
		GridExample2 avatars = open(Robolectric.setupActivity(MainActivity.class), 1);
		GridView grid = (GridView) avatars.findViewById(R.id.gridview);
		ImageView preview = (ImageView) avatars.findViewById(R.id.image);
		assertEquals(31, grid.getCount());
		// Taps 1 and 30 should show a2 and a31 and save a2.png and a31.png.
		int[] taps = { 1, 30 };
		int[] images = { R.drawable.a2, R.drawable.a31 };
		for (int i = 0; i < taps.length; i++) {
			grid.performItemClick(null, taps[i], taps[i]);
			assertEquals(images[i], shadowOf(preview.getDrawable()).getCreatedFromResId());
			File saved = new File(Environment.getExternalStorageDirectory(), "techavatars/avatars_gta3/a" + (taps[i] + 1) + ".png");
			assertTrue(saved.length() > 0);
			assertEquals("Avatar saved to " + saved, ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void moreAppsOpenTheStoreSearchForEachTitle() throws Exception {
		MoreApps more = open(Robolectric.setupActivity(MainActivity.class), 4);
		String[] titles = { "GTA V", "Max Payne 3", "L.A. Noire" };
		assertEquals(titles.length, more.getListView().getCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals("market://search?q=" + titles[i], tapAndRead(more, i));
		}
	}
}
