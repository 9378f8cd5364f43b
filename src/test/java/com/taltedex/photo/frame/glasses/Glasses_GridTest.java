/*
 * Writes a.jpg and b.jpg into the picture folder and opens the grid. It checks that the grid has
 * two cells and that tapping the second sends the whole path array in name order with position 1.
 */
package com.taltedex.photo.frame.glasses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Glasses_GridTest {

	@Test
	public void listsTheSavedImagesAndOpensTheTappedOne() throws Exception {
		String first = TestImages.write("a.jpg", Color.RED).getPath();
		String second = TestImages.write("b.jpg", Color.BLUE).getPath();
		Glasses_Grid activity = Robolectric.setupActivity(Glasses_Grid.class);
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		assertEquals(2, grid.getAdapter().getCount());

		// getView builds a fresh cell to serve as the clicked view; the position argument is what
		// the listener forwards as the position extra.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Glassesimg_Activity.class.getName(), open.getComponent().getClassName());
		assertArrayEquals(new String[] { first, second }, open.getStringArrayExtra("filepath"));
		assertEquals(1, open.getIntExtra("position", -1));
	}
}
