/*
 * Exercises the two-slot picker. Tapping a slot opens a Camera/Gallery dialog, the chosen item
 * starts an activity for a result, and feeding a result back should put the decoded bitmap into
 * the matching static field and ImageView. For the camera path, a fake media provider supplies the
 * output file, and tests write a real JPEG there before replaying the result. One test recreates
 * the screen between the request and the result, and others assert that the untouched slot's field
 * stays null.
 */
package com.taltedex.photo.frame.glasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Glasses_SelectimgTest {

	/**
	 * Built through create, start and resume; JUnit makes a new test instance for each test, so
	 * every test gets its own screen.
	 */
	private final ActivityController<Glasses_Selectimg> controller = Robolectric.buildActivity(Glasses_Selectimg.class).setup();
	/**
	 * Not final because a test replaces it with the new instance after recreate.
	 */
	private Glasses_Selectimg activity = controller.get();

	/**
	 * Android's media provider, which Robolectric lacks. Android 15 asks it to scan a file:// camera
	 * output of an app that targets SDK 29 or lower, and puts the URI it answers in EXTRA_OUTPUT; this
	 * one answers with the scanned file's own URI, so the test's camera writes that file.
	 */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Every call is answered alike: the method name and extras are ignored, and arg, the path
		 * to scan, comes back as a file URI under EXTRA_STREAM.
		 */
		@Override public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}
		@Override public boolean onCreate() { return true; }
		/**
		 * The other operations have nothing behind them and return empty answers.
		 */
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/** Taps a slot and picks item (0 Camera, 1 Gallery) in the dialog; returns the started intent. */
	private Intent pick(int slot, int item) {
		activity.findViewById(slot).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		// Reads the latest start-for-result, so it must come after the dialog click that triggers
		// it.
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	private Bitmap shown(int slot) {
		// The casts assume the slot's drawable is a BitmapDrawable, which is what setImageBitmap
		// installs.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(slot)).getDrawable()).getBitmap();
	}

	@Test
	public void tappingASlotOffersCameraAndGallery() {
		activity.findViewById(R.id.imageView12).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Select Image", shadowOf(dialog).getTitle());
		assertEquals("Camera", dialog.getListView().getAdapter().getItem(0));
		assertEquals("Gallery", dialog.getListView().getAdapter().getItem(1));
	}

	@Test
	public void cameraShotFillsTheTappedSlot() throws Exception {
		// Registered before the pick, so the camera request can reach the media authority.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		Intent capture = pick(R.id.imageView12, 0);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The output is a file URI, so its path is where the shot goes, and it must lie directly
		// in the picture folder.
		File shot = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertEquals(TestImages.picFolder(), shot.getParentFile());
		// 30x20 is small enough that decoding keeps its size, so the width of 30 below identifies
		// this shot.
		TestImages.write(shot, 30, 20, Color.RED);
		// The data is null, as for a camera result, so the screen must read the file named by
		// EXTRA_OUTPUT.
		shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
		// Tapping imageView12 fills bimapimg2, and bimapimg1 is checked to stay null.
		assertEquals(30, Glasses_Selectimg.bimapimg2.getWidth());
		assertSame(Glasses_Selectimg.bimapimg2, shown(R.id.imageView12));
		assertNull(Glasses_Selectimg.bimapimg1);
	}

	/** Taps slot 1, picks Camera and writes a shot of the given size where the camera is told to. */
	private Intent shoot(int width, int height) throws Exception {
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		Intent capture = pick(R.id.imageView11, 0);
		TestImages.write(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), width, height, Color.RED);
		return capture;
	}

	@Test
	public void cameraShotFillsSlotOneAfterTheScreenIsRecreated() throws Exception {
		Intent capture = shoot(30, 20);
		// Recreate destroys the activity and builds a new one from saved state, so the tapped slot
		// and the shot location must survive in that state for the result to reach slot 1.
		controller.recreate();
		activity = controller.get();
		// The original capture intent is replayed to the new instance.
		shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
		assertEquals(30, Glasses_Selectimg.bimapimg1.getWidth());
		assertNull(Glasses_Selectimg.bimapimg2);
	}

	@Test
	public void aLargeShotIsDecodedAtAboutTheScreensWidth() throws Exception {
		// A 4000-pixel-wide shot must decode to at most twice the display width in pixels, so it
		// is scaled down rather than kept whole.
		shadowOf(activity).receiveResult(shoot(4000, 3000), Activity.RESULT_OK, null);
		assertTrue(Glasses_Selectimg.bimapimg1.getWidth() <= 2 * activity.getResources().getDisplayMetrics().widthPixels);
	}

	@Test
	public void galleryPickFillsTheTappedSlotAndNoUriChangesNothing() throws Exception {
		// Gallery is item 1, and the started intent is a chooser wrapping the GET_CONTENT request
		// for images.
		Intent chooser = pick(R.id.imageView11, 1);
		Intent content = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
		assertEquals("image/*", content.getType());
		Uri picked = Uri.fromFile(TestImages.write("picked.jpg", Color.BLUE));
		// The result comes back for the chooser intent, with the picked file's URI as its data.
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
		assertNotNull(Glasses_Selectimg.bimapimg1);
		assertSame(Glasses_Selectimg.bimapimg1, shown(R.id.imageView11));

		chooser = pick(R.id.imageView12, 1);
		// A result intent without data must leave bimapimg2 null.
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent());
		assertNull(Glasses_Selectimg.bimapimg2);
	}

	@Test
	public void frameAsksForBothImagesThenOpensTheFrames() {
		// With neither image set, the message for image 1 comes first.
		activity.findViewById(R.id.frame).performClick();
		assertEquals("Please select Image1", ShadowToast.getTextOfLatestToast());
		Glasses_Selectimg.bimapimg1 = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		activity.findViewById(R.id.frame).performClick();
		assertEquals("Please select Image2", ShadowToast.getTextOfLatestToast());
		// The same bitmap in both fields is enough, since only their presence is checked before
		// the frames open.
		Glasses_Selectimg.bimapimg2 = Glasses_Selectimg.bimapimg1;
		activity.findViewById(R.id.frame).performClick();
		assertEquals(Glasses_Dual_Frames.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
