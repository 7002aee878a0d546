/*
 * Robolectric tests that save Sub_Category rows to Parse and start SubCategoryWallpaperActivity
 * with a Cat_ID extra. They then wait on the main looper until its list view exists, and check the
 * titles listed, the toast for an empty category, and where an item click and Back lead.
 */
package com.taldetro.abaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.Random;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryWallpaperActivityTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own random category, and
	 * rows saved by other runs are unlikely to match it.
	 */
	private final int category = new Random().nextInt(1_000_000_000);

	private void save(int catId, String title, int subCatId) throws Exception {
		ParseObject row = new ParseObject("Sub_Category");
		row.put("Cat_ID", catId);
		row.put("Title", title);
		row.put("Sub_Cat_ID", subCatId);
		row.put("img", new ParseFile("img.png", new byte[] { 1 }));
		// The save blocks until the row is stored, so every row exists before the activity starts.
		row.save();
	}

	/** Runs the main looper until the list is filled. */
	private SubCategoryWallpaperActivity open() throws Exception {
		SubCategoryWallpaperActivity activity = Robolectric.buildActivity(SubCategoryWallpaperActivity.class,
				new Intent().putExtra("Cat_ID", "" + category)).setup().get();
		// Polls at most 600 times at 100 ms each, about a minute, idling the main looper so posted
		// work runs; on timeout the activity comes back with listView still null.
		for (int i = 0; activity.listView == null && i < 600; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	@Test
	public void listsTheCategorysSubCategoriesAndOpensTheClickedOne() throws Exception {
		save(category, "One", 1);
		save(category, "Two", 2);
		// A row in the neighbouring category must not be listed.
		save(category + 1, "Other", 3);
		SubCategoryWallpaperActivity activity = open();
		CategoryCustomAdapter adapter = (CategoryCustomAdapter) activity.listView.getAdapter();
		assertEquals(2, adapter.getCount());
		// Compared as sets because the order of the rows is not fixed.
		assertEquals(Set.of("One", "Two"), Set.of(adapter.getItem(0).title, adapter.getItem(1).title));
		activity.listView.performItemClick(null, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(GridViewActivity.class.getName(), started.getComponent().getClassName());
		// The expected id follows the title at position 1: "One" was saved with 1 and "Two" with
		// 2.
		assertEquals(adapter.getItem(1).title.equals("One") ? "1" : "2", started.getStringExtra("Sub_Cat_ID"));
	}

	@Test
	public void tellsWhenTheCategoryHasNoSubCategories() throws Exception {
		// No rows are saved for this fresh category.
		open();
		assertEquals("No data Found, Please Select Different Category", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOpensTheCategoryList() throws Exception {
		SubCategoryWallpaperActivity activity = open();
		activity.onBackPressed();
		assertEquals(CategoryListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
