package com.it.technician.utils;

import android.text.Editable;

public class StringUtils {

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isBlank(Editable s) {
		return isBlank(s.toString());
	}

	public static boolean containsAnyWrapped(String originStr, String wrapChar, String... strs) {
		boolean ret = false;
		for (String s : strs) {
			if (originStr.contains(wrapChar + s + wrapChar)) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	public static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}

	/**
	 * Joins the given elements into a single String, separated by the
	 * delimiter. Null elements are skipped, but after the first non-null
	 * element each of them still adds a delimiter.
	 * 
	 * @param delimiter
	 *            the delimiter that separates each element
	 * @param elements
	 *            the elements to join together.
	 * @return a new String that is composed from the elements argument, or
	 *         null if elements is null
	 */
	public static String join(String delimiter, String... elements) {
		if (elements == null) {
			return null;
		}
		int size = elements.length;
		if (size <= 0) {
			return "";
		}
		StringBuilder builder = new StringBuilder(size * 16);
		boolean first = true;
		for (String element : elements) {
			if (!first) {
				builder.append(delimiter);
			}
			if (element != null) {
				first = false;
				builder.append(element);
			}
		}
		return builder.toString();
	}

	public static String objectToString(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	private static char[] hexDigits = {};

	public static String bytesToHex(byte[] bytes) {
		String result = "";
		if ((bytes == null) || (bytes.length <= 0)) {
			return result;
		}
		int size = bytes.length;
		char[] hexStrChars = new char[size * 2];
		int j = 0;
		for (int i = 0; i < size; i++) {
			int b = bytes[i];
			hexStrChars[(j++)] = hexDigits[(b >>> 4 & 0xF)];
			hexStrChars[(j++)] = hexDigits[(b & 0xF)];
		}
		result = new String(hexStrChars);
		return result;
	}

	public static boolean contains(String str, String substring) {
		return str.indexOf(substring) >= 0;
	}

	public static boolean isEmptyOrBlank(String s) {
		return s == null || "".equals(s.trim());
	}

	public static boolean isBlankOrNullLiteral(String text) {
		return (isEmptyOrBlank(text)) || ("null".equalsIgnoreCase(text));
	}

	public static String valueOrDash(String text) {
		return isBlankOrNullLiteral(text) ? "-" : text;
	}

	public static boolean isNullOrPlaceholder(CharSequence src) {
		return (src == null) || ("null".contentEquals(src)) || ("NULL".contentEquals(src)) || ("-".contentEquals(src));
	}

	public static String firstNonBlank(String... params) {
		if (params != null) {
			for (String str : params) {
				if (!isEmptyOrBlank(str)) {
					return str;
				}
			}
		}
		return "";
	}

	public static String ellipsize(String text, String ellipsize, int originalLength, int maxLength) {
		int length = text.length();
		int s = length + (originalLength == -1 ? ellipsize.length() : originalLength) - maxLength;
		if (s <= 0) {
			return text + ellipsize;
		}
		int end = length - s - 1;
		return end >= 0 && end < length ? text.substring(0, end) + "" + ellipsize : text + ellipsize;
	}
}
