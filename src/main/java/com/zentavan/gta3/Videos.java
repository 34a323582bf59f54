/*
 * Shows a banner ad and a list of video titles from the videos string array. Tapping a row opens a
 * YouTube watch page, and the row index picks the ID from the videos field.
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

public class Videos extends ListActivity
{
	
	
	String[] videos={"RoQStKto_n4","_d7LzxW8p_c","m7yVIi0eU3Y",
	"3yvZ2Maw7hs"};
	

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest request = new AdRequest();
        adView.loadAd(request);

        
    
        
// This local array hides the videos field, so the list shows titles from the resources while taps
// still read IDs from the field.
String[] videos = getResources().getStringArray(R.array.videos);
        
        
        
        setListAdapter(new ArrayAdapter<String>(this,
            android.R.layout.simple_list_item_1, videos));

        
        
        
 }

public void onListItemClick(ListView l, View v, int position, long id) {
	
	String[] paragraphs = getResources().getStringArray(R.array.videos);
    
    setListAdapter(new ArrayAdapter<String>(this,
        android.R.layout.simple_list_item_1, paragraphs));
    
   
    
    // Position 2, for example, builds the watch address from the third ID in the field.
    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" +videos[position]));
	this.startActivity(myIntent);
	
}
	
}
