package com.dorlavex.yk;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Stand-in for the IR vendor's codec {@code com.dorlavex.yk.YKTools} (its own algorithm is not public):
 * a reversible codec of the stand-ins' own, used on both sides of the LAN/MQTT link (the SDK and the
 * stand-in IR hub). {@link #encode} turns the UTF-8 bytes of a text into upper-case hex after a keyed
 * feedback XOR whose key depends on the mode (the SDK uses 5 for messages, 6 for learned IR codes);
 * {@link #decode} with the same mode gives the text back. The encoded form holds only 0-9A-F, so it
 * never contains '{', line breaks or plain-text words such as "mac".
 */
public class YKTools {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** Encodes {@code text} under {@code mode}; null gives "". */
    public String encode(int mode, String text) {
        if (text == null) {
            return "";
        }
        byte[] plain = text.getBytes(UTF8);
        StringBuilder out = new StringBuilder(plain.length * 2);
        int state = seed(mode);
        for (byte b : plain) {
            int c = (b ^ state) & 0xFF;
            out.append(HEX[c >> 4]).append(HEX[c & 0x0F]);
            state = next(state, c);
        }
        return out.toString();
    }

    /**
     * Decodes what {@link #encode} made under the same mode. White space is ignored; input that is not
     * an even run of hex digits (e.g. a plain-text packet) gives "".
     */
    public String decode(int mode, String data) {
        if (data == null) {
            return "";
        }
        String hex = data.replaceAll("\\s", "");
        if (hex.isEmpty() || hex.length() % 2 != 0) {
            return "";
        }
        ByteArrayOutputStream plain = new ByteArrayOutputStream(hex.length() / 2);
        int state = seed(mode);
        for (int i = 0; i < hex.length(); i += 2) {
            int hi = Character.digit(hex.charAt(i), 16);
            int lo = Character.digit(hex.charAt(i + 1), 16);
            if (hi < 0 || lo < 0) {
                return "";
            }
            int c = (hi << 4) | lo;
            plain.write((c ^ state) & 0xFF);
            state = next(state, c);
        }
        return new String(plain.toByteArray(), UTF8);
    }

    private static int seed(int mode) {
        return (0x5A ^ (mode * 37)) & 0xFF;
    }

    private static int next(int state, int cipherByte) {
        return (state * 33 + cipherByte + 7) & 0xFF;
    }
}
