/*
 * Lists mission names from the missions string array and opens a YouTube video for the tapped row.
 * onListItemClick uses the row position directly as an index into the videos field, so the nth
 * mission name pairs with the nth video ID.
 */
package com.zentavan.gta3;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class SelectMission extends ListActivity {

	String[] paragraphs;
	/**
	 * YouTube video IDs kept in the same order as the list rows, so entry i plays when row i is
	 * tapped. Adding, removing or reordering a mission in the resource needs the same change here.
	 */
	String[] videos={"RoQStKto_n4","Mzbl6neJ4uo","CHIPqOA6fx0","UEizjTBxQsk","6lUZxj2cvs",
			"jKCsnjiWioQ","Ahq8eptTRAA","oWOIJMtKNJ4","Xz6S-vy9OjE","R03aEi_B4Cs",
			"vhMEcJS4orU","pI9iE9B9SzU","ZQoh49wLDOY","wSmlYuH5eC0","W1Pn9eYlwvo",
			"MfGyID9Uqpw","XAtfjpEqWmw","vmoH2kBLjU4","u8atpOkw2is","h6LjWosSVN0",
			"rSy-i_XgplE","fO6i59ejjVs","QArklCtjQa0","zOrq4XywTnI","90MDgmlSGFk",
			"XRimvuxzpJA","kigdsO9HzDE","AeCU6ordMCk","a9AnW3Ny3l0","DyTljL3yNA8",
			"E-XlbTxrCEo","0WWzi5wLsIE","MqBXamIu6xI","o_s5-RbWHes","SynkklMinnY",
			"gDBEuPs2Gl0","h2TfwIRKN2I","ZETyJ1vPI_g","xorxWnibnL8","66UGo6cYx3c",
			"5eVW0vULjis","yMwcjnEuRi8","By5k56hni58","1g1Tj4KW2kk","Y8lIxjet_uM",
			"mkHoDg1thZ0","GX442AxOzEQ","uE4Ox7_q5Mo","4wwFqIt_Gu0","e5pC7yZy77U",
			"MwZvYhBdJn8","iTg0WdB4cm4","umxYXHGW5iI","Z0NA9SAJ3uM","6s6ZWkLev04",
			"MeESWUcpCZg","xWPTfw5gOZg","turTfKvIMts","vQ7jjYLbFwM","GoBzl7Wo8-Q",
			"9u4b1ylmRjg","5zMYD3eMkUc","O3IckzKqyuo","Db0GxZnyNbk","2uu4gyztZX4",
			"3rikB2PXmH8","dtmXd0iaL5o","0MJeNZvF3LU"};

	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select);
        

       paragraphs = getResources().getStringArray(R.array.missions);
        setListAdapter(new ArrayAdapter<String>(this,
            android.R.layout.simple_list_item_1, paragraphs));

 }

public void onListItemClick(ListView l, View v, int position, long id) {
	
	
	
	
	
	// Appends the ID to the watch-page address. For example, tapping row 0 builds an address that
	// ends in the first ID of videos.
	Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" +videos[position]));
	this.startActivity(myIntent);

	
}
	
	
}
