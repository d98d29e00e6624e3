/*
 * Fixed ARGB values; SharedPrefs.getColor falls back to the first when no colour is stored.
 */
package com.talsania.shush.view;

/**
 * The palette that the picker's ring colour is chosen from; the first is the default pink.
 */
public class Colors {
    public static final int[] COLORS = {
            0xFFE91E63, // pink
            0xFF2196F3, // blue
            0xFF4CAF50, // green
            0xFFFF9800, // orange
            0xFF9C27B0, // purple
    };
}
