package com.bellanor.mazegame.utils;

/**
 * One row of the level list: the one-based level and the grid size it is played on.
 */
public class LevelModel {
    private final int level;
    /**
     * Cells per side. The grid is square, as in "10 x 10".
     */
    private final int cellSize;

    public LevelModel(int level, int cellSize) {
        this.level = level;
        this.cellSize = cellSize;
    }

    public int getLevel() {
        return level;
    }

    public int getCellSize() {
        return cellSize;
    }
}
