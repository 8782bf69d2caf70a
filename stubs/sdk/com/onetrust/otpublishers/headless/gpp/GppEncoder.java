// Stand-in for OneTrust's GPP encoding helpers: fixed-width bit fields joined in section order, then base64url.
package com.onetrust.otpublishers.headless.gpp;

import java.util.Map;

public final class GppEncoder {
    private static final String BASE64_URL = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    private GppEncoder() {
    }

    /** The value as a binary string of exactly {@code bits} digits. */
    public static String fixedWidth(int value, int bits) {
        StringBuilder out = new StringBuilder(Integer.toBinaryString(value));
        while (out.length() < bits) out.insert(0, '0');
        return out.substring(out.length() - bits);
    }

    /** Puts two 2-bit fields. */
    public static void putPair(int first, Map<String, String> fields, String firstKey, int second, String secondKey) {
        fields.put(firstKey, fixedWidth(first, 2));
        fields.put(secondKey, fixedWidth(second, 2));
    }

    /** The fields' bits in the order of {@code keys}; a missing field adds nothing. */
    public static StringBuilder joinFields(Map<String, String> fields, String[] keys) {
        StringBuilder out = new StringBuilder();
        for (String key : keys) {
            String value = fields.get(key);
            if (value != null) out.append(value);
        }
        return out;
    }

    /** GPP yes/no field: 1 yes, 2 no. */
    public static int flag(boolean value) {
        return value ? 1 : 2;
    }

    /** Bits, padded with zeros to whole sextets, in base64url without padding. */
    public static String base64Url(CharSequence bits) {
        StringBuilder padded = new StringBuilder(bits);
        while (padded.length() % 6 != 0) padded.append('0');
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < padded.length(); i += 6) out.append(BASE64_URL.charAt(Integer.parseInt(padded.substring(i, i + 6), 2)));
        return out.toString();
    }
}
