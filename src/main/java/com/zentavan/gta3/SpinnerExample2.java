/*
 * Same spinner screen, filled from teams2; the initializer runs before onCreate.
 */
package com.zentavan.gta3;

public class SpinnerExample2 extends SpinnerExample {

	{
		teams = R.array.teams2;
	}
}
