/*
 * Keeps the settings menu model, a list of main entries that each hold a list of sub entries, in
 * Cache.mainSettingData and mirrors it into the private preference file "SETTINGDATAS" as one
 * delimited string per field. getData runs first. On a first run, or when no saved copy exists, it
 * parses the bundled asset XML, converts each main entry's x and y from percent to pixels using
 * Cache's screen size, and writes the strings. On later runs it rebuilds the list from those
 * strings alone. updateData writes an edited list back in the same format, and reads
 * Cache.firstStart, which getData sets, to decide whether coordinates still need scaling.
 */
package com.fentalix.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Xml;

import com.fentalix.data.Cache;
import com.fentalix.data.MainSettingData;
import com.fentalix.data.SubSettingData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 配置文件加载
 */
public class GetOrSetSettingXml
{
	/**
	 * Context used only to reach the preference file and the app's assets.
	 */
	private Context mContext;
	
	public GetOrSetSettingXml(Context context)
	{
		mContext = context;
	}
	
	/**
	 * Fills Cache.mainSettingData from the stored strings or, when there are none, from the asset.
	 * Integer.parseInt on a malformed or missing number throws NumberFormatException; IOException
	 * covers an unreadable asset and XmlPullParserException malformed XML.
	 */
	public void getData() throws NumberFormatException, XmlPullParserException, IOException
	{
		//保存设置数据用
		String sId = "";
		// Main-entry strings hold one '&'-prefixed item per main entry in list order, e.g. "&3&7"
		// for ids 3 and 7; the same position in each of the six strings belongs to the same entry,
		// and the format relies on no value containing '&'.
		String sTitle = "";
		String sIcon = "";
		String sState = "";
		String sX = "";
		String sY = "";
		// Sub-entry strings use items of the form &i#id#value, where i is the main entry's
		// position in the list and id the sub entry's id. sSubId items have an empty value, and
		// value-list items join their parts with '*', e.g. "&0#2#*5*10".
		String sSubId = "";
		String sSubType = "";
		String sSubTitle = "";
		String sSubState = "";
		String sSubValue = "";
		String sSubValuePrefix = "";
		String sSubValuePostfix = "";
		String sSubValueList = "";
		
		String assetName = "AdapterModultSetting.xml";
		List<MainSettingData> mainSettingDatas = null;
		List<SubSettingData> subSettingDatas = null;
		MainSettingData settingData = null;
		SubSettingData settingSubData = null;
		InputStream inputs;
        
        // Same private preference file that updateData writes, so both methods read and write one
        // set of keys.
        SharedPreferences settings = this.mContext.getSharedPreferences("SETTINGDATAS", Context.MODE_PRIVATE);
        boolean result = settings.getBoolean("OPENFIRST", true) || !settings.contains("SETTINGMAINID"); // no saved copy yet: load the asset
        // The first-run flag is cleared before the asset is parsed; since the SETTINGMAINID check
        // also forces the asset path, a call that fails before saving the strings still reloads
        // the asset next time.
        if(result)
        {
        	SharedPreferences.Editor sharedata = settings.edit();
        	sharedata.putBoolean("OPENFIRST", false);
        	sharedata.commit();
        }
        //取得保存的数据
        if(!result)
        {
        	// 0 marks that the coordinates restored here are already pixels, so updateData stores
        	// them unchanged.
        	Cache.firstStart = 0;
        	sId = settings.getString("SETTINGMAINID", null);
        	sTitle = settings.getString("SETTINGTITLE", null);
        	sIcon = settings.getString("SETTINGICON", null);
        	sState = settings.getString("SETTINGMAINSTATE", null);
        	sX = settings.getString("SETTINGMAINX", null);
        	sY = settings.getString("SETTINGMAINY", null);
        	sSubId = settings.getString("SETTINGSUBID", null);
        	sSubType = settings.getString("SETTINGSUBTYPE", null);
        	sSubTitle = settings.getString("SETTINGSUBTITLE", null);
        	sSubState = settings.getString("SETTINGSUBSTATE", null);
        	sSubValue = settings.getString("SETTINGSUBVALUE", null);
        	sSubValuePrefix = settings.getString("SETTINGVALUEPREFIX", null);
        	sSubValuePostfix = settings.getString("SETTINGVALUEPOSTFIX", null);
        	sSubValueList = settings.getString("SETTINGVALUELIST", null);
        	int sumIndexMain = 0;
        	//以&为截取标记
        	for(int i = 0; i < sId.length(); i++)
        	{
        		if(sId.substring(i, i + 1) != null && sId.substring(i, i + 1).equals("&"))
            	{	
        			sumIndexMain++;
            	}
        	}
        	// Each pass strips a leading '&' from all six main strings, then cuts each at its next
        	// '&', so the strings advance in step and the loop ends when sId is empty. Trace:
        	// "&3&7" yields id 3 with "&7" left, then id 7 with "" left.
        	mainSettingDatas = new ArrayList<MainSettingData>();
        	int cutLength;
        	//计算 
        	while(sId.length() > 0)
        	{
        		settingData = new MainSettingData();
                int mainStartindex = 0;
                if(sId.subSequence(mainStartindex, 1) != null && sId.subSequence(mainStartindex, 1).equals("&"))
                {
                	sId = sId.substring(1);
                }
                if(sTitle.subSequence(mainStartindex, 1) != null && sTitle.subSequence(mainStartindex, 1).equals("&"))
                {
                	sTitle = sTitle.substring(1);
                } 
                if(sIcon.subSequence(mainStartindex, 1) != null && sIcon.subSequence(mainStartindex, 1).equals("&"))
                {
                	sIcon = sIcon.substring(1);
                }  
                if(sState.subSequence(mainStartindex, 1) != null && sState.subSequence(mainStartindex, 1).equals("&"))
                {
                	sState = sState.substring(1);
                }  
                if(sX.subSequence(mainStartindex, 1) != null && sX.subSequence(mainStartindex, 1).equals("&"))
                {
                	sX = sX.substring(1);
                }
                if(sY.subSequence(mainStartindex, 1) != null && sY.subSequence(mainStartindex, 1).equals("&"))
                {
                	sY = sY.substring(1);
                } 
                // A result of -1 means this is the last item, so the whole rest is taken and the
                // string emptied; otherwise the remainder keeps its leading '&' for the next pass
                // to strip.
                int idCutIndex = sId.indexOf("&");
                int titleCutIndex = sTitle.indexOf("&");
                int iconCutIndex = sIcon.indexOf("&");
                int stateCutIndex = sState.indexOf("&");
                int xCutIndex = sX.indexOf("&");
                int yCutIndex = sY.indexOf("&");
                if(idCutIndex < 0)
                {
                	settingData.setId(Integer.parseInt(sId.substring(0)));
                	sId = "";
                }
                else
                {
                	settingData.setId(Integer.parseInt(sId.substring(0, idCutIndex)));
                	sId = sId.substring(idCutIndex);
                }
                
                if(titleCutIndex < 0)
                {
                	settingData.setTitle(sTitle.substring(0));
                	sTitle = "";
                }
                else
                {
                	settingData.setTitle(sTitle.substring(0, titleCutIndex));
                	sTitle = sTitle.substring(titleCutIndex);
                }
                
                if(iconCutIndex < 0)
                {
                	settingData.setIcon(sIcon.substring(0));
                	sIcon = "";
                }
                else
                {
                	settingData.setIcon(sIcon.substring(0, iconCutIndex));
                	sIcon = sIcon.substring(iconCutIndex);
                }
                
                // State is stored as "1" or "0"; any text other than "1" restores as false.
                if(stateCutIndex < 0)
                {
                	if(sState.substring(0).equals("1"))
                	{
                		settingData.setState(true);
                	}
                	else
                	{
                		settingData.setState(false);
                	}
                	sState = "";
                }
                else
                {
                	if(sState.substring(0, stateCutIndex).equals("1"))
                	{
                		settingData.setState(true);
                	}
                	else
                	{
                		settingData.setState(false);
                	}
                	sState = sState.substring(stateCutIndex);
                }
                
                // Coordinates come back as whole pixels and are not rescaled.
                if(xCutIndex < 0)
                {
                	settingData.setX(Integer.parseInt(sX.substring(0)));
                	sX = "";
                }
                else
                {
                	settingData.setX(Integer.parseInt(sX.substring(0, xCutIndex)));
                	sX = sX.substring(xCutIndex);
                }
                
                if(yCutIndex < 0)
                {
                	settingData.setY(Integer.parseInt(sY.substring(0)));
                	sY = "";
                }
                else
                {	
                	settingData.setY(Integer.parseInt(sY.substring(0, yCutIndex)));
                	sY = sY.substring(yCutIndex);
                }
                
                mainSettingDatas.add(settingData);
        	}  
        	// startindex holds the main position of the previous sub item; -1 matches no position,
        	// so the first item always starts a new list.
        	int startindex = -1;
        	int cutIndex;
        	int subid;
        	int mainid;
        	// Rebuilds the sub lists from sSubId. The save loops write items of one main entry
        	// consecutively, so a new list starts only when the main position changes, and that
        	// list is set on its entry each time it grows. Trace: "&0#5#&0#6#&1#2#" gives entry 0
        	// ids 5 and 6, then entry 1 id 2.
        	while(sSubId.length() > 0)
        	{
        		settingSubData = new SubSettingData();
        		int subStartindex = 0;
        		if(sSubId.subSequence(subStartindex, 1) != null && sSubId.subSequence(subStartindex, 1).equals("&"))
                {
        			sSubId = sSubId.substring(1);
        			// The first '#' ends the main position and the second ends the sub id;
        			// consuming the trailing '#' leaves the next item's '&' at the front.
        			cutIndex = sSubId.indexOf("#");
        			mainid = Integer.parseInt(sSubId.substring(0, cutIndex));
        			sSubId = sSubId.substring(cutIndex + 1);
        			cutIndex = sSubId.indexOf("#");
        			subid = Integer.parseInt(sSubId.substring(0, cutIndex));
        			sSubId = sSubId.substring(cutIndex + 1);
        			if(startindex != mainid)
        			{
        				subSettingDatas = new ArrayList<SubSettingData>();
        				startindex = mainid;
        			}
        			settingSubData.setId(subid);
        			subSettingDatas.add(settingSubData);
        			mainSettingDatas.get(mainid).setSubSettingDatas(subSettingDatas);
        		}
        	}
        	// The remaining sub-field loops share one pattern: strip '&', read the main position
        	// and sub id up to each '#', then take the value up to the next '&' or the end. Sub
        	// entries are found with get(subid), treating the id as an index, so restoring needs
        	// each sub entry's id to equal its position in its main entry's list.
        	while(sSubType.length() > 0)
        	{
        		int subTypeStartindex = 0;
        		if(sSubType.subSequence(subTypeStartindex, 1) != null && sSubType.subSequence(subTypeStartindex, 1).equals("&"))
                {
        			sSubType = sSubType.substring(1);
        			cutIndex = sSubType.indexOf("#");
        			mainid = Integer.parseInt(sSubType.substring(0, cutIndex));
        			sSubType = sSubType.substring(cutIndex + 1);
        			cutIndex = sSubType.indexOf("#");
        			subid = Integer.parseInt(sSubType.substring(0, cutIndex));
        			sSubType = sSubType.substring(cutIndex + 1);
        			cutIndex = sSubType.indexOf("&");
        			String subType = "";
        			if(cutIndex >= 0)
        			{
        				subType = sSubType.substring(0, cutIndex);
        				sSubType = sSubType.substring(cutIndex);
        			}
        			else
        			{
        				subType = sSubType.substring(0);
            			sSubType = "";
        			}
        			// The type is stored as a number and parsed back to int.
        			mainSettingDatas.get(mainid).getSubSettingDatas().get(subid).setType(Integer.parseInt(subType));
        		}
        	}
        	
        	while(sSubTitle.length() > 0)
        	{
        		int subTitleStartindex = 0;
        		if(sSubTitle.subSequence(subTitleStartindex, 1) != null && sSubTitle.subSequence(subTitleStartindex, 1).equals("&"))
                {
        			sSubTitle = sSubTitle.substring(1);
        			cutIndex = sSubTitle.indexOf("#");
        			mainid = Integer.parseInt(sSubTitle.substring(0, cutIndex));
        			sSubTitle = sSubTitle.substring(cutIndex + 1);
        			cutIndex = sSubTitle.indexOf("#");
        			subid = Integer.parseInt(sSubTitle.substring(0, cutIndex));
        			sSubTitle = sSubTitle.substring(cutIndex + 1);
        			cutIndex = sSubTitle.indexOf("&");
        			String subTitle = "";
        			if(cutIndex >= 0)
        			{
        				subTitle = sSubTitle.substring(0, cutIndex);
        				sSubTitle = sSubTitle.substring(cutIndex);
        			}
        			else
        			{
        				subTitle = sSubTitle.substring(0);
            			sSubTitle = "";
        			}
        			mainSettingDatas.get(mainid).getSubSettingDatas().get(subid).setSubTitle(subTitle);
        		}
        	}
        	
        	while(sSubState.length() > 0)
        	{
        		int subStateStartindex = 0;
        		if(sSubState.subSequence(subStateStartindex, 1) != null && sSubState.subSequence(subStateStartindex, 1).equals("&"))
                {
        			sSubState = sSubState.substring(1);
        			cutIndex = sSubState.indexOf("#");
        			mainid = Integer.parseInt(sSubState.substring(0, cutIndex));
        			sSubState = sSubState.substring(cutIndex + 1);
        			cutIndex = sSubState.indexOf("#");
        			subid = Integer.parseInt(sSubState.substring(0, cutIndex));
        			sSubState = sSubState.substring(cutIndex + 1);
        			cutIndex = sSubState.indexOf("&");
        			String subState = "";
        			if(cutIndex >= 0)
        			{
        				subState = sSubState.substring(0, cutIndex);
        				sSubState = sSubState.substring(cutIndex);
        			}
        			else
        			{
        				subState = sSubState.substring(0);
            			sSubState = "";
        			}
        			// The sub state stays text, as written.
        			mainSettingDatas.get(mainid).getSubSettingDatas().get(subid).setSubState(subState);
        		}
        	}
        	
        	while(sSubValue.length() > 0)
        	{
        		int subValueStartindex = 0;
        		if(sSubValue.subSequence(subValueStartindex, 1) != null && sSubValue.subSequence(subValueStartindex, 1).equals("&"))
                {
        			sSubValue = sSubValue.substring(1);
        			cutIndex = sSubValue.indexOf("#");
        			mainid = Integer.parseInt(sSubValue.substring(0, cutIndex));
        			sSubValue = sSubValue.substring(cutIndex + 1);
        			cutIndex = sSubValue.indexOf("#");
        			subid = Integer.parseInt(sSubValue.substring(0, cutIndex));
        			sSubValue = sSubValue.substring(cutIndex + 1);
        			cutIndex = sSubValue.indexOf("&");
        			String subValue = "";
        			if(cutIndex >= 0)
        			{
        				subValue = sSubValue.substring(0, cutIndex);
        				sSubValue = sSubValue.substring(cutIndex);
        			}
        			else
        			{
        				subValue = sSubValue.substring(0);
            			sSubValue = "";
        			}
        			// The sub value is numeric and parsed back to int.
        			mainSettingDatas.get(mainid).getSubSettingDatas().get(subid).setSubValue(Integer.parseInt(subValue));
        		}
        	}
        	// Prefix and postfix are restored as plain text for every sub entry, whatever its
        	// type.
        	while(sSubValuePrefix.length() > 0)
        	{
        		int subValuePrefixStartindex = 0;
        		if(sSubValuePrefix.subSequence(subValuePrefixStartindex, 1) != null && sSubValuePrefix.subSequence(subValuePrefixStartindex, 1).equals("&"))
                {
        			sSubValuePrefix = sSubValuePrefix.substring(1);
        			cutIndex = sSubValuePrefix.indexOf("#");
        			mainid = Integer.parseInt(sSubValuePrefix.substring(0, cutIndex));
        			sSubValuePrefix = sSubValuePrefix.substring(cutIndex + 1);
        			cutIndex = sSubValuePrefix.indexOf("#");
        			subid = Integer.parseInt(sSubValuePrefix.substring(0, cutIndex));
        			sSubValuePrefix = sSubValuePrefix.substring(cutIndex + 1);
        			cutIndex = sSubValuePrefix.indexOf("&");
        			String subValuePrefix = "";
        			if(cutIndex >= 0)
        			{
        				subValuePrefix = sSubValuePrefix.substring(0, cutIndex);
        				sSubValuePrefix = sSubValuePrefix.substring(cutIndex);
        			}
        			else
        			{
        				subValuePrefix = sSubValuePrefix.substring(0);
        				sSubValuePrefix = "";
        			}
        			mainSettingDatas.get(mainid).getSubSettingDatas().get(subid).setSubValuePrefix(subValuePrefix);
        		}
        	}
        	
        	while(sSubValuePostfix.length() > 0)
        	{
        		int subValuePostfixStartindex = 0;
        		if(sSubValuePostfix.subSequence(subValuePostfixStartindex, 1) != null && sSubValuePostfix.subSequence(subValuePostfixStartindex, 1).equals("&"))
                {
        			sSubValuePostfix = sSubValuePostfix.substring(1);
        			cutIndex = sSubValuePostfix.indexOf("#");
        			mainid = Integer.parseInt(sSubValuePostfix.substring(0, cutIndex));
        			sSubValuePostfix = sSubValuePostfix.substring(cutIndex + 1);
        			cutIndex = sSubValuePostfix.indexOf("#");
        			subid = Integer.parseInt(sSubValuePostfix.substring(0, cutIndex));
        			sSubValuePostfix = sSubValuePostfix.substring(cutIndex + 1);
        			cutIndex = sSubValuePostfix.indexOf("&");
        			String subValuepostfix = "";
        			if(cutIndex >= 0)
        			{
        				subValuepostfix = sSubValuePostfix.substring(0, cutIndex);
        				sSubValuePostfix = sSubValuePostfix.substring(cutIndex);
        			}
        			else
        			{
        				subValuepostfix = sSubValuePostfix.substring(0);
        				sSubValuePostfix = "";
        			}
        			mainSettingDatas.get(mainid).getSubSettingDatas().get(subid).setSubValuepostfix(subValuepostfix);
        		}
        	}
        	
        	// The part after the second '#' is a '*'-joined list, possibly empty.
        	while(sSubValueList.length() > 0)
        	{
        		int subValueListStartindex = 0;
        		if(sSubValueList.subSequence(subValueListStartindex, 1) != null && sSubValueList.subSequence(subValueListStartindex, 1).equals("&"))
                {
        			sSubValueList = sSubValueList.substring(1);
        			
        			cutIndex = sSubValueList.indexOf("#");
        			mainid = Integer.parseInt(sSubValueList.substring(0, cutIndex));
        			sSubValueList = sSubValueList.substring(cutIndex + 1);
        			cutIndex = sSubValueList.indexOf("#");
        			subid = Integer.parseInt(sSubValueList.substring(0, cutIndex));
        			sSubValueList = sSubValueList.substring(cutIndex + 1);
        			cutIndex = sSubValueList.indexOf("&");
        			String subValueListString = "";
        			if(cutIndex >= 0)
        			{
        				subValueListString = sSubValueList.substring(0, cutIndex);
        				sSubValueList = sSubValueList.substring(cutIndex);
        			}
        			else
        			{
        				subValueListString = sSubValueList.substring(0);
        				sSubValueList = "";
        			}
        			// Splits on '*': "*10*20" yields "10" and then "20"; an empty part leaves the
        			// list empty.
        			List<String> subValueList = new ArrayList<String>();
        			
        			while(subValueListString.length() > 0)
                	{
        				int valueStartindex = 0;
        				if(subValueListString.subSequence(valueStartindex, 1) != null && subValueListString.subSequence(valueStartindex, 1).equals("*"))
                        {
        					subValueListString = subValueListString.substring(1);
        					cutLength = subValueListString.indexOf("*");
        					String value = "";
        					if(cutLength >= 0)
                			{
        						value = subValueListString.substring(0, cutLength);
        						subValueListString = subValueListString.substring(cutLength);
                			}
        					else
                			{
        						value = subValueListString.substring(0);
        						subValueListString = "";
                			}
        					subValueList.add(value);
                        }
                	}
        			// Replaces the sub entry's list with the one just restored.
        			mainSettingDatas.get(mainid).getSubSettingDatas().get(subid).setSubValueList(subValueList);
        		}
        	}
        }
        else
        {
        	// 1 marks that the list built here keeps percent coordinates, which updateData scales
        	// to pixels.
        	Cache.firstStart = 1;
        	// Opened from the app's assets; a missing file raises IOException.
        	inputs = this.mContext.getResources().getAssets().open(assetName);
        	XmlPullParser parser = Xml.newPullParser();
        	// The pull loop keeps the main entry being built and its sub list in settingData and
        	// subSettingDatas across events.
        	parser.setInput(inputs, "utf-8");
        	int eventType = parser.getEventType();
        	while (eventType != XmlPullParser.END_DOCUMENT)
        	{
        	switch (eventType)
        	{
        		case XmlPullParser.START_DOCUMENT:
        			// The main list exists only once the document start event arrives.
        			mainSettingDatas = new ArrayList<MainSettingData>();
        			break;
        		case XmlPullParser.START_TAG:
        			Log.i("测试数据", parser.getName());
        			// Each main_menu_data start tag creates a new main entry and a fresh sub list,
        			// so the sub tags inside it go to that entry alone.
        			if ("main_menu_data".equals(parser.getName()))
        			{
        				settingData = new MainSettingData();
        				// Attributes are looked up in the current tag's namespace; a missing id, x
        				// or y passes null to parseInt, which throws NumberFormatException.
        				settingData.setId(Integer.parseInt(parser.getAttributeValue(parser.getNamespace(), "id")));
        				settingData.setTitle(parser.getAttributeValue(parser.getNamespace(), "title"));
        				settingData.setIcon(parser.getAttributeValue(parser.getNamespace(), "icon"));
        				// True only when the attribute is exactly "1"; a missing attribute gives
        				// false.
        				settingData.setState("1".equals(parser.getAttributeValue(parser.getNamespace(), "state")));
        				settingData.setX(Integer.parseInt(parser.getAttributeValue(parser.getNamespace(), "x")));
        				settingData.setY(Integer.parseInt(parser.getAttributeValue(parser.getNamespace(), "y")));
        				subSettingDatas = new ArrayList<SubSettingData>();
        			}
        			// A sub tag seen before any main tag is skipped because settingData is still
        			// null.
        			if (settingData != null &&  "sub_menu_data".equals(parser.getName()))
        			{
        				settingSubData = new SubSettingData();
        				settingSubData.setId(Integer.parseInt(parser.getAttributeValue(parser.getNamespace(), "id")));
        				settingSubData.setType(Integer.parseInt(parser.getAttributeValue(parser.getNamespace(), "type")));
        				settingSubData.setSubTitle(parser.getAttributeValue(parser.getNamespace(), "subTitle"));
        				settingSubData.setSubState(parser.getAttributeValue(parser.getNamespace(), "subState"));
        				settingSubData.setSubValue(Integer.parseInt(parser.getAttributeValue(parser.getNamespace(), "subValue")));
        				// Type 1 keeps two fixed attributes as prefix and postfix; types 2, 4, 5
        				// and 6 collect a value list; any other type gets neither.
        				if(Integer.parseInt(parser.getAttributeValue(parser.getNamespace(), "type")) == 1)
        				{
        					settingSubData.setSubValuePrefix(parser.getAttributeValue(parser.getNamespace(), "subValue_a"));
        					settingSubData.setSubValuepostfix(parser.getAttributeValue(parser.getNamespace(), "subValue_b"));
        				}
        				else if(Integer.parseInt(parser.getAttributeValue(parser.getNamespace(), "type")) == 2
        					|| Integer.parseInt(parser.getAttributeValue(parser.getNamespace(), "type")) == 4
        					|| Integer.parseInt(parser.getAttributeValue(parser.getNamespace(), "type")) == 5
        					|| Integer.parseInt(parser.getAttributeValue(parser.getNamespace(), "type")) == 6)
        				{
        					// collect subValue_a, subValue_b, ... until an attribute is missing
        					int i = 0;
        					String parsertagBase = "subValue_";
        					String parsertag;
        					List<String> subValueList = new ArrayList<String>();
        					// (char)(i + 97) is 'a' for i = 0, so names run subValue_a, subValue_b
        					// and on; the first missing name ends the list, so a gap drops the
        					// later values.
        					parsertag = parsertagBase + (char)(i + 97);
        					while(parser.getAttributeValue(parser.getNamespace(), parsertag) != null)
        					{
        						subValueList.add(parser.getAttributeValue(parser.getNamespace(), parsertag));
            					parsertag = parsertagBase + (char)(++i + 97);
        					}
        					settingSubData.setSubValueList(subValueList);
        				}
        			}
        			break;
        		case XmlPullParser.END_TAG:
        			// A sub entry joins the current list only at its end tag, after all its
        			// attributes are read.
        			if ("sub_menu_data".equals(parser.getName()) && settingSubData != null && subSettingDatas != null)
        			{
        				subSettingDatas.add(settingSubData);
        			}
        			// At the main end tag the sub list is attached and the entry added, so entries
        			// appear in document order.
        			if ("main_menu_data".equals(parser.getName()) && settingData != null && mainSettingDatas != null)
        			{
        				if(subSettingDatas != null)
        				{
        					settingData.setSubSettingDatas(subSettingDatas);
        				}
        				mainSettingDatas.add(settingData);
        			}
        			break;
        		default:
        			break;
        	}
        	// next() advances the parser; the loop stops at END_DOCUMENT.
        	eventType = parser.next();
        	}
        	// Closed after parsing, before the strings are built.
        	inputs.close();
        	//保存数据
        	for(int i = 0; i < mainSettingDatas.size(); i++)
        	{
        		// Builds the strings that the restore path parses, using i, the list position, as
        		// the main position in sub items.
        		sId += "&" + mainSettingDatas.get(i).getId();
        		sTitle += "&" + mainSettingDatas.get(i).getTitle();
        		sIcon += "&" + mainSettingDatas.get(i).getIcon();
        		if(mainSettingDatas.get(i).getState())
        		{
        			sState += "&" + "1";
        		}
        		else
        		{
        			sState += "&" + "0";
        		}
        		 
        		// Since * and / bind tighter than +, the pixel value is computed as an int before
        		// concatenation, multiply first: x 33 with width 1080 gives 35640 / 100 = 356,
        		// truncated.
        		sX += "&" + mainSettingDatas.get(i).getX() * Cache.adatperModuleScreenWidth / 100; //首次启动为百分比，保存为像素
        		sY += "&" + mainSettingDatas.get(i).getY() * Cache.adatperModuleScreenHeight / 100;
        		for(int j = 0; j < mainSettingDatas.get(i).getSubSettingDatas().size(); j++)
            	{
        			// sSubId items end with '#' and carry no value, matching the restore that cuts
        			// at two '#'.
        			sSubId += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId()  + "#";
        			sSubType += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId() + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getType();
        			sSubTitle += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId() + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getSubTitle();
        			sSubState += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId() + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getSubState();
        			sSubValue += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId() + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getSubValue();
        			sSubValuePrefix += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId() + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getSubValuePrefix();
        			sSubValuePostfix += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId() + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getSubValuepostfix();
        			// A null or empty value list leaves nothing after the second '#', which
        			// restores as an empty list.
        			String subValueList = "";
        			for(int k = 0; mainSettingDatas.get(i).getSubSettingDatas().get(j).getSubValueList() != null 
        					&& k < mainSettingDatas.get(i).getSubSettingDatas().get(j).getSubValueList().size(); k++)
        			{
        				subValueList = subValueList + "*" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getSubValueList().get(k);
        			}
        			sSubValueList += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId() + "#" + subValueList;
            	}
        	}
        	// commit writes synchronously, so the strings are stored before getData returns.
        	SharedPreferences.Editor sharedata = settings.edit();
        	sharedata.putString("SETTINGMAINID", sId);
        	sharedata.putString("SETTINGTITLE", sTitle);
        	sharedata.putString("SETTINGICON", sIcon);
        	sharedata.putString("SETTINGMAINSTATE", sState);
        	sharedata.putString("SETTINGMAINX", sX);
        	sharedata.putString("SETTINGMAINY", sY);
        	sharedata.putString("SETTINGSUBID", sSubId);
        	sharedata.putString("SETTINGSUBTYPE", sSubType);
        	sharedata.putString("SETTINGSUBTITLE", sSubTitle);
        	sharedata.putString("SETTINGSUBSTATE", sSubState);
        	sharedata.putString("SETTINGSUBVALUE", sSubValue);
        	sharedata.putString("SETTINGVALUEPREFIX", sSubValuePrefix);
        	sharedata.putString("SETTINGVALUEPOSTFIX", sSubValuePostfix);
        	sharedata.putString("SETTINGVALUELIST", sSubValueList);
        	sharedata.commit();
        }
        //存储数据
        Cache.mainSettingData = mainSettingDatas;
	}
	
