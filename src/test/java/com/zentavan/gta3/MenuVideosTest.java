/*
 * Checks the eight-item videos menu and the screens it opens: which activity each item starts, and
 * which YouTube watch or search URI each tapped entry produces. JUnit creates a new instance for
 * each test method, so the menu field gives every test a freshly set-up activity. The open and
 * tapAndRead helpers come from MainActivityTest.
 */
package com.zentavan.gta3;

import static com.zentavan.gta3.MainActivityTest.open;
import static com.zentavan.gta3.MainActivityTest.tapAndRead;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Gallery;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuVideosTest {

	static final String WATCH = "http://www.youtube.com/watch?v=";
	static final String SEARCH = "http://www.youtube.com/results?search_query=";

	MenuVideos menu = Robolectric.setupActivity(MenuVideos.class);

	@Test
	public void videosMenuStartsEachOfItsEightItems() {
		ListView list = menu.getListView();
		assertEquals(8, list.getCount());
		// Null marks items 5 and 6, which open watch URIs rather than screens; those two are
		// checked after the loop.
		Class<?>[] screens = { Trailers.class, Hidden.class, SpinnerExample.class, Islands2.class, Videos.class,
				null, null, SpinnerExample2.class };
		for (int i = 0; i < screens.length; i++) {
			if (screens[i] != null) {
				shadowOf(list).performItemClick(i);
				assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			}
		}
		assertEquals(WATCH + "_eW8Tws-aDk", tapAndRead(menu, 5));
		assertEquals(WATCH + "t2mmd9ozYTA", tapAndRead(menu, 6));
	}

	@Test
	public void trailerTapSearchesYouTubeForItsTitle() throws Exception {
		Trailers trailers = open(menu, 0);
		assertEquals(2, trailers.getListView().getCount());
		// Uri.encode turns each space in the title into %20.
		assertEquals(SEARCH + "GTA%20III%2010th%20Anniversary%20Edition%20Trailer", tapAndRead(trailers, 1));
	}

	@Test
	public void islandTapPlaysItsVideo() throws Exception {
		Islands2 islands = open(menu, 3);
		Gallery gallery = (Gallery) islands.findViewById(R.id.gallery2);
		assertEquals(3, gallery.getCount());
		gallery.performItemClick(null, 2, 2);
		assertEquals(WATCH + "ld04sVzgvYw", shadowOf(islands).getNextStartedActivity().getDataString());
	}

	@Test
	public void goSearchesYouTubeForTheChosenGangOrRadioStation() throws Exception {
		// Items 2 and 7 open SpinnerExample and SpinnerExample2, whose arrays hold 7 and 9
		// entries. Entry 3 of each is searched after the fixed prefix.
		int[] items = { 2, 7 };
		int[] counts = { 7, 9 };
		String[] searches = { "GTA%203%20Yakuza", "GTA%203%20K-JAH" };
		for (int i = 0; i < items.length; i++) {
			SpinnerExample screen = open(menu, items[i]);
			Spinner spinner = (Spinner) screen.findViewById(R.id.spinner1);
			assertEquals(counts[i], spinner.getCount());
			spinner.setSelection(3);
			screen.findViewById(R.id.go).performClick();
			assertEquals(SEARCH + searches[i], shadowOf(screen).getNextStartedActivity().getDataString());
		}
	}

	@Test
	public void videoTapPlaysItsVideo() throws Exception {
		Videos videos = open(menu, 4);
		assertEquals(4, videos.getListView().getCount());
		assertEquals(WATCH + "RoQStKto_n4", tapAndRead(videos, 0));
		assertEquals(WATCH + "3yvZ2Maw7hs", tapAndRead(videos, 3));
	}

	@Test
	public void missionTapPlaysItsVideo() throws Exception {
		// The mission list is reached from main-menu item 3, not from the videos menu. Its first
		// and last of 68 entries are checked.
		SelectMission missions = open(Robolectric.setupActivity(MainActivity.class), 3);
		assertEquals(68, missions.getListView().getCount());
		assertEquals(WATCH + "RoQStKto_n4", tapAndRead(missions, 0));
		assertEquals(WATCH + "0MJeNZvF3LU", tapAndRead(missions, 67));
	}
}
