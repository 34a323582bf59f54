/*
 * Shows three images in a gallery, one per island, each sized to the full display, and opens that
 * island's screen when one is tapped.
 */
package com.zentavan.gta3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class Islands extends Activity{
	
	int width;
	int height;
	int pos = 0;
	String[] videos = {
			"J2UYToJyZaU",
			"oHTc7uiFIBg",
			"ld04sVzgvYw",
			"Gszm2paCeg4"
			
	};
	Integer[] imageIDs = {
			R.drawable.p,
			R.drawable.si,
			R.drawable.sv,

	};
	
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.islands);
// width and height must be set before the gallery asks for views, because getView sizes each item
// to them.
Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
width = display.getWidth();
    height = display.getHeight();

Gallery gallery = (Gallery) findViewById(R.id.gallery2);
gallery.setAdapter(new ImageAdapter(this));
gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
public void onItemClick(AdapterView parent, View v, int position,
long id) {
	pos = position;
	item(pos);
}
});
}

public class ImageAdapter extends BaseAdapter {

 private Context mContext;
public ImageAdapter(Context c) {
	mContext = c;
	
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

int mGalleryItemBackground;
public View getView(int position, View convertView, ViewGroup parent) {
ImageView i = new ImageView(mContext);
i.setAdjustViewBounds(true);
i.setImageResource(imageIDs[position]);
i.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
// Each item is the full display size, so one image fills the screen; CENTER_INSIDE keeps the image
// within those bounds without upscaling it.
i.setLayoutParams(new Gallery.LayoutParams(width,height));
return i;
}
 }

/**
 * Positions 0, 1 and 2 map to the three island activities in the same order as imageIDs; any other
 * position does nothing.
 */
public void item(int position)
{
	
	
	if(position==0)startActivity(new Intent(this,Portland.class));
	if(position==1)startActivity(new Intent(this,Staunton.class));
	if(position==2)startActivity(new Intent(this,Shoreside.class));
	
	
	
}
}
