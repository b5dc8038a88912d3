/*
 * Holds program-wide static state: two lists and three ints that any class can read or change,
 * with no synchronization around them.
 */
package com.fentalix.data;

import java.util.ArrayList;
import java.util.List;

public class Cache {
	
	public static List<MainSettingData> mainSettingData = new ArrayList<MainSettingData>();

	public static int adatperModuleScreenWidth = 0;	//适配器的宽
	public static int adatperModuleScreenHeight = 0;	//适配器的高
	
	public static int firstStart = 0;
	
	public static List<GridViewOneLineData> gridViewOneLineData = new ArrayList<GridViewOneLineData>();

}
