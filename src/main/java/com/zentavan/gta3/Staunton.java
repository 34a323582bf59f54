/*
 * Provides three drawables to the inherited gallery; taps start nothing.
 */
package com.zentavan.gta3;

public class Staunton extends Islands {

	{
		imageIDs = new Integer[] {
				R.drawable.si1,
				R.drawable.si2,
				R.drawable.si3,
		};
	}

	@Override
	public void item(int position) {
	}
}
