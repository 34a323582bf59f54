/*
 * Drives the wallpaper screen reached from the first main-menu item against a local HTTP server,
 * which is reached through the JVM proxy settings. Setup builds the screen; tests pick a gallery
 * entry with choose and press a menu item with menu. menu flushes the paused background executor
 * and the main looper before it reads the system wallpaper. requests records every URI the server
 * sees, and status sets the reply code the server sends.
 */
package com.zentavan.gta3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayViewExample3Test {

	/**
	 * Requests sent through a proxy carry the absolute URL, so recorded URIs are compared against
	 * this full prefix.
	 */
	static final String WALLPAPERS = "http://media.rockstargames.com/rockstargames/img/global/downloads/wallpapers/games/";

	HttpServer server;
	List<String> requests = new ArrayList<String>();
	/**
	 * Read on every request, so a change made inside a test affects only later replies.
	 */
	int status = 200;
	/**
	 * AsyncTask work queued here runs only when runAll is called, which lets a test decide when
	 * downloads happen.
	 */
	PausedExecutorService background = new PausedExecutorService();
	DisplayViewExample3 wallpapers;
	Gallery gallery;

	@Before
	public void openWallpapersFromTheMainMenu() throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// A small valid JPEG, so any decoding succeeds. Every request receives these same bytes.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		final byte[] image = jpeg.toByteArray();
		// Port 0 makes the system pick a free port, which is then read back for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
			exchange.sendResponseHeaders(status, image.length);
			exchange.getResponseBody().write(image);
			exchange.close();
		});
		server.start();
		// Routes plain HTTP connections through the local server as a proxy, so no request leaves
		// the machine.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		ShadowPausedAsyncTask.overrideExecutor(background);

		// Reaching the screen through main-menu item 0 and building it from that started intent
		// gives it the same intent the app itself sends.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		shadowOf(main.getListView()).performItemClick(0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		wallpapers = Robolectric.buildActivity(DisplayViewExample3.class, intent).setup().get();
		gallery = (Gallery) wallpapers.findViewById(R.id.gallery1);
	}

	@After
	public void stopServer() {
		// Cleared so that later tests in the same JVM connect directly again.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	void networks(boolean wifi, boolean mobile) {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		network(cm, ConnectivityManager.TYPE_WIFI, "WIFI", wifi);
		network(cm, ConnectivityManager.TYPE_MOBILE, "MOBILE", mobile);
	}

	void network(ConnectivityManager cm, int type, String name, boolean connected) {
		NetworkInfo ni = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		// The newInstance arguments carry no type name, so it is written by reflection;
		// getTypeName then reports WIFI or MOBILE.
		ReflectionHelpers.setField(ni, "mTypeName", name);
		shadowOf(cm).setNetworkInfo(type, ni);
	}

	void choose(int position) {
		gallery.performItemClick(null, position, position);
	}

	/**
	 * The order matters: the click queues the work, runAll performs it, and idling the looper
	 * delivers post-execute work and toasts. The result is null while no wallpaper has been set.
	 */
	Bitmap menu(int item) {
		shadowOf(wallpapers).clickMenuItem(item);
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(WallpaperManager.getInstance(wallpapers)).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	@Test
	public void galleryTapShowsTheImageAndTheLastOneIsSetFromItsDrawable() {
		// Choosing position 3 shows drawable a4, one above the position.
		assertEquals(32, gallery.getCount());
		choose(3);
		ImageView shown = (ImageView) ((ImageSwitcher) wallpapers.findViewById(R.id.switcher1)).getCurrentView();
		assertEquals(R.drawable.a4, shadowOf(shown.getDrawable()).getCreatedFromResId());

		// The last entry is set from its drawable and makes no request.
		choose(31);
		assertNotNull(menu(0));
		assertTrue(requests.isEmpty());
		assertEquals("Wallpaper has been changed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wallpaperIsDownloadedSavedReusedAndRedownloaded() throws Exception {
		// Where the screen is expected to save the file for position 20.
		File saved = new File(Environment.getExternalStorageDirectory(), ".techdroid/gta3/a20.jpg");
		networks(true, false);
		choose(20);
		Bitmap first = menu(0);
		assertEquals(WALLPAPERS + "gta3_fbi_1024x768.jpg", requests.get(0));
		assertTrue(saved.length() > 0);
		assertNotNull(first);
		assertEquals("Wallpaper has been changed", ShadowToast.getTextOfLatestToast());

		// A second press reuses the saved file, so the request count stays 1, yet a new bitmap
		// instance is set.
		Bitmap cached = menu(0);
		assertEquals(1, requests.size());
		assertNotSame(first, cached);

		// Truncating the file to zero length forces a second download.
		new FileOutputStream(saved).close();
		menu(0);
		assertEquals(2, requests.size());
		assertTrue(saved.length() > 0);

		// With only mobile connected, position 0 fetches the 800x600 file and the toast suggests
		// redownloading over Wi-Fi.
		networks(false, true);
		choose(0);
		menu(0);
		assertEquals(WALLPAPERS + "gta3-anniversary_8-ball_800x600.jpg", requests.get(2));
		assertEquals("Wallpaper has been changed.\n Redownload with Wi-Fi for best result",
				ShadowToast.getTextOfLatestToast());

		choose(20);
		// Setting the file time to 0 and pressing menu item 1 triggers a redownload, which updates
		// the modified time.
		saved.setLastModified(0);
		menu(1);
		assertEquals(WALLPAPERS + "gta3_fbi_1024x768.jpg", requests.get(3));
		assertTrue(saved.lastModified() > 0);
	}

	@Test
	public void withoutAConnectionOrAnImageNothingChanges() {
		// A 404 reply sets no wallpaper and shows the same toast as having no connection.
		status = 404;
		networks(true, false);
		choose(5);
		assertEquals(null, menu(0));
		assertEquals("No internet connection found", ShadowToast.getTextOfLatestToast());

		requests.clear();
		// With neither network connected, no request is made and no file is written for position
		// 5.
		networks(false, false);
		assertEquals(null, menu(0));
		assertTrue(requests.isEmpty());
		assertFalse(new File(Environment.getExternalStorageDirectory(), ".techdroid/gta3/a5.jpg").exists());
		assertEquals("No internet connection found", ShadowToast.getTextOfLatestToast());
	}
}
