package com.fentalix.tool;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 读取assets中的帮助文件:
 * &lt;help button="按钮文字"&gt;&lt;item title="标题"&gt;内容&lt;/item&gt;...&lt;/help&gt;
 */
public class HelpTextUtils {

	public static class HelpItem {
		public String mTitle;
		public String mMessage;
	}

	private Context mContext;
	private String mFileName;
	private String mButtonText = "";
	private ArrayList<HelpItem> mHelpContent = new ArrayList<HelpItem>();

	public HelpTextUtils(Context context, String fileName) {
		mContext = context;
		mFileName = fileName;
	}

	public void getContentFromAssets() {
		mHelpContent.clear();
		try {
			InputStream inputs = mContext.getAssets().open(mFileName);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputs, "utf-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if ("help".equals(parser.getName())) {
					mButtonText = parser.getAttributeValue(null, "button");
				} else if ("item".equals(parser.getName())) {
					HelpItem item = new HelpItem();
					item.mTitle = parser.getAttributeValue(null, "title");
					item.mMessage = parser.nextText().trim();
					mHelpContent.add(item);
				}
			}
			inputs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ArrayList<HelpItem> getHelpContent() {
		return mHelpContent;
	}

	public String getButtonText() {
		return mButtonText;
	}
}
