/*
 * Each call to app_launched counts one launch and records the first-launch time in the "apprater"
 * preferences; once enough launches and days have passed, it shows a dialog. showRateDialog
 * receives that method's editor, so whichever button a user picks writes its opt-out flag into the
 * same preferences.
 */
package com.zentavan.gta3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

public class AppRater {

	/**
	 * Both thresholds must be met before the dialog appears.
	 */
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;

	public static void app_launched(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Set by both Rate and No, thanks, so after either choice nothing more is counted or
		// shown.
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();

		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no launch has been recorded yet, so the first launch time is written once and
		// kept afterwards.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}
		editor.commit();

		// Both conditions must hold: a seventh launch on day two does not prompt. Because the
		// count keeps growing, every later launch prompts again until a flag-setting button is
		// chosen.
		if (launch_count >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * DateUtils.DAY_IN_MILLIS) {
			showRateDialog(mContext, editor);
		}
	}

	static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
		DialogInterface.OnClickListener never = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					mContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + mContext.getPackageName())));
				}
				editor.putBoolean("dontshowagain", true);
				editor.commit();
			}
		};
		new AlertDialog.Builder(mContext)
				.setTitle("Rate " + mContext.getString(R.string.app_name))
				.setPositiveButton("Rate", never)
				.setNeutralButton("Remind me later", null)
				.setNegativeButton("No, thanks", never)
				.show();
	}
}
