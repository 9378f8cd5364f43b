/*
 * Puts the two bitmaps held in Glasses_Selectimg's static fields into the left and right
 * ImageViews of one FrameLayout, so those fields must be set before this screen starts. On a click
 * of the save button, it renders that FrameLayout into a new bitmap, writes the bitmap to the
 * public pictures folder and then opens the grid. The layout setup and the listener setup sit in
 * separate try blocks, so the second still runs after a failure in the first, and neither failure
 * reaches the user.
 */
package com.taltedex.photo.frame.glasses;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the two picks of Glasses_Selectimg side by side under the glasses frame. Save writes the
 * framed picture as a JPEG into Pictures/picFolder/ and opens Glasses_Grid.
 */
public class Glasses_Dual_Frames extends ActionBarActivity {

	/**
	 * Drawn whole on save, so everything the layout places inside it ends up in the file, not just
	 * the two photos.
	 */
	FrameLayout frame_area;
	ImageView img_left, img_right, btnsave;

	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);

		try
		{
			setContentView(R.layout.dual_frames);
			frame_area = (FrameLayout) findViewById(R.id.frame_area);
			img_left = (ImageView) findViewById(R.id.left_image);
			img_right = (ImageView) findViewById(R.id.right_image);
			img_left.setImageBitmap(Glasses_Selectimg.bimapimg1);
			img_right.setImageBitmap(Glasses_Selectimg.bimapimg2);
		} catch (Exception e)
		{

		}

		try
		{
			btnsave = (ImageView) findViewById(R.id.savebutton);
			btnsave.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v)
				{
					try
					{
						// Sized from the laid-out view, so the layout pass must have completed; a
						// width or height of zero makes createBitmap throw, which lands in the
						// catch below and shows the failure toast.
						Bitmap framed = Bitmap.createBitmap(frame_area.getWidth(),
								frame_area.getHeight(), Bitmap.Config.ARGB_8888);
						frame_area.draw(new Canvas(framed));

						String path = Environment
								.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
								+ "/picFolder/";
						new File(path).mkdirs();
						// The millisecond timestamp in the name, as in frame_<millis>.jpg, keeps
						// successive saves from overwriting each other; if mkdirs could not create
						// the folder, this constructor throws into the catch.
						FileOutputStream out = new FileOutputStream(path + "frame_"
								+ System.currentTimeMillis() + ".jpg");
						framed.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();

						Toast.makeText(Glasses_Dual_Frames.this, "Saved Successfully",
								Toast.LENGTH_SHORT).show();
						// Started only after the stream is closed, so the grid, which lists the
						// folder in its onCreate, finds the new file.
						startActivity(new Intent(getApplicationContext(), Glasses_Grid.class));
					} catch (Exception e)
					{
						Toast.makeText(Glasses_Dual_Frames.this, "Save failed",
								Toast.LENGTH_SHORT).show();
					}
				}
			});
		} catch (Exception e)
		{

		}
	}
}
