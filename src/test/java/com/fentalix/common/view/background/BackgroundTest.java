package com.fentalix.common.view.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.fentalix.AppTest;
import com.fentalix.common.engine.SignControl;
import com.fentalix.common.entity.SignLayOutText;
import com.fentalix.livewallpaper.yxh3.LaunchActivity;
import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.settings.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

public class BackgroundTest extends AppTest {
	/** res/drawable/background.png */
	private static final int BACKGROUND = Color.rgb(20, 30, 60);

	// The main screen's Background draws its effects, a drag moves the pet (and saves where),
	// and each effect follows its setting once the screen resumes.
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void drawsEffectsDragsThePetAndFollowsSettings() {
		SignControl.wordIndex = 0;
		SignControl.textCount = 0;
		SignControl.list.clear();
		ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
		Background background = controller.get().findViewById(R.id.launch_view_background);

		Bitmap frame = draw(background);
		assertTrue(isPet(frame.getPixel(124, 124))); // the 48x48 pet at its default place (100, 100)
		assertTrue(hasWhite(frame, 200, 150, 260, 200)); // the clock at its default place (200, 200)

		// drag the pet by its middle; each move stays on the pet, as the drag rule asks
		touch(background, MotionEvent.ACTION_DOWN, 124, 124);
		touch(background, MotionEvent.ACTION_MOVE, 140, 140);
		touch(background, MotionEvent.ACTION_MOVE, 156, 156);
		touch(background, MotionEvent.ACTION_UP, 172, 172);
		SharedPreferences pref = app.getSharedPreferences("user_pref", 0);
		assertEquals(132, pref.getInt("rotate_picture_x", 0));
		assertEquals(132, pref.getInt("rotate_picture_y", 0));
		frame = draw(background);
		assertTrue(isPet(frame.getPixel(176, 136)));
		assertFalse(isPet(frame.getPixel(104, 140)));

		// every effect switched off (the finger trail still holds points): back on the
		// main screen, only the background picture is drawn
		for (String key : new String[] { "pet_show_switcher", "snow_show_switcher", "time_show_switcher",
				"sign_show_switcher", "effect_show_switcher" }) {
			Settings.getInstance(app).setBooleanSettingValue(key, false);
		}
		controller.pause().resume();
		frame = draw(background);
		for (int x = 0; x < frame.getWidth(); x++) {
			for (int y = 0; y < frame.getHeight(); y++) {
				assertEquals(x + "," + y, BACKGROUND, frame.getPixel(x, y));
			}
		}
	}

	// Sign text: every character of SignControl.loveText stays on screen, in lines of
	// SignControl.wordCount characters, wherever the sign was put (corners, edges, beyond them).
	@Test
	public void signTextStaysOnScreen() {
		int width = 320;
		int height = 470;
		SignControl.wordCount = 9;
		int[][] starts = { { 32, 313 }, { 0, 0 }, { width - 5, height - 5 }, { width * 2, height * 2 } };
		for (int[] start : starts) {
			SignControl.mX = start[0];
			SignControl.mY = start[1];
			SignLayOutText first = new SignLayOutText(0, width, height);
			SignLayOutText previous = first;
			for (int i = 0; i < SignControl.loveText.length(); i++) {
				SignLayOutText word = new SignLayOutText(i, width, height);
				String at = start[0] + "," + start[1] + " #" + i;
				assertEquals(at, String.valueOf(SignControl.loveText.charAt(i)), word.getText());
				assertTrue(at, word.getX() >= 0 && word.getX() + 20 <= width); // SignControl draws 20 px text
				assertTrue(at, word.getY() - 20 >= 0 && word.getY() <= height);
				if (i % SignControl.wordCount == 0) {
					assertEquals(at, first.getX(), word.getX());
					assertTrue(at, i == 0 || word.getY() > previous.getY());
				} else {
					assertTrue(at, word.getX() > previous.getX());
					assertEquals(at, previous.getY(), word.getY());
				}
				previous = word;
			}
		}
		// a sign that fits starts where it was put
		SignControl.mX = 32;
		SignControl.mY = 313;
		assertEquals(32, new SignLayOutText(0, width, height).getX());
		assertEquals(313, new SignLayOutText(0, width, height).getY());
	}

	private static Bitmap draw(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The pet frames gif1_f01..f23 are (240, 200, 48..224). */
	private static boolean isPet(int color) {
		return Color.red(color) == 240 && Color.green(color) == 200;
	}

	private static boolean hasWhite(Bitmap bitmap, int left, int top, int right, int bottom) {
		for (int x = left; x < right; x++) {
			for (int y = top; y < bottom; y++) {
				if (bitmap.getPixel(x, y) == Color.WHITE) {
					return true;
				}
			}
		}
		return false;
	}
}
