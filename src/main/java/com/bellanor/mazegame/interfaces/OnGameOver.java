package com.bellanor.mazegame.interfaces;

/**
 * Told by GameView when the player reaches the exit.
 */
public interface OnGameOver {
    void onEndGame();
}
