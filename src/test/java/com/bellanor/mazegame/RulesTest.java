/*
 * Checks the maze game's rules through its real screens under Robolectric: grid sizes in the level
 * list, the countdown, score keeping, moves and drags, the wrap after level sixty, and the ad
 * counter on the congratulation and time-up dialogs. Tests that need a level, score or column
 * count write it to the preferences before the screen opens. Each test then drives the game with
 * the statically imported helpers. It reads the outcome back from views, dialogs, preferences and
 * private GameView fields.
 */
package com.bellanor.mazegame;

import static com.bellanor.mazegame.Driver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bellanor.mazegame.fragments.ChooseLevelFragment;
import com.bellanor.mazegame.fragments.GameFragment;
import com.bellanor.mazegame.utils.Const;
import com.bellanor.mazegame.views.GameView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: grid sizes, time, score, moves, growth, the wrap and the ad counter. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void theGridGrowsEveryFifthLevel() {
        RecyclerView list = start().findViewById(R.id.recycler_view);
        for (int position = 0; position < 60; position++) {
            // Each row is bound through the adapter directly, so all sixty positions are checked
            // without scrolling the list.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, position);
            // The size grows by one every five levels of the one-based level: position 3 is level
            // 4, 8 + 4/5 = 8; position 4 is level 5, giving 9; position 59 is level 60, 8 + 60/5 =
            // 20.
            int size = 8 + (position + 1) / 5;
            assertEquals("Level " + (position + 1) + "   " + size + " x " + size,
                    ((TextView) row.itemView.findViewById(R.id.tv_level)).getText().toString());
        }
    }

    @Test
    public void timeRunsOutAfterHundredSecondsLessTheLevel() throws Exception {
        // At level 30 the limit is 100 - 30 = 70 seconds, so after 69.5 seconds no dialog shows,
        // and one second more passes the limit and the time-up dialog appears.
        prefs().setGameLevel(30);
        play();
        idle(Duration.ofMillis(69500));
        assertNull(dialog());
        idle(Duration.ofSeconds(1));
        assertTrue(dialog().isShowing());
    }

    @Test
    public void aWeakerFinishLeavesTheHighScore() throws Exception {
        prefs().setHighScore(5000);
        // The earned score on finishing stays under 5000 here, so both the dialog and the saved
        // high score keep 5000.
        assertEquals("5000", text(finish(play()), R.id.highest_score));
        assertEquals(5000, prefs().getHighScore());
    }

    @Test
    public void theRunningTotalRaisesTheHighScore() throws Exception {
        prefs().setHighScore(1000);
        prefs().setCurrentScore(900);
        Dialog congrats = finish(play());
        // The earned score is read from the dialog rather than computed, so the check holds
        // whatever the score formula is; the stored 900 plus it is expected as both the current
        // and the new high score.
        int total = 900 + Integer.parseInt(text(congrats, R.id.earned_score));
        assertEquals(String.valueOf(total), text(congrats, R.id.current_score));
        assertEquals(String.valueOf(total), text(congrats, R.id.highest_score));
        assertEquals(total, prefs().getHighScore());
    }

    @Test
    public void aWallHoldsThePlayerAndAStepBackShortensTheTrail() throws Exception {
        GameView game = play();
        // The test relies on the true direction being open from the start cell and the false one
        // being walled at the cell reached. The player therefore stays put and the trail holds two
        // cells, the start and the cell stepped to.
        int open = direction(game, true);
        step(game, open);
        int[] at = player(game);
        step(game, direction(game, false));
        assertArrayEquals(at, player(game));
        assertEquals(2, trail(game));

        // The test takes open ^ 1, the lowest bit flipped, as the reverse move. Stepping back
        // returns to {0, 0} and drops the last trail cell, leaving one.
        step(game, open ^ 1);
        assertArrayEquals(new int[] {0, 0}, player(game));
        assertEquals(1, trail(game));
    }

    @Test
    public void aDragStartingOffThePlayerMovesNothing() throws Exception {
        GameView game = play();
        float size = (float) field(game, "cellSize");
        // The press lands in the middle of cell (1, 1), 1.5 cells in from both margins, off the
        // player at (0, 0). Neither drag, two cells right or two cells down, may move it or start
        // a trail.
        float x = (float) field(game, "hMargin") + 1.5f * size;
        float y = (float) field(game, "vMargin") + 1.5f * size;
        drag(game, x, y, x + 2 * size, y);
        drag(game, x, y, x, y + 2 * size);
        assertArrayEquals(new int[] {0, 0}, player(game));
        assertEquals(0, trail(game));
    }

    @Test
    public void levelSixtyWrapsToTheFirstLevelOnEightByEight() throws Exception {
        prefs().setGameLevel(60);
        prefs().setNoOfColumns(12);
        // Opening the screen still shows 60 but resets the stored level to 0 and the columns to 8,
        // so play starts at level 1 with 8 rows of cells.
        FragmentActivity activity = start();
        assertEquals("60", text(activity, R.id.levels));
        assertEquals(0, prefs().getGameLevel());
        assertEquals(8, prefs().getNoOfColumns());
        click(activity, R.id.play_game);
        assertEquals("1", text(activity, R.id.level));
        assertEquals(8, ((Object[][]) field(game(activity), "cells")).length);
    }

    @Test
    public void fromTheFifthTapNextWaitsForTheInterstitial() throws Exception {
        GameView game = play();
        FragmentActivity activity = (FragmentActivity) game.getContext();
        Dialog congrats = finish(game);
        // A counter of 4 makes this tap the fifth. Back at 0, with the dialog closed, level 1
        // saved and the level list showing, the tap has waited for the interstitial to be
        // dismissed.
        Const.AD_CTR = 4;
        click(congrats, R.id.next_btn);
        assertEquals(0, Const.AD_CTR);
        assertFalse(congrats.isShowing());
        assertEquals(1, prefs().getGameLevel());
        assertTrue(screen(activity) instanceof ChooseLevelFragment);
    }

    @Test
    public void fromTheFifthTapRetryWaitsForTheRewardedAd() throws Exception {
        GameView game = play();
        FragmentActivity activity = (FragmentActivity) game.getContext();
        // 100 seconds reaches the limit at the starting level, so the time-up dialog is up.
        idle(Duration.ofSeconds(100));
        Dialog timeUp = dialog();
        Const.AD_CTR = 4;
        click(timeUp, R.id.retry);
        assertEquals(0, Const.AD_CTR);
        assertFalse(timeUp.isShowing());
        assertTrue(screen(activity) instanceof GameFragment);
        // A different GameView shows that retry rebuilt the game screen instead of reusing the old
        // view.
        assertNotSame(game, game(activity));
    }
}
