/*
 * Collects two pictures, one per slot, before the frame screen opens. Tapping a slot records which
 * one in isfirst and shows a Camera/Gallery dialog. The camera choice writes to a numbered file
 * under Pictures/picFolder and remembers that path in file, while the gallery choice returns a
 * content Uri. onActivityResult decodes the image, scaled toward the screen width, into the slot's
 * view and into the static bimapimg1 or bimapimg2. The frame button goes on to Glasses_Dual_Frames
 * only when both slots hold a bitmap.
 */
package com.taltedex.photo.frame.glasses;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class Glasses_Selectimg extends ActionBarActivity {

	/**
	 * Request codes that onActivityResult uses to tell a camera result from a gallery result.
	 */
	private static final int TAKE_PHOTO_CODE = 0;
	private static final int pic_gallery = 1;
	ImageView img_one, img_two;
	private AlertDialog dialog;
	private ShareActionProvider mShareActionProvider;
	/**
	 * Static, so the picks outlive this activity instance; bimapimg holds the latest decode before
	 * it is stored in one slot.
	 */
	static Bitmap bimapimg, bimapimg1, bimapimg2;
	Uri uri_output;
	public static int shotCount = 0;
	private InterstitialAd interstitial;
	AdView adView;
	String file;
	ImageView btncollage;
	AdRequest adRequest=null;
	
	/**
	 * True when the pending pick belongs to the first slot, false for the second; set on tap and
	 * read when the result arrives.
	 */
	boolean isfirst = false;

	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);
		// A screen recreated while the camera was open still knows the shot's file and slot.
		if (b != null)
		{
			file = b.getString("file");
			isfirst = b.getBoolean("isfirst");
		}
		
		try {
			setContentView(R.layout.double_photo_select);
			
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
			adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("").build();
			
		} catch (Exception e)
		{
			
			
		}

		try
		{
			adView = (AdView) findViewById(R.id.adView);
			
			adView.loadAd(adRequest);
			interstitial.loadAd(adRequest);
		} catch (Exception e) 
		{
			
			
		}
		try 
		{
			// Each creation empties both slots, recreation included; after rotation the restored
			// isfirst still routes the incoming result, but the other slot must be picked again.
			bimapimg1 = null;
			bimapimg2 = null;

			try 
			{
				btncollage = (ImageView) findViewById(R.id.frame);
				getSupportActionBar().setBackgroundDrawable(
						new ColorDrawable(Color.parseColor("#EB690B")));
				getSupportActionBar().setHomeButtonEnabled(true);

				btncollage.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) 
					{

						try 
						{

							// Slot one is checked first, so with both empty only the Image1 prompt
							// shows.
							if (bimapimg1 == null) 
							{

								Toast.makeText(Glasses_Selectimg.this,
										"Please select Image1", Toast.LENGTH_SHORT)
										.show();

							} else if (bimapimg2 == null) 
							{
								Toast.makeText(Glasses_Selectimg.this,
										"Please select Image2", Toast.LENGTH_SHORT)
										.show();

							} else 
							{
								// Starts the frame screen, then shows the interstitial over it if
								// it has loaded.
								startActivity(new Intent(Glasses_Selectimg.this.getApplicationContext(),Glasses_Dual_Frames.class));
								if (interstitial.isLoaded()) 
								{
									interstitial.show();
								}
							}

						} catch (Exception e) 
						{
							
						}
					}
				});
			} 
			
			catch (Exception e)
			{
				
			}
				try
				{

					img_one =(ImageView) findViewById(R.id.imageView11);
					img_two = (ImageView) findViewById(R.id.imageView12);

					img_one.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) 
						{
							// The slot flag is set before the dialog opens;
							// captureImageInitialization rebuilds the dialog on each tap, and the
							// chosen item decides the request code.
							isfirst = true;
							captureImageInitialization();
							dialog.show();
						}
					});

					img_two.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							isfirst = false;
							captureImageInitialization();
							dialog.show();
						}
					});
				} catch (Exception e)
				{
					
				}
				Animation zoom_in = AnimationUtils.loadAnimation(this, R.anim.zoomin);
				img_one.startAnimation(zoom_in);
				img_two.startAnimation(zoom_in);	
		} catch (Exception e)
		{
			
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// Saves the two values onCreate reads back from the bundle; the bitmaps themselves are not
		// saved.
		super.onSaveInstanceState(outState);
		outState.putString("file", file);
		outState.putBoolean("isfirst", isfirst);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		return true;

	}

