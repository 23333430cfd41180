/*
 * Reads and writes five integers in the private "maze_game" preferences file, one key each. Every
 * getter falls back to a default when its key is absent. Every setter uses apply, which changes
 * the in-memory values at once and writes to disk later.
 */
package com.bellanor.mazegame.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's saved progress, kept in the app's SharedPreferences so it survives a restart.
 */
public class SharedPrefUtils {
    private static final String HIGH_SCORE = "high_score";
    private static final String GAME_LEVEL = "game_level";
    private static final String NO_OF_COLUMNS = "no_of_columns";
    private static final String SUB_COUNT = "sub_count";
    private static final String CURRENT_SCORE = "current_score";
    private final SharedPreferences preferences;

    /**
     * getSharedPreferences returns one shared object per file name, so several short-lived
     * instances see each other's writes.
     */
    public SharedPrefUtils(Context context) {
        preferences = context.getSharedPreferences("maze_game", Context.MODE_PRIVATE);
    }

    public int getHighScore() {
        return preferences.getInt(HIGH_SCORE, 0);
    }

    public void setHighScore(int highScore) {
        preferences.edit().putInt(HIGH_SCORE, highScore).apply();
    }

    /**
     * The zero-based level to play next.
     */
    public int getGameLevel() {
        // Defaults to 0, the first row of the level list.
        return preferences.getInt(GAME_LEVEL, 0);
    }

    public void setGameLevel(int gameLevel) {
        preferences.edit().putInt(GAME_LEVEL, gameLevel).apply();
    }

    public int getNoOfColumns() {
        // Defaults to 8, the same value Const.COLUMNS starts at.
        return preferences.getInt(NO_OF_COLUMNS, 8);
    }

    public void setNoOfColumns(int noOfColumns) {
        preferences.edit().putInt(NO_OF_COLUMNS, noOfColumns).apply();
    }

    /**
     * Levels completed since the grid last grew.
     */
    public int getSubCount() {
        // JobsTest shows a fifth completed level growing the grid and resetting this count to 0.
        return preferences.getInt(SUB_COUNT, 0);
    }

    public void setSubCount(int subCount) {
        preferences.edit().putInt(SUB_COUNT, subCount).apply();
    }

    public int getCurrentScore() {
        return preferences.getInt(CURRENT_SCORE, 0);
    }

    public void setCurrentScore(int currentScore) {
        preferences.edit().putInt(CURRENT_SCORE, currentScore).apply();
    }
}
