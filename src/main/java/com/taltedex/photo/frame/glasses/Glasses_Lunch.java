/*
 * Sets up the app's start screen. It loads a banner and an interstitial ad from one shared
 * request, bumps a launch counter in the default preferences, creates the Pictures/picFolder
 * directory, and wires the buttons. The photo and view buttons open the image selection screen and
 * the saved-images grid, each showing the interstitial on top when it has finished loading. The
 * other buttons open a privacy page or store pages, and three zooming images link to app listings
 * with a web fallback through openWebListing. Setup runs in separate try blocks, so a failure
 * stops only the rest of the block it happens in.
 */
package com.taltedex.photo.frame.glasses;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Glasses_Lunch extends ActionBarActivity {

	/**
	 * Filled from the layout in onCreate; they stay null if setContentView fails, and the later
	 * try blocks then stop at their first use.
	 */
	ImageView photo, view, moreapps, privacy, anim1, anim2, anim3;
	static Boolean isInternetPresent = false;
	SharedPreferences app_Preferences;
	public static int count = 0;
	static  String FLAG = "appimage";

	
	/**
	 * Holds the value stored under "posi" before this launch's increment, so it is 0 on the first
	 * start.
	 */
	private int launchCount;

	AdRequest adRequest;
	AdView adView;

	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		// Must come before setContentView; requesting a window feature after content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try
		{
			setContentView(R.layout.main_activity);

		} catch (Exception e) {
			
			
		}
		try 
		{
			adView = (AdView) findViewById(R.id.adView);
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
			// One request object is loaded into both the banner and the interstitial.
			adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			interstitial.loadAd(adRequest);
			
			privacy = (ImageView) findViewById(R.id.privacy);
            privacy.setOnClickListener(new View.OnClickListener() 
            {
                @Override
                public void onClick(View v)
                {
               
                	   		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/"));
                			startActivity(browserIntent);
            	   
                }
            });

		} catch (Exception e) 
		{
		
		}
		// Runs on every onCreate, including recreation after rotation. commit writes synchronously
		// before the screen continues.
		try
		{
			// Count how often the app has been launched
			app_Preferences = PreferenceManager
					.getDefaultSharedPreferences(Glasses_Lunch.this);
			// For example, a stored 4 is read into launchCount and 5 is written back.
			launchCount = app_Preferences.getInt("posi", 0);
			SharedPreferences.Editor editor2 = app_Preferences.edit();
			editor2.putInt("posi", (launchCount + 1));
			editor2.commit();
		} catch (Exception e) {
		}

		try
		{
			app_Preferences = PreferenceManager
					.getDefaultSharedPreferences(Glasses_Lunch.this
							.getApplicationContext());
			if (launchCount >= 1) {
			}
		} catch (Exception e) {
		}
		try 
		{
			  // Same directory the selection screen writes camera shots into; mkdirs leaves an
			  // existing directory as it is.
			  String path = Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
							+ "/picFolder/";

						File output2 = new File(path);
						output2.mkdirs();

						photo = (ImageView) findViewById(R.id.photo);
						view = (ImageView) findViewById(R.id.view);
						moreapps = (ImageView) findViewById(R.id.moreapp);
		
		} catch (Exception e) 
		{
			
			
		}

		try 
		{
			photo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) 
				{
					try 
					{
						
						// The next screen starts first, and the interstitial, if loaded, is shown
						// over it; if the ad is still loading, no ad appears this time.
						startActivity(new Intent(getApplicationContext(),Glasses_Selectimg.class));
						
						if (interstitial.isLoaded()) 
						{
							interstitial.show();
						}
					
						
					
					} catch (Exception e) 
					{
						
						
					}
				}

			});
			
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) 
				{

					
					
					try
					{
						
						startActivity(new Intent(getApplicationContext(),Glasses_Grid.class));
						if (interstitial.isLoaded()) 
						{
							interstitial.show();
						}
					} catch (Exception e)
					{
						

					}
				}

			});
			
			moreapps.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v)
				{
					
					try 
					{
						// This link has no web fallback: when no store app handles it, the
						// exception is swallowed and nothing opens.
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:examplepublisher")));
				 
						  
					} catch (Exception e)
					{
					
						
						
					}
				}

			});
			
			
			anim1 = (ImageView) findViewById(R.id.anim1);
			anim2 = (ImageView) findViewById(R.id.anim2);
			anim3 = (ImageView) findViewById(R.id.anim3);
			// One Animation instance drives all three images, so they zoom in together.
			Animation zoom_in = AnimationUtils.loadAnimation(this, R.anim.zoomin);
			
			try
			{
			
			anim1.startAnimation(zoom_in);
			anim2.startAnimation(zoom_in);
			anim3.startAnimation(zoom_in);
			} catch (Exception e)
			{
				
				
			}
			
			anim1.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v)
				{
					try 
					{
						// Tries the store app first; ActivityNotFoundException or any other
						// failure drops to the web listing of the same id.
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.example.love.dual.photoframes")));
					} catch (Exception e)
					{
						openWebListing("com.example.love.dual.photoframes");
					}
					
				}
			});
			
			
			anim2.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v)
				{
					try 
					{
						startActivity(
								new Intent(
										Intent.ACTION_VIEW, 
										Uri.parse("market://details?id=com.example.sunset.photo.collagemaker.photoframes")));
					} catch (Exception e)
					{
						openWebListing("com.example.sunset.photo.collagemaker.photoframes");
					}
					
				}
			});
			
			anim3.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v)
				{
					try 
					{
						startActivity(
								new Intent(
										Intent.ACTION_VIEW, 
										Uri.parse("market://details?id=com.example.waterfall.dual.photo.frames")));
					
					} catch (Exception e)
					{
						openWebListing("com.example.waterfall.dual.photo.frames");
					}
					
				}
			});
			
			
			
		} catch (Exception e) 
		{
			
		}
		
	}

	/**
	 * Opens an app's Play listing on the web, for when no store app takes the market:// link.
	 */
	private void openWebListing(String id)
	{
		try
		{
			// The id is appended as the query value of the store's web details address; a failure
			// here is dropped silently.
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
		} catch (Exception e)
		{
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{

		// Returns true without adding items, so the options menu stays empty.
		return true;

	}
	@Override
	public void onBackPressed() 
	{
		// Defers to the default behaviour, which finishes this screen.
		super.onBackPressed();
  }
	
	
   
}
