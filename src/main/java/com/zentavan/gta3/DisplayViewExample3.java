/*
 * Shows a fade-animated full-size preview of bundled wallpaper images picked from a thumbnail
 * gallery, and sets the chosen one as the device wallpaper from the options menu. onCreate picks a
 * resolution index from the screen size, and a gallery click records the selection in pos and
 * useRes3. Each menu item starts an AsyncTask whose background step either reuses a cached JPEG
 * under the external-storage folder or downloads one over HTTP, saves it and scales it to the
 * screen height. The background step reports through the shared failed and onMobile fields, which
 * onPostExecute reads on the UI thread to pick a toast before dismissing the shared progress
 * dialog.
 */
package com.zentavan.gta3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class DisplayViewExample3 extends Activity implements ViewSwitcher.ViewFactory{

	/**
	 * Receives a new view from makeView for each image it swaps in; the gallery listener feeds it
	 * the selected resource.
	 */
	private ImageSwitcher imageSwitcher;
	File path;
	ImageView im;
	
	ProgressDialog progressDialog;
	File dir;
	File filename;
	String extStorageDirectory;
	/**
	 * Index of the selected image, shared by imageIDs and names; it also forms the cache file name
	 * letter+pos+".jpg", so pos 5 caches as a5.jpg.
	 */
	int pos =0;
	/**
	 * Set to 1 by HaveNetworkConnection when a mobile connection is up, so that msg suggests a
	 * Wi-Fi redownload; callers reset it to 0 before each run.
	 */
	int onMobile = 0;
	/**
	 * Bundled previews in gallery order; index i matches names[i], and the last entry, index 31,
	 * is set straight from resources instead of being downloaded.
	 */
	Integer[] imageIDs = {
			R.drawable.a1,
			R.drawable.a2,
			R.drawable.a3,
			R.drawable.a4,
			R.drawable.a5,
			R.drawable.a6,
			R.drawable.a7,
			R.drawable.a8,
			R.drawable.a9,
			R.drawable.a10,
			R.drawable.a11,
			R.drawable.a12,
			R.drawable.a13,
			R.drawable.a14,
			R.drawable.a15,
			R.drawable.a16,
			R.drawable.a17,
			R.drawable.a18,
			R.drawable.a19,
			R.drawable.a20,
			R.drawable.a21,
			R.drawable.a22,
			R.drawable.a23,
			R.drawable.a24,
			R.drawable.a25,
			R.drawable.a26,
			R.drawable.a27,
			R.drawable.a28,
			R.drawable.a29,
			R.drawable.a30,
			R.drawable.a31,
			
			R.drawable.gta31280
	};
	Bitmap bm = null;
	/**
	 * 1 when the selection is at position 19 or later, which makes the download URL use res3
	 * instead of res[size].
	 */
	int useRes3 = 0;
	OutputStream fOut = null;
	String fileName = null;
	String fileName2 = null;
	/**
	 * Index into res, chosen by onCreate from the display size; 2 until then.
	 */
	int size = 2;
	/**
	 * Cache folder under external storage, appended to the storage root in both background
	 * methods; MainActivity creates it on launch.
	 */
	String folder = "/.techdroid/gta3";
	String res1 = "480x360";
	String res2 = "800x600";
	String res3 = "1024x768";
	String letter = "a";
	/**
	 * Resolution suffixes appended to names[pos] when building the download URL, indexed by size.
	 */
	String res[]={"320x240","480x272","480x360","800x600","1024x768","1280x800","1280x720"};
	
	/**
	 * URL prefixes, one per imageIDs entry in the same order; the last two entries are the same
	 * string.
	 */
	String names[] = {
	"gta3-anniversary_8-ball_",
	"gta3-anniversary_asuka_",
	"gta3-anniversary_donald-love_",
	"gta3-anniversary_el-burro_",
	"gta3-anniversary_euro_",
	"gta3-anniversary_joey_",
	"gta3-anniversary_kenji_",
	"gta3-anniversary_luigi_",
	"gta3-anniversary_machowski_",
	"gta3-anniversary_mafia_",
	"gta3-anniversary_maria_",
	"gta3-anniversary_misty_",
	"gta3-anniversary_salvatore_",
	"gta3-anniversary_toni_",
	"gta3-anniversary_us_",
	"gta3-lithograph_8-ball_",
	"gta3-lithograph_claude_",
	"gta3-lithograph_kenji_",
	"gta3-lithograph_misty_",
	"gta3_casino_",
	"gta3_fbi_",
	"gta3_greencar_",
	"gta3_love02_",
	"gta3_round1_",
	"gta3_round2_",
	"gta3_round3_",
	"gta3_round4_",
	"gta3_round5_",
	"gta3_round6_",
	"gta3_tile_",
	"gta3_trend5_",
	"gta3_trend5_"
	};
	int i=0;
	/**
	 * Becomes 1 when a run finds no connection or cannot decode a downloaded image; msg reads it
	 * after the background step.
	 */
	int failed = 0;
	
	 /**
	  * Sets a bundled drawable as wallpaper; the resource must decode to a BitmapDrawable for the
	  * cast to succeed. Scaling is the same as in changeWallpaper.
	  */
	 private void changeWallpaperDrawable(int i){
		 
		 Drawable dr =  this.getResources().getDrawable(i);
		 Bitmap bitmap;
		
		 bitmap = ((BitmapDrawable) dr).getBitmap();
		 
		 WallpaperManager myWallpaperManager 
		            = WallpaperManager.getInstance(getApplicationContext());
		   try {
			   
			   Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			    int height = display.getHeight();
		
		Matrix matrix = new Matrix();
		// Scales by height only, keeping the aspect ratio: a 600-pixel-tall image on an
		// 800-pixel-tall display gets 800/600 ≈ 1.33, so 800x600 becomes about 1067x800.
		float scale =(float) height/ bitmap.getHeight();
		matrix.postScale(scale, scale);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		   
		            myWallpaperManager.setBitmap(bitmap);
		   } catch (IOException e) {
		            e.printStackTrace();
		   }
	 }
	 /**
	  * Scales a decoded image to the display height, keeping the aspect ratio, and hands it to
	  * WallpaperManager; IO failures are only logged, so failed is left unchanged.
	  */
	 private void changeWallpaper(Bitmap bitmap){
		 
		 WallpaperManager myWallpaperManager 
		            = WallpaperManager.getInstance(getApplicationContext());
		   try {
			   Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			    int height = display.getHeight();
			
			Matrix matrix = new Matrix();
			float scale =(float) height/ bitmap.getHeight();
			matrix.postScale(scale, scale);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
			   
		            myWallpaperManager.setBitmap(bitmap);
		   } catch (IOException e) {
		            e.printStackTrace();
		   }
	
	 }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.displayview);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest re = new AdRequest();
		adView.loadAd(re);
		path = Environment.getExternalStorageDirectory();
		dir = new File(path.getAbsolutePath() + folder);
		 // The ifs run top to bottom and the last matching test wins. A display 480 tall and 800
		 // wide ends at size 3 (800x600); width 1280 with height 720 passes the 1280 test and then
		 // the 720 test, ending at 6 (1280x720); width 1280 with height 800 ends at 5; a height of
		 // 240 or less gives 0.
		 Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		    int width = display.getWidth();
		    int height = display.getHeight();
		    
		    if (height <= 240 )size = 0;
		    if (height > 240 )size = 2;//normal
		    if (height >= 360 )size = 3;//high
		    if (height >= 600 )size = 4;//x-high
		    if (height >= 1024 || width >= 1024 )size = 4;//x-high
		    if (height >= 1280 || width >= 1280 ){
		    	size = 5;//xx-high
		    	if(height == 800  || width == 800 )size = 5;//xx-high
		    	if(height == 720  || width == 720 )size = 6;//xx-high
		    }
		imageSwitcher = (ImageSwitcher) findViewById(R.id.switcher1);
		// The factory must be set before setImageResource is called so the switcher has views to
		// swap between.
		imageSwitcher.setFactory(this);
		
		imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));

		Gallery gallery = (Gallery) findViewById(R.id.gallery1);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				pos = position;
				// Positions 19 and above always download at res3, whatever size onCreate picked.
				if(pos>=19)useRes3 = 1;else useRes3 =0;
				imageSwitcher.setImageResource(imageIDs[position]);
			}
		});
	}
	/**
	 * Builds each view the switcher swaps between: a black, full-size ImageView that fits the
	 * image inside while keeping its aspect ratio.
	 */
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setBackgroundColor(Color.BLACK);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return i;
	}

	/**
	 * Gallery adapter over imageIDs; both the item and its id are just the position.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context context;
		private int itemBackground;

		public ImageAdapter(Context c) {
			context = c;
			// ---setting the style---
			TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
			itemBackground = a.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
			a.recycle();
		}

		// ---returns the number of images---
		public int getCount() {
			return imageIDs.length;
		}

		// ---returns an item---
		public Object getItem(int position) {
			return position;
		}

		// ---returns the ID of an item---
		public long getItemId(int position) {
			return position;
		}

		// ---returns an ImageView view---
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new 150x120 thumbnail is created on every call, and convertView is not reused;
			// each thumbnail's background is the image at imageIDs[4].
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(imageIDs[position]);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setLayoutParams(new Gallery.LayoutParams(150, 120));
			imageView.setBackgroundResource(imageIDs[4]);
			
			return imageView;
		}
	}
	/**
	 * Scans every network reported by ConnectivityManager, matching the type names WIFI and MOBILE
	 * case-insensitively, and returns true if either is connected. As a side effect it sets
	 * onMobile to 1 on a mobile connection and never clears it.
	 */
	private boolean HaveNetworkConnection() {
	    boolean HaveConnectedWifi = false;
	    boolean HaveConnectedMobile = false;

	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo[] netInfo = cm.getAllNetworkInfo();
	    for (NetworkInfo ni : netInfo) {
	        if (ni.getTypeName().equalsIgnoreCase("WIFI"))
	            if (ni.isConnected())
	                HaveConnectedWifi = true;
	        if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
	            if (ni.isConnected())
	                HaveConnectedMobile = true;
	    }
	    if(HaveConnectedMobile)onMobile = 1;
	    return HaveConnectedWifi || HaveConnectedMobile;
	}
	
	//MENU
	private void CreateMenu(Menu menu){
		// Adds item id 0 (set wallpaper, shortcut a) and id 1 (redownload, shortcut b); MenuChoice
		// dispatches on these ids.
		menu.setQwertyMode(true);
	
		MenuItem mnu1 = menu.add(0, 0, 0, "Set GTA III Wallpaper");
		{
			mnu1.setAlphabeticShortcut('a');
			mnu1.setIcon(com.zentavan.gta3.R.drawable.iii72);
		}
		MenuItem mnu2 = menu.add(1, 1, 1, "Redownload");
		{
			mnu2.setAlphabeticShortcut('b');
			mnu2.setIcon(com.zentavan.gta3.R.drawable.refresh72);
		}
	}
	/**
	 * Runs on the UI thread after a background step. failed 0 gives a success toast, a long one
	 * suggesting Wi-Fi when onMobile is 1; failed 1 gives the no-connection toast, which also
	 * appears when a download decoded to nothing.
	 */
	void msg(){
		if(failed==0)
		{
			 if(onMobile==1)
			 {
				 Toast.makeText(DisplayViewExample3.this, "Wallpaper has been changed.\n Redownload with Wi-Fi for best result", Toast.LENGTH_LONG).show();
			 }
			 else
			 {
				 Toast.makeText(DisplayViewExample3.this, "Wallpaper has been changed", Toast.LENGTH_SHORT).show();
			 }
		}
		if(failed == 1)
		{
			 Toast.makeText(DisplayViewExample3.this, "No internet connection found", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void startRedownload(){
        // RedownloadTask runs preRedownload on the UI thread, then redownloadWallpaper in the
        // background, then msg.
        new RedownloadTask().execute();
    }

    /**
     * Before Background Thread will be Started
     */
    private void preRedownload() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Setting image as wallpaper...");
        // Not cancelable, so the user waits for the background step; onPostExecute dismisses it
        // through the same field.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    
    private void startSetWallpaper(){
        new SetWallpaperTask().execute();
    }

    /**
     * Before Background Thread will be Started
     */
    private void preSetWallpaper() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Setting image as wallpaper...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * Runs on the background thread. Unlike setChosenWallpaper, it deletes any cached copy before
     * downloading so that a fresh image replaces it; if the download then fails, no cached file
     * remains.
     */
    void redownloadWallpaper()
    {
    	onMobile = 0;
    	failed = 0;
    	// These locals shadow the fields of the same names.
    	File path = Environment.getExternalStorageDirectory();
		File dir = new File(path.getAbsolutePath() + folder);
    	File filename = new File(dir.getAbsolutePath() + "/" + letter+pos +".jpg");
    	// Index 31 is the bundled image and is set directly from resources, with no network use.
    	if(pos==31)
    	{
    		changeWallpaperDrawable(imageIDs[pos]);
    	}
    	else
    	{
    		if(!HaveNetworkConnection()){failed = 1;}

	// This second scan decides whether to download; the first one only sets failed.
	if(HaveNetworkConnection()){
		if(filename.exists())
		{
			if(filename.exists())
				filename.delete();	
			
		}
		 bm = null;
	     // For example, pos 0 with size 3 yields names[0] + "800x600" + ".jpg" on a fixed host
	     // path.
	     String fileURL = "http://media.rockstargames.com/rockstargames/img/global/downloads/wallpapers/games/"+names[pos]+res[size]+".jpg";
	     if(useRes3 ==1)fileURL = "http://media.rockstargames.com/rockstargames/img/global/downloads/wallpapers/games/"+names[pos]+res3+".jpg";
	 
	       try{
	    	// download the file
	        URL imageUrl = new URL(fileURL);

	        InputStream is = (InputStream) imageUrl.getContent();
	        BufferedInputStream bis = new BufferedInputStream(is);
	        BitmapFactory.Options bmOptions;
		      
			  bmOptions = new BitmapFactory.Options();
			  bmOptions.inSampleSize = 1;
					 
			  // inSampleSize 1 decodes at full resolution; decodeStream returns null for data it
			  // cannot decode, which leaves bm null.
			  bm = BitmapFactory.decodeStream(bis, null, bmOptions);
	       
	       bis.close();
	       is.close();
	       	if(bm!=null){
			 
			// Re-encodes the decoded bitmap as JPEG at quality 100 into the cache file, then sets
			// the wallpaper from the in-memory bitmap rather than from disk.
			File file = new File(dir, ""+letter + pos + ".jpg");
			 fOut = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
			fOut.close();
			changeWallpaper(bm);
		}
	    	
	      }
	      // catch some possible errors...
	      catch (FileNotFoundException e) {
	          e.printStackTrace();
	      }catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			      
	      }
	       // Any exception or undecodable response leaves bm null, which is reported as failed.
	       if(bm == null){failed = 1;}
	}
	
 }
    }
    /**
     * Runs on the background thread. It uses the cached file when it decodes; a cached file that
     * fails to decode is deleted so the block below downloads it again.
     */
    void setChosenWallpaper()
    {
    	onMobile = 0;
    	failed = 0;
    	File path = Environment.getExternalStorageDirectory();
		File dir = new File(path.getAbsolutePath() + folder);
    	File filename = new File(dir.getAbsolutePath() + "/" + letter + pos +".jpg");
    	if(pos==31)
    	{
    		changeWallpaperDrawable(imageIDs[pos]);
    	}
    	else
    	{
    		if(filename.exists()){					
    			Bitmap bitmap;				
    		    bitmap = BitmapFactory.decodeFile(""+filename);
    		    if(bitmap != null)
    	        changeWallpaper(bitmap);
    		    else filename.delete();
    	        
    			
    		}
    		// Reached with no file, either on a first visit or after a corrupt copy was deleted
    		// above.
    		if(!filename.exists()){
    			if(!HaveNetworkConnection()){failed = 1;}
	if(HaveNetworkConnection()){
		 bm = null;
	     String fileURL = "http://media.rockstargames.com/rockstargames/img/global/downloads/wallpapers/games/"+names[pos]+res[size]+".jpg";
	     if(useRes3 ==1)fileURL = "http://media.rockstargames.com/rockstargames/img/global/downloads/wallpapers/games/"+names[pos]+res3+".jpg";
	 
		 
			if(!filename.exists() || filename.length() == 0){
				try{
			    	// download the file
			        URL imageUrl = new URL(fileURL);

			        InputStream is = (InputStream) imageUrl.getContent();
			        BufferedInputStream bis = new BufferedInputStream(is);
			        BitmapFactory.Options bmOptions;
				      
					  bmOptions = new BitmapFactory.Options();
					  bmOptions.inSampleSize = 1;
							 
					  bm = BitmapFactory.decodeStream(bis, null, bmOptions);
			       
			       bis.close();
			       is.close();
			       	if(bm!=null){
					 
					File file = new File(dir, ""+letter + pos + ".jpg");
					 fOut = new FileOutputStream(file);
					bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
					fOut.flush();
					fOut.close();
					changeWallpaper(bm);
				}
			    	
			      }
			      // catch some possible errors...
			      catch (FileNotFoundException e) {
			          e.printStackTrace();
			      }catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					      
			      }
			       // As in the redownload path, bm stays null on any failure and failed becomes 1.
			       if(bm == null){failed = 1;}
			
			
		
	 }
	
 }
		 }
    	}
    }
    // Menu item Selection
	private boolean MenuChoice(MenuItem item){
		
		// Clears onMobile before starting either task; ids other than 0 and 1 return false.
		onMobile =0;
		switch (item.getItemId()) {
		case 0:
		 startSetWallpaper();
		    return true;
		 case 1:
			 startRedownload();
		      return true;
		}
		return false;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		CreateMenu(menu);
		  return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		return MenuChoice(item);
	   
	}
	/**
	    * Async Task to make http call
	    */
	    public class RedownloadTask extends AsyncTask<Void, Void, Void> {

	        /**
	         * Runs on the UI thread after doInBackground returns, reading the failed and onMobile
	         * values written by the background step.
	         */
	        @Override
	        protected void onPostExecute(Void result) {
	            
	        	msg();
	        	 progressDialog.dismiss();
	            
	        }

	        @Override
	        protected void onPreExecute() {
	            preRedownload();
	        }

	        @Override
	        protected void onProgressUpdate(Void... values) {
	           	
	        }

	        @Override
	        protected Void doInBackground(Void... arg0) {
	        	// The only step off the UI thread; it writes bm, failed, onMobile and the cache
	        	// file.
	        	redownloadWallpaper();
	            return null;
	        }
	    }
	    /**
	    * Async Task to make http call
	    */
	    public class SetWallpaperTask extends AsyncTask<Void, Void, Void> {

	        @Override
	        protected void onPostExecute(Void result) {
	            
	        	msg();
	        	 progressDialog.dismiss();
	            
	        }

	        @Override
	        protected void onPreExecute() {
	            preSetWallpaper();
	        }

	        @Override
	        protected void onProgressUpdate(Void... values) {
	           
	        }

	        @Override
	        protected Void doInBackground(Void... arg0) {
	        	// Same flow as RedownloadTask, but reuses the cached file when one exists.
	        	setChosenWallpaper();
	            return null;
	        }
	    }
	
}
