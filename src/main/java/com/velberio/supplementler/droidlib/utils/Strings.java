package com.velberio.supplementler.droidlib.utils;

/**
 * String helpers for header values built from device fields.
 */
public class Strings {

    /**
     * Upper-cases the first character: "samsung" gives "Samsung". Null gives "".
     */
    public static String capitalize(String s) {
        if (s == null || s.isEmpty()) {
            return "";
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
