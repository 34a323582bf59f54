/*
 * Shows a grid of 31 drawables. Tapping one shows it in the image view and writes it as a PNG into
 * a fixed folder under external storage, with the file named from the 1-based position. The
 * adapter and the click handler both read imageIDs, so a grid position indexes the same array in
 * both.
 */
package com.zentavan.gta3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GridExample2 extends Activity {

	/**
	 * The order here sets each grid position and, through the position, each saved file number.
	 */
	Integer[] imageIDs = {
			R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5,
			R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10,
			R.drawable.a11, R.drawable.a12, R.drawable.a13, R.drawable.a14, R.drawable.a15,
			R.drawable.a16, R.drawable.a17, R.drawable.a18, R.drawable.a19, R.drawable.a20,
			R.drawable.a21, R.drawable.a22, R.drawable.a23, R.drawable.a24, R.drawable.a25,
			R.drawable.a26, R.drawable.a27, R.drawable.a28, R.drawable.a29, R.drawable.a30,
			R.drawable.a31
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid);

		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(new ImageAdapter(this));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View v, int position, long id) {
				// Looked up in the activity's layout on every tap, not in the grid cell that was
				// tapped.
				ImageView image = (ImageView) findViewById(R.id.image);
				image.setImageResource(imageIDs[position]);

				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageIDs[position]);
				// Position 0 gives a1.png. FileOutputStream does not create missing directories,
				// so the folder has to exist already.
				File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/techavatars/avatars_gta3/a" + (position + 1) + ".png");
				try {
					FileOutputStream fOut = new FileOutputStream(file);
					// PNG is lossless, so the quality argument of 100 has no effect on the output.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
					fOut.close();
					Toast.makeText(GridExample2.this, "Avatar saved to " + file, Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Reads the outer imageIDs array, so the count and the images always match the click handler.
	 * getItem and getItemId both return the position itself.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context context;

		public ImageAdapter(Context c) {
			context = c;
		}

		public int getCount() {
			return imageIDs.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a new view on every call without using convertView. Each cell is fixed at 85
			// by 85 pixels and center-cropped.
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(imageIDs[position]);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(new GridView.LayoutParams(85, 85));
			return imageView;
		}
	}
}
