package com.bellanor.mazegame.utils;

/**
 * Values shared by the screens: the grid of the next maze and the count of taps towards an ad.
 */
public class Const {
    public static int AD_CTR = 0;
    /**
     * Static, so a value outlives the screen and the activity that set it.
     */
    public static int COLUMNS = 8;
    public static int ROWS = 8;
}
