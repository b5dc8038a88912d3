package com.fentalix.livewallpaper.yxh3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.fentalix.AppTest;
import com.fentalix.common.engine.BackgroundControl;
import com.fentalix.settings.Settings;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screen (540x1000) is bigger than the 480x854 pictures and narrower than their shape,
 * so the scaled picture is wider than the screen and can pan.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w540dp-h1000dp")
public class LiveWallpaperTest extends AppTest {
	private static final int RED = Color.rgb(200, 40, 40); // assets/pictures/1.png
	private static final int GREEN = Color.rgb(40, 160, 60); // 2.png
	private static final int BLUE = Color.rgb(40, 70, 200); // 3.png

	private LiveWallpaper.LiveWallpaperEngine engine;

	@Before
	public void reset() {
		BackgroundControl.mFlag = 0;
		BackgroundControl.mPicIndex = 0;
		BackgroundControl.mTargetX = 0;
		LiveWallpaper.mlimit = 1;
		Settings.getInstance(app).setBooleanSettingValue("snow_show_switcher", false); // snow falls at random
	}

	// The engine draws the first chosen picture scaled to the screen, the next chosen one every
	// mlimit minutes while wallpaper_screen_switcher is on (not when off), and pans with the offset.
	@Test
	public void drawsChosenPicturesInTurnAndPans() {
		choose("1_0_1_0_");
		createEngine();
		assertEquals(RED, pixel(539, 999));
		passSeconds(59);
		assertEquals(RED, pixel(539, 999));
		passSeconds(1);
		assertEquals(BLUE, pixel(539, 999)); // picture 2 is not chosen
		passSeconds(60);
		assertEquals(RED, pixel(539, 999));

		engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		assertEquals(562 - 540, BackgroundControl.mTargetX); // 480 * 1000 / 854 = 562
		assertEquals(RED, pixel(0, 999));
		assertEquals(RED, pixel(539, 999));

		Settings.getInstance(app).setBooleanSettingValue("wallpaper_screen_switcher", false);
		idle();
		passSeconds(120);
		assertEquals(RED, pixel(539, 999));
	}

	// The engine reloads the choice when BackgroundSelectActivity changes it (mFlag 4, at the
	// next draw) and on the "livewallpaper" broadcast.
	@Test
	public void reloadsTheChoice() {
		createEngine(); // pictures 1-3 chosen by default
		assertEquals(RED, pixel(539, 999));

		Gallery gallery = Robolectric.buildActivity(BackgroundSelectActivity.class).setup().get()
				.findViewById(R.id.gallery);
		gallery.performItemClick(gallery.getSelectedView(), 0, 0); // unchoose the centred picture 1
		assertEquals(4, BackgroundControl.mFlag);
		assertEquals(GREEN, pixel(539, 999));
		assertEquals(0, BackgroundControl.mFlag);

		choose("0_0_1_0_");
		app.sendBroadcast(new Intent("livewallpaper"));
		idle();
		assertEquals(BLUE, pixel(539, 999));
	}

	// The engine passes touches on: a drag moves the pet and saves where it was left
	@Test
	public void answersTouches() {
		createEngine();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < actions.length; i++) {
			engine.onTouchEvent(MotionEvent.obtain(0, 0, actions[i], 124 + 16 * i, 124 + 16 * i, 0));
		}
		assertEquals(116, app.getSharedPreferences("user_pref", 0).getInt("rotate_picture_x", 0));
	}

	private void createEngine() {
		engine = (LiveWallpaper.LiveWallpaperEngine) Robolectric.setupService(LiveWallpaper.class).onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		idle();
	}

	private int pixel(int x, int y) {
		Bitmap frame = Bitmap.createBitmap(540, 1000, Bitmap.Config.ARGB_8888);
		engine.draw(new Canvas(frame));
		return frame.getPixel(x, y);
	}

	private void choose(String index) {
		app.getSharedPreferences("user_pref", 0).edit().putString("wallpaper_bg_index", index).commit();
	}

	private static void passSeconds(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
