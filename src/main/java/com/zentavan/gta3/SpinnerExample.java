/*
 * Fills a spinner from the array resource held in teams. On Go, it opens a YouTube search for a
 * fixed prefix followed by the selected entry.
 */
package com.zentavan.gta3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

public class SpinnerExample extends Activity {

	/**
	 * Subclasses reassign this in an instance initializer, which runs at construction, before
	 * onCreate reads it.
	 */
	int teams = R.array.teams;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spinner);

		final Spinner spinner = (Spinner) findViewById(R.id.spinner1);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				teams, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);

		Button go = (Button) findViewById(R.id.go);
		go.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Uri.encode escapes spaces and reserved characters, so a space becomes %20 and
				// the prefix plus entry stays a single query value.
				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
						"http://www.youtube.com/results?search_query=" + Uri.encode("GTA 3 " + spinner.getSelectedItem())));
				startActivity(myIntent);
			}
		});
	}
}