private void captureImageInitialization()
{
	try
	{

		// Index 0 is the camera; any other index takes the gallery branch.
		final String[] items = new String[] { "Camera", "Gallery" };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, items);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Select Image");
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				if (item == 0) 
				{
					String path = Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
							+ "/picFolder/";

					File output = new File(path);
					output.mkdirs();
					// shotCount is static and starts at 0 in each process, so shots are named
					// 1.jpg, 2.jpg and so on. For example, the third capture writes
					// picFolder/3.jpg. Numbers repeat after a process restart, which is why an
					// existing file is deleted first.
					shotCount++;
					file = path + shotCount + ".jpg";
					File newfile = new File(file);
					if (newfile.exists()) {
						// Deleting first and then creating an empty file gives the camera a fresh
						// target; an IOException from createNewFile is ignored and the capture
						// still starts.
						newfile.delete();
					}
					try {
						newfile.createNewFile();
					} catch (IOException e) {
					}

					uri_output = Uri.fromFile(newfile);
					Intent imageCaptureIntent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					// With EXTRA_OUTPUT set, the camera saves the full image at this file Uri
					// instead of returning it in the result.
					imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
							uri_output);
					startActivityForResult(imageCaptureIntent, TAKE_PHOTO_CODE);

				}

				else {
					Intent i = new Intent();
					i.setType("image/*");
					// Asks for content of any image type through a chooser; the picked item comes
					// back as the result Intent's data Uri.
					i.setAction(Intent.ACTION_GET_CONTENT);
					Intent chooser = Intent.createChooser(i,
							"Complete action using");
					startActivityForResult(chooser, pic_gallery);
				}
			}
		});

		dialog = builder.create();
	} catch (Exception e)
	{
		
	}

}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) 
{
	super.onActivityResult(requestCode, resultCode, data);

	// The camera result carries no data, so the image is decoded from the saved path in file. If
	// the decode returns null, the slot becomes null and the collage button prompts again.
	if (requestCode == TAKE_PHOTO_CODE && resultCode == RESULT_OK) 
	{
		try 
		{

			// Sampled down to about the screen's width: a full-resolution photo can exhaust the heap.
			bimapimg = Glasses_Grid.thumbnail(file, getResources().getDisplayMetrics().widthPixels);
			if (isfirst)
			{
				img_one.setImageBitmap(bimapimg);
				bimapimg1 = bimapimg;
				
			} else 
			{
				img_two.setImageBitmap(bimapimg);
				bimapimg2 = bimapimg;
			}

		} catch (Exception e) 
		{
			
		}
	} else if (requestCode == pic_gallery && resultCode == RESULT_OK)
	{
		Uri photo_uri = data.getData();
		if (photo_uri != null)
		{
			try 
			{
				// Bounds first, then a decode sampled down to about the screen's width, as the
				// camera's shot is.
				BitmapFactory.Options options = new BitmapFactory.Options();
				// In the bounds pass, only outWidth and outHeight are filled and no pixels are
				// allocated. The stream is closed and reopened because this pass has consumed it.
				options.inJustDecodeBounds = true;
				InputStream in = getContentResolver().openInputStream(photo_uri);
				BitmapFactory.decodeStream(in, null, options);
				in.close();
				// For example, a 4000-pixel-wide image on a 1080-pixel screen gives 4000 / 1080 =
				// 3 by integer division. The decoder rounds that down to a power of two, 2, so the
				// bitmap comes out 2000 wide. An image narrower than the screen gives 0, which max
				// lifts to 1, full size.
				options.inSampleSize = Math.max(1, options.outWidth / getResources().getDisplayMetrics().widthPixels);
				options.inJustDecodeBounds = false;
				in = getContentResolver().openInputStream(photo_uri);
				bimapimg = BitmapFactory.decodeStream(in, null, options);
				in.close();
				if (isfirst)
				{
					img_one.setImageBitmap(bimapimg);
					bimapimg1 = bimapimg;
				} else 
				{
					img_two.setImageBitmap(bimapimg);
					bimapimg2 = bimapimg;
				}
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}

}

}
