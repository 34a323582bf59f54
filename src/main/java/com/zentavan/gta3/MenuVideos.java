/*
 * Shows a menu screen with a banner ad and a list filled from the menu string array, and opens a
 * destination for the tapped row. Most rows start another screen of this app, and two rows hand a
 * YouTube link to the system. The position checks in onListItemClick must follow the order of
 * entries in the menu resource.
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

public class MenuVideos extends ListActivity
{
	

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        // The ad view lives in the menu layout, so it can only be found after setContentView; a
        // new, empty request then loads the banner.
        AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest request = new AdRequest();
        adView.loadAd(request);

        
    
        
String[] Menu = getResources().getStringArray(R.array.menu);
        
        
        
        setListAdapter(new ArrayAdapter<String>(this,
            android.R.layout.simple_list_item_1, Menu));

        
        
        
 }

public void onListItemClick(ListView l, View v, int position, long id) {
	
	String[] Menu = getResources().getStringArray(R.array.menu);
    
    // Rebuilds the adapter from the same resource on every tap, so the visible list stays the same
    // while the next screen starts.
    setListAdapter(new ArrayAdapter<String>(this,
        android.R.layout.simple_list_item_1, Menu));
	
        
        
        // Each position is tested on its own with no else; a position above 7 matches nothing, and
        // the tap does nothing.
        if(position==0)
        {
        	Intent myIntent = new Intent(this,Trailers.class);
			this.startActivity(myIntent);
        }
       
        if(position==1)
        {
        	Intent myIntent = new Intent(this,Hidden.class);
			this.startActivity(myIntent);
        }
       
        
        if(position==2)
        {
        	Intent myIntent = new Intent(this,SpinnerExample.class);
			this.startActivity(myIntent);
        }
        
        if(position==3)
        {
        	Intent myIntent = new Intent(this,Islands2.class);
			this.startActivity(myIntent);
        }
       
        
        if(position==4)
        {
        	Intent myIntent = new Intent(this,Videos.class);
			this.startActivity(myIntent);
        }
        
        if(position==5)
        {
        	// Rows 5 and 6 leave the app: an ACTION_VIEW intent with a web URI lets the system
        	// choose a browser or video app to open it.
        	Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=_eW8Tws-aDk"));
        	this.startActivity(myIntent);
        }
        
        if(position==6)
        {
        	Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=t2mmd9ozYTA"));
        	this.startActivity(myIntent);
        }
        
        
        if(position==7)
        {
        	Intent myIntent = new Intent(this,SpinnerExample2.class);
			this.startActivity(myIntent);
        }
       
        
        
	
}
	
}
