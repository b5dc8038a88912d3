package com.fentalix.tool;

public class StringUtils {

	/** 删除 s 中 [start, end) 的字符 */
	public static String delete(String s, int start, int end) {
		return new StringBuilder(s).delete(start, end).toString();
	}
}
