/*
 * Lists the strings of the main array resource below a banner ad. Opening an entry searches the
 * app store for that entry's text through a market: URI.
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

public class MoreApps extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		// The ad view is loaded with an empty request as soon as the layout is set.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest re = new AdRequest();
		adView.loadAd(re);

		String[] paragraphs = getResources().getStringArray(R.array.main);
		setListAdapter(
				new ArrayAdapter<String>
				(this, android.R.layout.simple_list_item_1, paragraphs));
	}

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		// The adapter holds the array's strings, so the item at this position is the text shown,
		// and it goes into the query unchanged.
		String app = (String) getListAdapter().getItem(position);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + app)));
	}
}
