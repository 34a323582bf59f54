/*
 * Lists titles from the main3 array below a banner ad. Tapping one opens a YouTube search for that
 * title.
 */
package com.zentavan.gta3;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Trailers extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trailers);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		String[] trailers = getResources().getStringArray(R.array.main3);
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, trailers));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		String trailer = (String) getListAdapter().getItem(position);
		// Uri.encode turns spaces into %20 and escapes other reserved characters, so the whole
		// title arrives as one query value.
		Intent myIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.youtube.com/results?search_query=" + Uri.encode(trailer)));
		this.startActivity(myIntent);
	}
}
