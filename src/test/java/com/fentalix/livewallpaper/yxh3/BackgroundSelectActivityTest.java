package com.fentalix.livewallpaper.yxh3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.Spinner;

import com.fentalix.AppTest;
import com.fentalix.livewallpaper.selector.GalleryFlow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BackgroundSelectActivityTest extends AppTest {
	private GalleryFlow gallery;
	private CheckBox checkBox;

	// The check box shows whether the centred picture is chosen; a click toggles it, toasts
	// and saves wallpaper_bg_index; the last chosen picture cannot be unchosen; a restart keeps the choice.
	@Test
	public void clickTogglesTheCentredPictureButKeepsOneChosen() {
		start();
		centre(3);
		assertFalse(checkBox.isChecked()); // the first three of the four pictures are chosen by default
		click(3);
		assertTrue(checkBox.isChecked());
		assertEquals(app.getString(R.string.set_bg_success), ShadowToast.getTextOfLatestToast());
		assertEquals("1_1_1_1_", saved());

		centre(0);
		assertTrue(checkBox.isChecked());
		click(0);
		assertFalse(checkBox.isChecked());
		assertEquals(app.getString(R.string.cancel_bg_success), ShadowToast.getTextOfLatestToast());
		click(1);
		click(2);
		assertEquals("0_0_0_1_", saved());

		click(3); // the only chosen picture
		assertTrue(checkBox.isChecked());
		assertEquals(app.getString(R.string.nochoose_wallpaper), ShadowToast.getTextOfLatestToast());
		assertEquals("0_0_0_1_", saved());

		start();
		centre(2);
		assertFalse(checkBox.isChecked());
		centre(3);
		assertTrue(checkBox.isChecked());
	}

	// The spinner sets the change interval LiveWallpaper.mlimit (minutes) and keeps its
	// position, and the interval, over a restart.
	@Test
	public void spinnerSetsIntervalAndKeepsPosition() {
		int[] minutes = { 1, 15, 30, 60 };
		LiveWallpaper.mlimit = 1;
		Spinner spinner = start().findViewById(R.id.spinner_time_id);
		for (int position : new int[] { 1, 3, 0, 2 }) {
			spinner.setSelection(position);
			idle();
			assertEquals(minutes[position], LiveWallpaper.mlimit);
			assertEquals(position, app.getSharedPreferences("user_pref", 0).getInt("SelectedPosition", -1));
		}

		LiveWallpaper.mlimit = 1; // as in a new process
		spinner = start().findViewById(R.id.spinner_time_id);
		assertEquals(2, spinner.getSelectedItemPosition());
		assertEquals(30, LiveWallpaper.mlimit);
	}

	private BackgroundSelectActivity start() {
		BackgroundSelectActivity activity = Robolectric.buildActivity(BackgroundSelectActivity.class).setup().get();
		gallery = activity.findViewById(R.id.gallery);
		checkBox = activity.findViewById(R.id.checkBox_id);
		return activity;
	}

	private void centre(int position) {
		gallery.setSelection(position);
		idle();
	}

	private void click(int position) {
		centre(position);
		gallery.performItemClick(gallery.getSelectedView(), position, position);
	}

	private String saved() {
		return app.getSharedPreferences("user_pref", 0).getString("wallpaper_bg_index", null);
	}
}
