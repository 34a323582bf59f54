/*
 * Gives the inherited gallery three drawables; taps do nothing.
 */
package com.zentavan.gta3;

public class Portland extends Islands {

	{
		imageIDs = new Integer[] {
				R.drawable.p1,
				R.drawable.p2,
				R.drawable.p3,
		};
	}

	@Override
	public void item(int position) {
	}
}
