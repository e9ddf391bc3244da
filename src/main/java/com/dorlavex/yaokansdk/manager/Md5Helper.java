/*
 * Computes the MD5 digest of a string's bytes, in the platform default charset, as 32 lowercase
 * hex characters, plus a five-character short form taken from it; null input gives an empty
 * string.
 */
package com.dorlavex.yaokansdk.manager;

import java.security.MessageDigest;

public class Md5Helper {
    public String md5(String data) {
        return md5Hex(data);
    }

    public String md5Hex(String data) {
        String result = "";
        try {
            if (data != null) {
                // Any exception is printed and leaves the empty result.
                result = bytesToHex(MessageDigest.getInstance("MD5").digest(data.getBytes()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public String md5Short(String data) {
        // Picks digest characters at indexes 2^i - 1 for i = 1..5, that is 1, 3, 7, 15 and 31. A
        // null input yields an empty digest, so charAt throws StringIndexOutOfBoundsException.
        data = md5(data);
        int num = 5;
        String str = "";
        for (int i = 1; i <= num; i++) {
            str += data.charAt((int) Math.pow(2, i) - 1);
        }
        return str;
    }

    private String[] hexDigits = new String[]{"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public String bytesToHex(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHex(b[i]));
        }
        return resultSb.toString();
    }

    public String byteToHex(byte b) {
        // Maps the signed byte to 0..255; e.g. -1 becomes 255, which splits into digits 15 and 15
        // and gives ff.
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }
}
