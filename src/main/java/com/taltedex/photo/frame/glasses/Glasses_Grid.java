/*
 * Reads the picture folder once in onCreate into a path array; both the adapter and the click
 * listener index that array by grid position, so it must stay in step with the adapter's items.
 * Each cell decodes its file through thumbnail, which reads only the image bounds first and then
 * decodes at a reduced power-of-two scale. A missing or unreadable folder leaves the array empty
 * and the grid blank.
 */
package com.taltedex.photo.frame.glasses;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

/**
 * Grid of the images saved in Pictures/picFolder/, sorted by name. Tapping one opens
 * Glassesimg_Activity with every listed path and the tapped index.
 */
public class Glasses_Grid extends ActionBarActivity {

	GridView grid;
	/**
	 * Absolute paths in sorted order; a grid position, the array handed on tap, and the position
	 * extra all refer to the same index.
	 */
	String[] filepath;

	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);

		try
		{
			setContentView(R.layout.grid_view);

			String path = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
					+ "/picFolder/";
			File[] files = new File(path).listFiles();
			// File compares by abstract pathname, so within one folder this sorts by file name;
			// listFiles returns null when the folder is missing, and sorting null throws into the
			// catch that sets an empty array.
			Arrays.sort(files);
			filepath = new String[files.length];
			for (int i = 0; i < files.length; i++)
			{
				filepath[i] = files[i].getAbsolutePath();
			}
		} catch (Exception e)
		{
			filepath = new String[0];
		}

		try
		{
			grid = (GridView) findViewById(R.id.gridview);
			// The resource id 0 is never inflated, because getView is overridden and never calls
			// super.
			grid.setAdapter(new ArrayAdapter<String>(this, 0, filepath) {

				@Override
				public View getView(int position, View convertView, ViewGroup parent)
				{
					// A recycled cell keeps the size and scaling it was given when created; only
					// new cells get them, but every bind reloads the bitmap for the current
					// position.
					ImageView image = (ImageView) convertView;
					if (image == null)
					{
						image = new ImageView(Glasses_Grid.this);
						image.setLayoutParams(new GridView.LayoutParams(200, 200));
						image.setScaleType(ImageView.ScaleType.CENTER_CROP);
					}
					// Decoded on the UI thread at each bind; 200 matches the cell size, so the
					// image is not decoded much larger than it is shown.
					image.setImageBitmap(thumbnail(filepath[position], 200));
					return image;
				}
			});

			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id)
				{
					Intent i = new Intent(getApplicationContext(), Glassesimg_Activity.class);
					// The whole array goes with the index so the opened screen can reach the
					// tapped file and its neighbours; for example, position 1 of {a.jpg, b.jpg} is
					// b.jpg.
					i.putExtra("filepath", filepath);
					i.putExtra("position", position);
					startActivity(i);
				}
			});
		} catch (Exception e)
		{

		}
	}

	/**
	 * Decodes the file with the largest power-of-two sample size that keeps it at least size wide
	 * and high.
	 */
	static Bitmap thumbnail(String file, int size)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only pass that fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file, options);
		options.inSampleSize = 1;
		// Worked case for a 4000x3000 file and size 200: halves of 2000x1500, 1000x750 and 500x375
		// all pass, so the sample size goes 1, 2, 4, 8; at 8 the halves are 250x187, and 187
		// fails, so decoding gives about 500x375.
		while (options.outWidth / (options.inSampleSize * 2) >= size
				&& options.outHeight / (options.inSampleSize * 2) >= size)
		{
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		// For a file that cannot be decoded this returns null, and the cell shows no image.
		return BitmapFactory.decodeFile(file, options);
	}
}
