/*
 * Shows a web view and loads a single fixed wiki page about hidden packages into it when the
 * screen is created.
 */
package com.zentavan.gta3;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewExample extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		WebView webView = (WebView) findViewById(R.id.webview1);
		webView.loadUrl("https://gta.fandom.com/wiki/Hidden_Packages_in_GTA_III");
	}
}
