/*
 * Puts a red and a blue bitmap into Glasses_Selectimg's static fields, sets up the screen and
 * clicks save. It then decodes the single JPEG found in the picture folder and checks which colour
 * lies on each side. Last, it checks that the next started activity is the grid.
 */
package com.taltedex.photo.frame.glasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Glasses_Dual_FramesTest {

	@Test
	public void saveWritesTheFramedPairAsJpegAndOpensTheGrid() {
		Glasses_Selectimg.bimapimg1 = TestImages.filled(50, 50, Color.RED);
		Glasses_Selectimg.bimapimg2 = TestImages.filled(50, 50, Color.BLUE);
		Glasses_Dual_Frames activity = Robolectric.setupActivity(Glasses_Dual_Frames.class);
		activity.findViewById(R.id.savebutton).performClick();

		File[] saved = TestImages.picFolder().listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".jpg"));
		Bitmap framed = BitmapFactory.decodeFile(saved[0].getPath());
		int w = framed.getWidth(), h = framed.getHeight();
		// Sampling at a quarter and at three quarters of the width, at mid-height, lands in the
		// left and right halves; near allows for JPEG colour rounding.
		assertTrue(TestImages.near(framed.getPixel(w / 4, h / 2), Color.RED));
		assertTrue(TestImages.near(framed.getPixel(3 * w / 4, h / 2), Color.BLUE));
		assertEquals(Glasses_Grid.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
