/*
 * Fills the inherited gallery with three drawables; taps are ignored.
 */
package com.zentavan.gta3;

public class Shoreside extends Islands {

	{
		imageIDs = new Integer[] {
				R.drawable.sv1,
				R.drawable.sv2,
				R.drawable.sv3,
		};
	}

	@Override
	public void item(int position) {
	}
}
