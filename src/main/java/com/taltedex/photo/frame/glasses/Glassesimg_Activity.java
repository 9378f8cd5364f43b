/*
 * Shows one saved image full screen and lets the user share it, delete it or set it as wallpaper.
 * The launching Intent supplies a path array under "filepath" and an index under "position", and
 * onCreate decodes that file into bmp and displays it. Share_Click and Delete_Click keep the array
 * and index they are built with, while the wallpaper button reads bmp at click time. Delete and
 * wallpaper each confirm in a dialog whose YES listener does the work and, on success, starts the
 * grid screen.
 */
package com.taltedex.photo.frame.glasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Glassesimg_Activity extends Activity {
	 AdView adView;
	TextView text;
	ImageView sharebtn, walbtn, delbtn;
	ImageView imageview;
	/**
	 * Full-resolution decode of the shown file, shared by the image view and the wallpaper
	 * listener; null when decoding fails.
	 */
	Bitmap bmp;
	private InterstitialAd interstitial;
	AdRequest adRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		try {

			super.onCreate(savedInstanceState);
			// Must come before setContentView, as requesting a window feature after content is set
			// throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.view_image1);
			
						Intent i = getIntent();
						// When the Intent has no extras this throws, and the outer catch ends
						// onCreate with the layout shown but no buttons wired and no image.
						final int position = i.getExtras().getInt("position");
						final String[] filepath = i.getStringArrayExtra("filepath");

						try {

							imageview = (ImageView) findViewById(R.id.full_image_view);
							sharebtn = (ImageView) findViewById(R.id.sharebutton);

							// The listener keeps the whole array and the index, and indexes the
							// array only when tapped.
							sharebtn
							.setOnClickListener(new Share_Click(filepath, position));

						
						} catch (Exception e) 
						{
							
						}
						try {

							delbtn = (ImageView) findViewById(R.id.deletebutton);
							delbtn
							.setOnClickListener(new Delete_Click(filepath, position));
						} catch (Exception e) 
						{

					
						}
						
						try {
							walbtn = (ImageView) findViewById(R.id.setbutton);
							walbtn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									// Fetched on each tap and handed to the YES listener of the
									// dialog built below.
									WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
									
										try 
										{
											AlertDialog.Builder alertDialog = new AlertDialog.Builder(Glassesimg_Activity.this);

											// Setting Dialog Title
											alertDialog.setTitle("Set Wallapaper Image");

											// Setting Dialog Message
											alertDialog.setMessage("Do you want to set  this Image Wallpaper");

											
											// Setting Positive "Yes" Button
											alertDialog.setPositiveButton("YES",new Wallpaper_Yes(myWallpaperManager));

											// Setting Negative "NO" Button
											alertDialog.setNegativeButton("NO",
													new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog, int which)
														{
															dialog.cancel();
														}
													});
											alertDialog.create().show();
										} catch (Exception e) 
										{
											
										}
								}
						
							// Local class inside the click handler; it reads bmp through the
							// enclosing activity when YES is pressed.
							class Wallpaper_Yes implements DialogInterface.OnClickListener {
									private final WallpaperManager wallpaperManager;

									Wallpaper_Yes(WallpaperManager wallpaperManager)
									{
										this.wallpaperManager = wallpaperManager;
									}
				
									@Override
									public void onClick(DialogInterface dialog, int which) {
										try 
										{
											// bmp is decoded near the end of onCreate, before any
											// click can arrive; it is null when the file is missing
											// or undecodable.
											wallpaperManager.setBitmap(bmp);
										} catch (Exception e)
										{
											Toast.makeText(
															Glassesimg_Activity.this,
															"Wallpaper set failured!!!!! ", Toast.LENGTH_SHORT).show();
											return;
										}
										// The grid opens and the success toast shows only once
										// setBitmap has succeeded. This screen is not finished here.
										startActivity(new Intent(getApplicationContext(),Glasses_Grid.class));
										Toast.makeText(
														Glassesimg_Activity.this,
														"Wallpaper set successfully",
														Toast.LENGTH_SHORT).show();
							
									}
								}
							});
							
						} catch (Exception e) 
						{

							
						}
						
						try {
							 
							// Decoded without sampling, at the file's full size; decodeFile
							// returns null for a missing or unreadable file, and the view then
							// shows nothing.
							bmp = BitmapFactory.decodeFile(filepath[position]);
							
							imageview.setImageBitmap(bmp);

						} catch (Exception e) {
							
						
						}
		
			}catch (Exception e) 
			{
		
		
			}

		}
	/**
	 * Share button handler: sends the image at one path of the array through a share chooser, with
	 * a subject and promo text alongside.
	 */
	class Share_Click implements View.OnClickListener {
		private final String[] photo_save_path;
		private final int photo_position;

		Share_Click(String[] path, int position) 
		{
			this.photo_save_path = path;
			this.photo_position = position;
		}

		@Override
		public void onClick(View v) 
		{
			try 
			{
				Intent share1 = new Intent(Intent.ACTION_SEND);
				share1.setType("image/*");
				share1.putExtra(Intent.EXTRA_SUBJECT, "Love Dual Photo");
				share1.putExtra(Intent.EXTRA_TEXT, " Love Dual Photo Frame \n Download from Play Store : https://play.google.com/store/apps/details?id=com.example.love.dual.photoframes");
				// The stream extra is a file Uri built straight from the stored path; an index
				// outside the array throws and lands in the toast below.
				share1.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(photo_save_path[photo_position])));
				
				Glassesimg_Activity.this.startActivity(Intent
						.createChooser(share1, "Share Image via"));

			} catch (Exception e) 
			{
				// Any failure in building or starting the share ends in this generic toast.
				Toast.makeText(getApplicationContext(),
						"Exception occured", Toast.LENGTH_SHORT)
						.show();
																	
			}
		}
	}
	
	
	/**
	 * Delete button handler: builds the File for its path on tap and asks for confirmation before
	 * Delete_Yes removes it.
	 */
	class Delete_Click implements View.OnClickListener {
		private final String[] photo_save_path;
		private final int photo_position;

		Delete_Click(String[] path, int position) 
		{
			this.photo_save_path = path;
			this.photo_position = position;
		}

		@Override
		public void onClick(View v) 
		{

			try 
			{
				
				// Handed to Delete_Yes, so the dialog's YES acts on this same file.
				final File file = new File(photo_save_path[photo_position]);
				
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(Glassesimg_Activity.this);

					// Setting Dialog Title
					alertDialog.setTitle("Delete Image");

					// Setting Dialog Message
					alertDialog.setMessage("Do you wan't to Delete permentely");

					// Setting Positive "Yes" Button
					alertDialog.setPositiveButton("YES",
							new Delete_Yes(file));

					// Setting Negative "NO" Button
					alertDialog.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.cancel();
								}
							});
					alertDialog.create().show();

			} catch (Exception e) {
			}
		}

				/**
				 * Inner class of Delete_Click, so it can start activities and finish the enclosing
				 * screen through the outer instance.
				 */
				class Delete_Yes implements DialogInterface.OnClickListener {
					private final File file;

					Delete_Yes( final File file)
					{
						this.file = file;
					}
				
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// When the file is not deleted, this screen stays and a failure toast shows.
						if (!file.delete())
						{
							Toast.makeText(
									getApplicationContext(),
									"Delete failed",
									Toast.LENGTH_SHORT).show();
							return;
						}
						// After a successful delete the grid opens and this screen finishes, so
						// going back does not return to the removed image.
						startActivity(new Intent(getApplicationContext(),Glasses_Grid.class));
						Glassesimg_Activity.this.finish();
						Toast.makeText(
								getApplicationContext(),
								"Deleted Successfully",
								Toast.LENGTH_SHORT).show();
					
					
					}
				}
	}

}
