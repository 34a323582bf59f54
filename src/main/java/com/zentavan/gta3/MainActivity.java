/*
 * Acts as the launch list: shows the main1 string array, opens one of five screens by position,
 * and shows a short notice from the options menu. onCreate also creates the storage folders used
 * elsewhere, including the cache folder of the wallpaper screen, and then passes the activity to
 * AppRater.
 */
package com.zentavan.gta3;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;

public class MainActivity extends ListActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest re = new AdRequest();
		adView.loadAd(re);
		
		String[] paragraphs = getResources().getStringArray(R.array.main1);
		setListAdapter(
		        new ArrayAdapter<String>
		        (this,android.R.layout.simple_list_item_1, paragraphs));
		
		
        
		// mkdirs creates missing parents, so each folder is made in one call; the /.techdroid/gta3
		// path must match the folder field in DisplayViewExample3, which caches downloads there.
		File path1 = Environment.getExternalStorageDirectory();
		File dir1 =	new File(path1.getAbsolutePath() + "/.techdroid");
		
		if(!dir1.exists())
		{
			dir1.mkdirs();
		}
		
		
		File path = Environment.getExternalStorageDirectory();
		File dir = new File(path.getAbsolutePath() + "/.techdroid/gta3");
		
		if(!dir.exists())
		{
			dir.mkdirs();
		}
		
		
		File path2 = Environment.getExternalStorageDirectory();
		// A separate, non-hidden folder under the storage root.
		File dir2 = new File(path2.getAbsolutePath() + "/techavatars/avatars_gta3");
		
		if(!dir2.exists())
		{
			dir2.mkdirs();
		}
		
		// Called after the folders exist, with this activity as its argument.
		AppRater.app_launched(this);
	}
		
		@Override
		public void onListItemClick(ListView parent, View v, int position, long id){
			
			// Resets the adapter on each click; positions 0 to 4 open DisplayViewExample3,
			// GridExample2, MenuVideos, SelectMission and MoreApps respectively, and any other
			// position does nothing.
			String[] paragraphs = getResources().getStringArray(R.array.main1);
			setListAdapter(
			        new ArrayAdapter<String>
			        (this,android.R.layout.simple_list_item_1, paragraphs));
			        
			   if(position==0){
				   startActivity(new Intent(this,DisplayViewExample3.class));
				   }
			   
			if(position==1){
			 startActivity(new Intent(this,GridExample2.class));
			}
			if(position==2){
				 startActivity(new Intent(this,MenuVideos.class));
				}
			if(position==3){
				startActivity(new Intent(this,SelectMission.class));
				}
			if(position==4){
				 startActivity(new Intent(this,MoreApps.class));
				}
		}

		
		private void CreateMenu(Menu menu){
			// One item, id 0 with shortcut a; MenuChoice shows a short toast for it and returns
			// false for any other id.
			menu.setQwertyMode(true);
			MenuItem mnu1 = menu.add(0, 0, 0, "About");
			{
				mnu1.setAlphabeticShortcut('a');	
				mnu1.setIcon(com.zentavan.gta3.R.drawable.iii72);
			}
		}
		
		
		 // Menu item Selection
		private boolean MenuChoice(MenuItem item){
			
			switch (item.getItemId()) {
			case 0:
				Toast.makeText(this, "All rights reserved to Rockstar Games", Toast.LENGTH_SHORT).show();
			    return true;
			}
			return false;
		}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			super.onCreateOptionsMenu(menu);
			
			CreateMenu(menu);
			  return true;
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			
			return MenuChoice(item);
		   
		}
		
}
