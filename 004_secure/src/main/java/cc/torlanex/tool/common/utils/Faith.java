/*
 * Converts a value to a string through Hutool, returning the given default for null.
 */
package cc.torlanex.tool.common.utils;

import cn.hutool.core.convert.Convert;

/**
 * 通用工具类
 */
public class Faith {

	/**
	 * 转换为字符串，值为 null 时返回默认值
	 */
	public static String toStr(Object value, String defaultValue) {
		return Convert.toStr(value, defaultValue);
	}
}
