/*
 * Drives the launch screen through its views. Each click helper sets up a fresh activity, clicks a
 * view by id and reads the next activity started, then compares its target class or its data
 * string. One test checks the side effects of creating the screen. Another makes only the web
 * listings resolvable, so the animated buttons must take their fallback path.
 */
package com.taltedex.photo.frame.glasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Glasses_LunchTest {

	private Glasses_Lunch launch() {
		return Robolectric.setupActivity(Glasses_Lunch.class);
	}

	/**
	 * A new activity for each click, so several clicks in one test never read each other's started
	 * intents.
	 */
	private Intent click(int id) {
		Glasses_Lunch activity = launch();
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void eachCreateCountsTheLaunchMakesTheFolderAndAnimates() {
		// Two creates in a row: setup here, then a bare create below. The stored "posi" value
		// reading 2 from a default of 0 shows that each create adds one.
		launch();
		Glasses_Lunch activity = Robolectric.buildActivity(Glasses_Lunch.class).create().get();
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("posi", 0));
		assertTrue(TestImages.picFolder().isDirectory());
		for (int id : new int[] { R.id.anim1, R.id.anim2, R.id.anim3 }) {
			// getAnimation is non-null only while an animation is set on the view, and the second
			// activity was only created, so all three animations are set during onCreate.
			assertNotNull(activity.findViewById(id).getAnimation());
		}
	}

	@Test
	public void photoOpensImageSelection() {
		assertEquals(Glasses_Selectimg.class.getName(), click(R.id.photo).getComponent().getClassName());
	}

	@Test
	public void viewOpensTheGrid() {
		assertEquals(Glasses_Grid.class.getName(), click(R.id.view).getComponent().getClassName());
	}

	@Test
	public void privacyOpensThePublishersPage() {
		Intent intent = click(R.id.privacy);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://publisher.example/", intent.getDataString());
	}

	@Test
	public void moreAppsAndTheAnimatedAppsOpenTheMarket() {
		assertEquals("market://search?q=pub:examplepublisher", click(R.id.moreapp).getDataString());
		assertEquals("market://details?id=com.example.love.dual.photoframes", click(R.id.anim1).getDataString());
		assertEquals("market://details?id=com.example.sunset.photo.collagemaker.photoframes", click(R.id.anim2).getDataString());
		assertEquals("market://details?id=com.example.waterfall.dual.photo.frames", click(R.id.anim3).getDataString());
	}

	@Test
	public void withNoStoreTheAnimatedAppsOpenTheirWebListing() {
		// With activity checking on, starting an intent that nothing resolves throws, so the
		// market intents fail and the test expects the screen to start the web listing instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		String[] ids = { "com.example.love.dual.photoframes", "com.example.sunset.photo.collagemaker.photoframes",
				"com.example.waterfall.dual.photo.frames" };
		for (String id : ids) {
			Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + id);
			// One resolvable web listing is registered per package id; the market addresses stay
			// unresolvable.
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
					.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
		}
		int[] buttons = { R.id.anim1, R.id.anim2, R.id.anim3 };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals("https://play.google.com/store/apps/details?id=" + ids[i], click(buttons[i]).getDataString());
		}
	}
}
