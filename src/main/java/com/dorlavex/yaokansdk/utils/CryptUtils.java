/*
 * Converts between comma-separated code strings, int arrays, hex strings and byte arrays, and
 * checks such strings against character patterns. getBigValue and getBufferValue decode character
 * pairs through a caller-supplied alphabet string into 16-bit values.
 */
package com.dorlavex.yaokansdk.utils;

import java.util.regex.Pattern;

/*
 * 编码解码
 */
public class CryptUtils {
	/**
	 * Returns the parsed value, or iError unchanged when parsing fails (including null input);
	 * e.g. CInt("12x", 0) gives 0.
	 */
	public static int CInt(String value, int iError) {
		try {
			iError = Integer.parseInt(value);
		} catch (NumberFormatException ex) {

		}
		return iError;
	}

	public static int[] String2Int(String str) {
		// Non-numeric fields become 0, e.g. "1,a,3" gives {1,0,3}; split drops trailing empty
		// fields.
		String codeStr[] = str.split(",");
		// 按照","断开，确认编码字符串数中文件内容的数量
		int[] codeInt = new int[codeStr.length];
		// 将编码字符串转换成码值的数值数组
		for (int i = 0; i < codeStr.length; i++) {
			codeInt[i] = CryptUtils.CInt(codeStr[i], 0);
		}
		return codeInt;
	}

	/**
	 * 字节转为十六进制字符表示字节。
	 */
	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder("");
		// Null or empty input yields null, not an empty string.
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v).toUpperCase();
			// Pads single-digit values, so byte 0x0A becomes "0A".
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}

	/**
	 * 去除字符串前缀
	 * @param strSub
	 * @return
	 */
	public static String stripPrefix(String strSub) {
		// Drops the first two characters; shorter input throws StringIndexOutOfBoundsException.
		return strSub.substring(2);
	}


	/**
	 * Decodes the pairs at chars 2(Index+1) and 2(Index+2) into bytes s1 and s2 and combines them
	 * big-endian; e.g. 0x01 and 0x02 give 258.
	 */
	public static int getBigValue(String szHTimer, String bufferSend, int Index) {
		char hcs1 = bufferSend.charAt((Index + 1) * 2);
		char lcs1 = bufferSend.charAt((Index + 1) * 2 + 1);
		char hcs2 = bufferSend.charAt((Index + 2) * 2);
		char lcs2 = bufferSend.charAt((Index + 2) * 2 + 1);
		byte s1 = getBufferValue(szHTimer, hcs1, lcs1);
		byte s2 = getBufferValue(szHTimer, hcs2, lcs2);
		return (s1 & 0xff) * 256 + (s2 & 0xff);
	}

	public static byte getBufferValue(String szHTimer, char hcs, char lcs) {
		// Each character's position in szHTimer is its digit value; e.g. positions 3 and 10 give
		// 58. A character not found makes the whole byte 0.
		int ph = szHTimer.indexOf(hcs);
		int pl = szHTimer.indexOf(lcs);
		if (ph < 0 || pl < 0) {
			return 0;
		}
		return (byte) (ph * 16 + pl);
	}

	public static String int2Str(int[] codeInt) {
		String codeSend = "";
		for (int i = 0; i < codeInt.length; i++) {
			// The empty check picks the separator: {1,2,3} gives "1,2,3", and an empty array gives
			// "".
			if (codeSend.equals("")) {
				codeSend += String.valueOf(codeInt[i]);
			} else {
				codeSend += "," + String.valueOf(codeInt[i]);
			}
		}
		return codeSend;
	}

	/**
	 * 验证解码字符
	 *
	 * @param str
	 * @return
	 */
	public static boolean matcherDecodeNum(String str) {
		String error = "[a-zA-Z0-9]+";
		// The whole string must match, so empty input returns false.
		return Pattern.matches(error, str);
	}

	/**
	 * 验证编码字符
	 *
	 * @param str
	 * @return
	 */
	public static boolean matcherEncodeNum(String str) {
		String error = "[a-zA-Z0-9,]+";
		// Same as above but commas are allowed, e.g. "12,34" passes.
		return Pattern.matches(error, str);
	}



	/**
	 * 十六进制字符串转byte字节数组
	 */
	 public static byte[] string2Byte(String strStages) {
		// An odd trailing character is ignored, e.g. "0A1" gives {0x0A}. "FF" becomes -1 after the
		// cast, and non-hex pairs throw NumberFormatException.
		int len = strStages.length() / 2;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++) {
			//2位一组，表示一个字节,把这样表示的16进制字符串，还原成一个字节
			result[i] = (byte) (Integer.parseInt(strStages.substring(i * 2, i * 2 + 2), 16));
		}
		return result;
	}
}