	/**
	 * Sets Cache.mainSettingData to the given list and stores it in the format getData restores.
	 * SETTINGVALUELIST and OPENFIRST are not put, so the preference file keeps their previous
	 * values.
	 */
	public void updateData(List<MainSettingData> mainSettingDatas)
	{
		// Cache takes the caller's list object itself.
		Cache.mainSettingData = mainSettingDatas;
		String sId = "";
		String sTitle = "";
		String sIcon = "";
		String sState = "";
		String sX = "";
		String sY = "";
		String sSubId = "";
		String sSubType = "";
		String sSubTitle = "";
		String sSubState = "";
		String sSubValue = "";
		String sSubValuePrefix = "";
		String sSubValuePostfix = "";
		for(int i = 0; i < mainSettingDatas.size(); i++)
    	{
    		sId += "&" + mainSettingDatas.get(i).getId();
    		sTitle += "&" + mainSettingDatas.get(i).getTitle();
    		sIcon += "&" + mainSettingDatas.get(i).getIcon();
    		if(mainSettingDatas.get(i).getState())
    		{
    			sState += "&" + "1";
    		}
    		else
    		{
    			sState += "&" + "0";
    		}
    		
    		// When firstStart is 1 the coordinates are percent: x 50 with width 1080 becomes 540.
    		// Otherwise the factor is 100 and division by 100 leaves pixels as they are, so 540
    		// stays 540.
    		sX += "&" + mainSettingDatas.get(i).getX() * (Cache.firstStart == 1 ? Cache.adatperModuleScreenWidth : 100) / 100; //首次启动为百分比，保存为像素
    		sY += "&" + mainSettingDatas.get(i).getY() * (Cache.firstStart == 1 ? Cache.adatperModuleScreenHeight : 100) / 100;
    		// Every main entry needs a non-null sub list here, since size() is called on it.
    		for(int j = 0; j < mainSettingDatas.get(i).getSubSettingDatas().size(); j++)
        	{
    			sSubId += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId()  + "#";
    			sSubType += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId() + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getType();
    			sSubTitle += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId() + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getSubTitle();
    			sSubState += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId() + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getSubState();
    			sSubValue += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId() + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getSubValue();
    			sSubValuePrefix += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId() + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getSubValuePrefix();
    			sSubValuePostfix += "&" + String.valueOf(i) + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getId() + "#" + mainSettingDatas.get(i).getSubSettingDatas().get(j).getSubValuepostfix();
        	}
    	}
		// Same file and keys as getData; commit stores the strings synchronously.
		SharedPreferences settings = this.mContext.getSharedPreferences("SETTINGDATAS", Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedata = settings.edit();
    	sharedata.putString("SETTINGMAINID", sId);
    	sharedata.putString("SETTINGTITLE", sTitle);
    	sharedata.putString("SETTINGICON", sIcon);
    	sharedata.putString("SETTINGMAINSTATE", sState);
    	sharedata.putString("SETTINGMAINX", sX);
    	sharedata.putString("SETTINGMAINY", sY);
    	sharedata.putString("SETTINGSUBID", sSubId);
    	sharedata.putString("SETTINGSUBTYPE", sSubType);
    	sharedata.putString("SETTINGSUBTITLE", sSubTitle);
    	sharedata.putString("SETTINGSUBSTATE", sSubState);
    	sharedata.putString("SETTINGSUBVALUE", sSubValue);
    	sharedata.putString("SETTINGVALUEPREFIX", sSubValuePrefix);
    	sharedata.putString("SETTINGVALUEPOSTFIX", sSubValuePostfix);
    	sharedata.commit();
	}
}
