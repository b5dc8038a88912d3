package com.fentalix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fentalix.AppTest;
import com.fentalix.data.Cache;
import com.fentalix.data.MainSettingData;
import com.fentalix.data.SubSettingData;
import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.tool.GetOrSetSettingXml;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The settings-module toolkit, used as the README example uses it. */
@Config(qualifiers = "w480dp-h1600dp")
public class ToolkitTest extends AppTest {

	/** The README example, as written there. */
	public static class ExampleActivity extends Activity {
		ToolbarMainLayout toolbar;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			DisplayMetrics dm = getResources().getDisplayMetrics();
			Cache.adatperModuleScreenWidth = dm.widthPixels; // before getData: x/y are kept in pixels
			Cache.adatperModuleScreenHeight = dm.heightPixels;
			try {
				new GetOrSetSettingXml(this).getData(); // 1st start: assets/AdapterModultSetting.xml
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			LinearLayout root = new LinearLayout(this);
			root.setOrientation(LinearLayout.VERTICAL);
			Button tabs = new Button(this);
			tabs.setText("Tabs");
			root.addView(tabs);
			int bg = R.drawable.background;
			root.addView(new HelpListView(this, bg, bg, bg, bg, bg, "help.xml"));
			root.addView(new MainSettingsListView(this, "settings", 0, 80, 60, bg));
			setContentView(root);
			toolbar = new ToolbarMainLayout(this, null, null, ToolbarMainLayout.ToolbarShowState.EHaveSubLayout,
					1, 2, 5, dm.widthPixels, 80, 60, "grid_unselected.png");
			tabs.setOnClickListener(v -> toolbar.showAsDropDown(v));
		}
	}

	private static <T extends View> T first(View v, Class<T> type) {
		return find(v, type).get(0);
	}

	private static List<String> texts(View v) {
		List<String> texts = new ArrayList<String>();
		for (TextView t : find(v, TextView.class)) {
			if (!(t instanceof Button)) texts.add(t.getText().toString());
		}
		return texts;
	}

	private ExampleActivity start() {
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		idle();
		return activity;
	}

	/** One line per main item, then one per sub item: the data the loaders must give back. */
	private static String dump(List<MainSettingData> data) {
		StringBuilder s = new StringBuilder();
		for (MainSettingData m : data) {
			s.append(m.getId()).append(' ').append(m.getTitle()).append(' ').append(m.getIcon()).append(' ')
					.append(m.getState()).append(' ').append(m.getX()).append(' ').append(m.getY()).append('\n');
			for (SubSettingData d : m.getSubSettingDatas()) {
				s.append("  ").append(d.getId()).append(" type ").append(d.getType()).append(' ').append(d.getSubTitle())
						.append(' ').append(d.getSubState()).append(' ').append(d.getSubValue()).append(' ')
						.append(d.getSubValueList() == null ? List.of() : d.getSubValueList())
						.append(d.getType() == 1 ? " " + d.getSubValuePrefix() + "|" + d.getSubValuepostfix() : "").append('\n');
			}
		}
		return s.toString();
	}

	// The README example shows the list, the help titles and the toolbar tabs; rows report clicks.
	@Test
	public void readmeExampleShowsTheThreeControls() {
		ExampleActivity activity = start();
		View screen = activity.getWindow().getDecorView();

		MainSettingsListView list = first(screen, MainSettingsListView.class);
		List<MainSettingItemLayout> rows = find(list, MainSettingItemLayout.class);
		assertEquals(2, rows.size());
		assertEquals(List.of("签名", "字体大小", "字号: 20号", "签名", "显示", "位置", "x坐标", "240", "y坐标", "960"),
				texts(rows.get(0))); // x, y = 50%, 60% of the 480x1600 screen
		assertEquals(List.of("样式", "图案", "颜色", "显示日期", "每天", "每周"), texts(rows.get(1)));
		list.performItemClick(rows.get(1), 1, 1);
		assertEquals(1, list.getOnClickItemId());

		assertEquals(List.of("如何使用壁纸", "如何开启屏保"), texts(first(screen, HelpListView.class)));

		first(screen, Button.class).performClick();
		idle();
		assertTrue(activity.toolbar.isShowing());
		assertEquals(List.of("签名", "样式"), texts(first(activity.toolbar.getContentView(), ToolbarTabLayout.class)));
	}

	// The first start loads assets/AdapterModultSetting.xml, later starts the saved copy: same data.
	@Test
	public void firstStartLoadsAssetLaterStartsTheSavedCopy() throws Exception {
		Cache.adatperModuleScreenWidth = Cache.adatperModuleScreenHeight = 100; // x/y saved in pixels = percent
		new GetOrSetSettingXml(app).getData();
		assertEquals(1, Cache.firstStart);
		String fromAsset = dump(Cache.mainSettingData);
		assertEquals("0 签名 image_1 true 50 60\n"
				+ "  0 type 1 字体大小 0 20 [] 字号: |号\n"
				+ "  1 type 2 签名 0 1 [显示, 隐藏]\n"
				+ "  2 type 3 位置 0 0 []\n"
				+ "1 样式 image_2 false 0 0\n"
				+ "  0 type 4 图案 3 0 [image_1, image_2, image_3]\n"
				+ "  1 type 5 颜色 3 1 [-1, -65536, -16776961]\n"
				+ "  2 type 6 显示日期 2 0 [每天, 每周]\n", fromAsset);

		new GetOrSetSettingXml(app).getData();
		assertEquals(0, Cache.firstStart);
		assertEquals(fromAsset, dump(Cache.mainSettingData));
	}

