/*
 * Helpers for tests that need images on disk. picFolder creates and returns the public pictures
 * folder the app writes to. filled paints a whole new bitmap in one colour, and write saves such a
 * bitmap as a quality-100 JPEG, 60x40 in picFolder unless a file and size are given.
 */
package com.taltedex.photo.frame.glasses;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/** Bitmaps and real JPEG files of one colour, in the app's Pictures/picFolder/. */
final class TestImages {

	static File picFolder() {
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "picFolder");
		// mkdirs returns false when the folder already exists, and the folder is returned either
		// way.
		folder.mkdirs();
		return folder;
	}

	static Bitmap filled(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	static File write(File file, int width, int height, int color) throws Exception {
		// try-with-resources closes the stream even when compress throws.
		try (FileOutputStream out = new FileOutputStream(file)) {
			filled(width, height, color).compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		return file;
	}

	static File write(String name, int color) throws Exception {
		return write(new File(picFolder(), name), 60, 40, color);
	}

	/** True when pixel is within a JPEG's rounding of color. */
	static boolean near(int pixel, int color) {
		// Each of red, green and blue must differ by under 24 of 255, and alpha is not compared;
		// for example, pure red decoded as (250, 8, 3) passes.
		return Math.abs(Color.red(pixel) - Color.red(color)) < 24
				&& Math.abs(Color.green(pixel) - Color.green(color)) < 24
				&& Math.abs(Color.blue(pixel) - Color.blue(color)) < 24;
	}
}
