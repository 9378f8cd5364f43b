/*
 * Opens the full-image screen on the second of two files in the picture folder and checks each
 * button. Share must wrap an ACTION_SEND carrying the file URI in a chooser. Delete and
 * set-wallpaper must ask in a dialog before acting, and both must then return to the grid. The
 * shown file is 80 pixels wide against the other's 60, so a width of 80 proves which file was
 * loaded.
 */
package com.taltedex.photo.frame.glasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Glassesimg_ActivityTest {

	private File other, shown;
	private Glassesimg_Activity activity;

	@Before
	public void open() throws Exception {
		other = TestImages.write("1.jpg", Color.RED);
		// The 80x30 size tells this file apart from the 60x40 file at index 0.
		shown = TestImages.write(new File(TestImages.picFolder(), "2.jpg"), 80, 30, Color.GREEN);
		Intent intent = new Intent().putExtra("filepath", new String[] { other.getPath(), shown.getPath() })
				.putExtra("position", 1);
		activity = Robolectric.buildActivity(Glassesimg_Activity.class, intent).setup().get();
	}

	/** Clicks the button, then the dialog's YES or NO. */
	private void answer(int button, int which) {
		activity.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		// Idling the main looper runs the work the button click posted, including the dialog
		// listener, before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String nextStarted() {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void showsTheFileAtPosition() {
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.full_image_view)).getDrawable()).getBitmap();
		assertEquals(80, bitmap.getWidth());
	}

	@Test
	public void shareSendsTheFileThroughAChooser() {
		activity.findViewById(R.id.sharebutton).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(shown), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deleteAsksThenRemovesTheFileOnYesOnly() {
		// NO comes first, so the file must survive it and the same button can be asked again.
		answer(R.id.deletebutton, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(shown.exists());

		answer(R.id.deletebutton, DialogInterface.BUTTON_POSITIVE);
		assertFalse(shown.exists());
		// Only the shown file goes; the file at index 0 stays.
		assertTrue(other.exists());
		assertEquals(Glasses_Grid.class.getName(), nextStarted());
		// The screen both starts the grid and finishes itself.
		assertTrue(activity.isFinishing());
		assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setWallpaperOnYesSetsTheShownBitmap() {
		answer(R.id.setbutton, DialogInterface.BUTTON_POSITIVE);
		// Read back through the wallpaper manager's shadow for the system wallpaper; a width of 80
		// shows it was the shown file's bitmap.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(80, wallpaper.getWidth());
		assertEquals(Glasses_Grid.class.getName(), nextStarted());
	}
}
