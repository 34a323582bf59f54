/*
 * Lists the entries of the main2 string array and opens the WebViewExample screen for the first
 * item and the islands gallery for the second.
 */
package com.zentavan.gta3;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Hidden extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hidden);
		// Loads a banner ad into the layout's adView before the list is filled.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest re = new AdRequest();
		adView.loadAd(re);
		
		String[] paragraphs = getResources().getStringArray(R.array.main2);
		setListAdapter(
		        new ArrayAdapter<String>
		        (this,android.R.layout.simple_list_item_1, paragraphs));
}
	
	@Override
	public void onListItemClick(ListView parent, View v, int position, long id){
		
		// Re-creates the adapter on every click before navigating; positions other than 0 and 1 do
		// nothing.
		String[] paragraphs = getResources().getStringArray(R.array.main2);
		setListAdapter(
		        new ArrayAdapter<String>
		        (this,android.R.layout.simple_list_item_1, paragraphs));
		        
		   if(position==0){
			   startActivity(new Intent(this,WebViewExample.class));
			   }
		   
		if(position==1){
		 startActivity(new Intent(this,Islands.class));
		}
	}
		
	}