	// Seek bar, check box, grid and x/y edits go into Cache.mainSettingData and survive a restart.
	@Test
	public void editsPersistAcrossARestart() throws Exception {
		View screen = start().getWindow().getDecorView();
		SubSettingItemLayoutForCoord coordRow = first(screen, SubSettingItemLayoutForCoord.class);
		first(coordRow, SeekBar.class).setProgress(30);
		List<String> coord = List.of("位置", "x坐标", "144", "y坐标", "960"); // 30%, 60% of 480x1600
		assertEquals(coord, texts(coordRow));
		SubSettingItemLayoutForSeekBar seekRow = first(screen, SubSettingItemLayoutForSeekBar.class);
		first(seekRow, SeekBar.class).setProgress(33);
		SubSettingItemLayoutForCheckBox checkRow = first(screen, SubSettingItemLayoutForCheckBox.class);
		first(checkRow, CheckBox.class).performClick();
		GridView grid = first(find(screen, SubSettingItemLayoutForGrid.class).get(2), GridView.class);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		idle();
		assertEquals(List.of("字体大小", "字号: 33号"), texts(seekRow));
		assertEquals(List.of("签名", "隐藏"), texts(checkRow));
		assertTrue(find(grid, CheckBox.class).get(1).isChecked());

		coordRow = first(start().getWindow().getDecorView(), SubSettingItemLayoutForCoord.class); // restart
		assertEquals(0, Cache.firstStart);
		assertEquals(coord, texts(coordRow));
		assertEquals(List.of(30, 60), List.of(find(coordRow, SeekBar.class).get(0).getProgress(), find(coordRow, SeekBar.class).get(1).getProgress()));
		assertEquals(33, Cache.mainSettingData.get(0).getSubSettingDatas().get(0).getSubValue());
		assertEquals(0, Cache.mainSettingData.get(0).getSubSettingDatas().get(1).getSubValue());
		assertEquals(1, Cache.mainSettingData.get(1).getSubSettingDatas().get(2).getSubValue());
	}

	// A tab click in the toolbar swaps its sub list to that tab's sub items.
	@Test
	public void toolbarTabClickSwapsTheSubList() {
		ExampleActivity activity = start();
		first(activity.getWindow().getDecorView(), Button.class).performClick();
		idle();
		View content = activity.toolbar.getContentView();
		assertEquals("字体大小", texts(first(content, SubSettingItemLayout.class)).get(0));

		GridView tabs = first(first(content, ToolbarTabLayout.class), GridView.class);
		tabs.performItemClick(tabs.getChildAt(1), 1, 1);
		idle();
		assertEquals(List.of("图案", "颜色", "显示日期", "每天", "每周"), texts(first(content, SubSettingItemLayout.class)));
	}

	// A help row opens a CreatDialog with its title and text and only the non-empty button.
	@Test
	public void helpRowOpensItsDialog() {
		HelpListView help = first(start().getWindow().getDecorView(), HelpListView.class);
		help.performItemClick(help.getChildAt(1), 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("如何开启屏保", shadowOf(dialog).getTitle().toString());
		assertEquals("点击“使用屏保”，关闭屏幕后再打开即可看到屏保。", shadowOf(dialog).getMessage().toString());
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		Button close = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(View.VISIBLE, close.getVisibility());
		assertEquals("知道了", close.getText().toString());
	}

	// The toolbar pops up at a corner by its own size; the tab bar's marker and an
	// image-above-text layout stay inside their views, wherever the parent puts them.
	@Test
	public void controlsKeepTheirPartsInPlace() {
		ExampleActivity activity = start();
		int[] offset = new int[2];
		ToolbarMainLayout toolbar = new ToolbarMainLayout(activity, null, null, ToolbarMainLayout.ToolbarShowState.EHaveSubLayout,
				1, 2, 5, 480, 80, 60, "grid_unselected.png") {
			@Override
			public void showAsDropDown(View anchor, int xoff, int yoff) {
				offset[0] = xoff;
				offset[1] = yoff;
			}
		};
		toolbar.showAsDropDown(new View(activity), ToolbarMainLayout.Location.EBottomRight);
		View content = toolbar.getContentView();
		assertTrue(content.getMeasuredHeight() >= 80);
		assertEquals(List.of(-content.getMeasuredWidth(), -content.getMeasuredHeight()), List.of(offset[0], offset[1]));

		LinearLayout parent = new LinearLayout(activity);
		parent.setOrientation(LinearLayout.VERTICAL);
		parent.addView(new View(activity), 480, 50);
		ScrcoolTab tab = new ScrcoolTab(activity, null);
		tab.setShowParams(R.drawable.background, R.drawable.background, 0, 1000, 0);
		TextView item = new TextView(activity);
		item.setText("签名");
		tab.addItemsView(List.of(item, new TextView(activity)));
		parent.addView(tab);
		parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
		parent.layout(0, 0, 480, parent.getMeasuredHeight());
		tab.update(item, 0); // what the marker's own thread runs, done here so the draw need not wait for it
		tab.draw(new Canvas(Bitmap.createBitmap(480, 100, Bitmap.Config.ARGB_8888)));
		Drawable marker = ReflectionHelpers.getField(tab, "mTabPictrue");
		assertEquals(List.of(0, tab.getHeight()), List.of(marker.getBounds().top, marker.getBounds().bottom));

		ImageAndTextLayout imageAndText = new ImageAndTextLayout(activity, "签名",
				new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)),
				ImageAndTextLayout.RelativeLocation.EImageAboveText, 0, 0);
		imageAndText.addView();
		imageAndText.measure(0, 0);
		imageAndText.layout(0, 0, imageAndText.getMeasuredWidth(), imageAndText.getMeasuredHeight());
		ImageView image = first(imageAndText, ImageView.class);
		assertEquals(List.of(0, 40), List.of(image.getTop(), image.getBottom()));
		assertTrue(first(imageAndText, TextView.class).getTop() >= image.getBottom());
	}
}
