/*
 * Taps open the YouTube watch page for the inherited videos entry at that position.
 */
package com.zentavan.gta3;

import android.content.Intent;
import android.net.Uri;

public class Islands2 extends Islands {

	@Override
	public void item(int position) {
		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videos[position]));
		this.startActivity(myIntent);
	}
}
