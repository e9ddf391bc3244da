/*
 * Converts between byte arrays and strings in a named charset. It returns null instead of throwing
 * when the input is null or the charset name is unsupported, and prints the stack trace in the
 * unsupported case.
 */
package com.dorlavex.yaokansdk.sk.utils;

import java.io.UnsupportedEncodingException;

public class CharsetUtil {
    public static final String UTF_8 = "UTF-8";
    public static final String GBK = "GBK";

    public static String  dataToString(byte[] data, String charset) {
        String result = null;
        if (data != null) {
            try {
                // The String constructor replaces malformed byte sequences rather than failing, so
                // only an unknown charset name reaches the catch.
                result = new String(data, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static byte[] stringToData(String data, String charset) {
        byte[] result = null;
        if (data != null) {
            try {
                // Characters the charset cannot encode are replaced, not reported.
                result = data.getBytes(charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
