/*
 * Plays the app end to end under Robolectric. Each test seeds preferences through Driver.prefs,
 * starts GameActivity, drives it by clicks, drags and key events, and advances the main looper's
 * clock so the countdown and delayed dialogs run. Preferences start empty because Robolectric
 * builds a fresh application per test, and Driver.start resets the static Const values.
 */
package com.bellanor.mazegame;

import static com.bellanor.mazegame.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellanor.mazegame.fragments.ChooseLevelFragment;
import com.bellanor.mazegame.fragments.GameFragment;
import com.bellanor.mazegame.utils.Const;
import com.bellanor.mazegame.views.GameView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test a job of the app, each from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    @Test
    public void startShowsTheLevelList() {
        // Seeded before start so the list screen reads these values while it builds.
        prefs().setHighScore(340);
        prefs().setGameLevel(30);
        FragmentActivity activity = start();
        assertTrue(screen(activity) instanceof ChooseLevelFragment);
        assertEquals("340", text(activity, R.id.score));
        // The levels text shows the stored value unchanged, 30 for 30.
        assertEquals("30", text(activity, R.id.levels));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(60, list.getAdapter().getItemCount());
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // The list is scrolled so the stored level's row is on screen.
        assertTrue(rows.findFirstVisibleItemPosition() <= 30 && 30 <= rows.findLastVisibleItemPosition());

        // Back on the list closes the activity rather than leading to another screen.
        click(activity, R.id.imgBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingALevelStoresItAndPlaysIt() {
        FragmentActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so row 11
        // is scrolled in and the layout is run first.
        list.scrollToPosition(11);
        idle(Duration.ZERO);
        View row = list.findViewHolderForAdapterPosition(11).itemView;
        row.performClick();
        idle(Duration.ZERO);
        // Tapping index 11 stores 11, and its row's grid of 10 is stored as the column count.
        assertEquals(11, prefs().getGameLevel());
        assertEquals(10, prefs().getNoOfColumns());
        // Looked up again because the tap rebinds the rows.
        ImageView mark = list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.iv_level);
        assertEquals(R.drawable.ic_green, shadowOf(mark.getDrawable()).getCreatedFromResId());
        // Row 10 stays blue, since the tap moves the mark from stored level 0 to 11 only.
        mark = list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.iv_level);
        assertEquals(R.drawable.ic_blue, shadowOf(mark.getDrawable()).getCreatedFromResId());

        click(activity, R.id.play_game);
        assertTrue(screen(activity) instanceof GameFragment);
        // Play leaves Const's grid at the stored 10 by 10.
        assertEquals(10, Const.COLUMNS);
        assertEquals(10, Const.ROWS);
        // The game shows the one-based level, 12 for stored 11.
        assertEquals("12", text(activity, R.id.level));
    }

    @Test
    public void playingMovesThePlayerThroughOpenWallsAndCountsDown() throws Exception {
        prefs().setGameLevel(4);
        GameView game = play();
        FragmentActivity activity = (FragmentActivity) game.getContext();
        assertEquals("5", text(activity, R.id.level));
        // The time shown is read rather than fixed, so the test holds for any time limit.
        int shown = Integer.parseInt(text(activity, R.id.time_remaining));
        assertEquals(8, ((Object[][]) field(game, "cells")).length);

        // Picks a move out of the start cell with no wall, so the drag must succeed.
        int open = direction(game, true);
        step(game, open);
        assertEquals(STEPS[open][0], player(game)[0]);
        assertEquals(STEPS[open][1], player(game)[1]);
        // The trail holds the start cell and the new one.
        assertEquals(2, trail(game));

        // Ten seconds of looper time lower the counter by exactly 10, one per second.
        idle(Duration.ofSeconds(10));
        assertEquals(String.valueOf(shown - 10), text(activity, R.id.time_remaining));
    }

    @Test
    public void finishingALevelScoresAndMovesOn() throws Exception {
        GameView game = play();
        FragmentActivity activity = (FragmentActivity) game.getContext();
        // Time passes first, so the score comes from the counter at finishing rather than at
        // start.
        idle(Duration.ofSeconds(3));
        walkToExit(game);
        // Read right after the exit is reached, before the dialog's one-second delay; twice the
        // seconds left, so 57 left earns 114.
        int earned = 2 * Integer.parseInt(text(activity, R.id.time_remaining));
        idle(Duration.ofSeconds(1));
        Dialog congrats = dialog();
        assertTrue(congrats.isShowing());
        assertEquals(String.valueOf(earned), text(congrats, R.id.earned_score));
        // With no earlier scores, earned, current and highest are the same number, which becomes
        // the stored high score.
        assertEquals(String.valueOf(earned), text(congrats, R.id.current_score));
        assertEquals(String.valueOf(earned), text(congrats, R.id.highest_score));
        assertEquals(earned, prefs().getHighScore());

        click(congrats, R.id.next_btn);
        assertFalse(congrats.isShowing());
        // The ad counter reads 2 after the finish and the Next tap.
        assertEquals(2, Const.AD_CTR);
        // Next moves the stored level from 0 to 1 and returns to the list, which shows it.
        assertEquals(1, prefs().getGameLevel());
        assertTrue(screen(activity) instanceof ChooseLevelFragment);
        assertEquals("1", text(activity, R.id.levels));
    }

    @Test
    public void replayAndBackAfterAFinishPlayTheSameLevel() throws Exception {
        prefs().setGameLevel(2);
        GameView game = play();
        FragmentActivity activity = (FragmentActivity) game.getContext();
        // Back on the congrats dialog replays level 3 in the game screen rather than going to the
        // list.
        click(finish(game), R.id.back_btn);
        assertTrue(screen(activity) instanceof GameFragment);
        // The replay builds a new GameView instead of reusing the old one.
        assertNotSame(game, game(activity));
        assertEquals("3", text(activity, R.id.level));

        // The Back key on the dialog acts like its back button: same level, and the stored level
        // stays 2.
        finish(game(activity)).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(Duration.ZERO);
        assertEquals("3", text(activity, R.id.level));
        assertEquals(2, prefs().getGameLevel());
    }

    @Test
    public void runningOutOfTimeOffersARetryOrTheList() throws Exception {
        prefs().setHighScore(500);
        prefs().setCurrentScore(120);
        GameView game = play();
        FragmentActivity activity = (FragmentActivity) game.getContext();
        String shown = text(activity, R.id.time_remaining);
        // 100 seconds outlasts the level's time, so the retry dialog opens.
        idle(Duration.ofSeconds(100));
        Dialog timeUp = dialog();
        assertTrue(timeUp.isShowing());
        // The counter stops at "00", padded to two digits.
        assertEquals("00", text(activity, R.id.time_remaining));
        // A timed-out level earns 0 and leaves the current and highest scores as stored.
        assertEquals("120", text(timeUp, R.id.current_score));
        assertEquals("0", text(timeUp, R.id.earned_score));
        assertEquals("500", text(timeUp, R.id.highest_score));

        click(timeUp, R.id.retry);
        assertFalse(timeUp.isShowing());
        // Like Next, Retry leaves the ad counter at 2.
        assertEquals(2, Const.AD_CTR);
        assertNotSame(game, game(activity));
        // Retry starts a new maze with the counter back at the level's full time.
        assertEquals(shown, text(activity, R.id.time_remaining));

        idle(Duration.ofSeconds(100));
        // The Back key on the second time-up dialog leads to the list, and the high score stays
        // 500.
        dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(Duration.ZERO);
        assertTrue(screen(activity) instanceof ChooseLevelFragment);
        assertEquals(500, prefs().getHighScore());
    }

    @Test
    public void leavingAGameAsksFirst() throws Exception {
        GameView game = play();
        FragmentActivity activity = (FragmentActivity) game.getContext();
        // The back image on the game screen asks before leaving.
        click(activity, R.id.imgBack);
        Dialog exit = dialog();
        assertEquals("Are you sure?", text(exit, R.id.textView));
        // No closes the prompt, and the same game keeps counting down: 5 seconds lower the counter
        // by 5.
        click(exit, R.id.no_btn);
        assertFalse(exit.isShowing());
        String shown = text(activity, R.id.time_remaining);
        idle(Duration.ofSeconds(5));
        assertSame(game, game(activity));
        assertEquals(String.valueOf(Integer.parseInt(shown) - 5), text(activity, R.id.time_remaining));

        // The device Back key brings up the same prompt.
        back(activity);
        exit = dialog();
        assertTrue(exit.isShowing());
        // Yes closes the prompt and returns to the level list.
        click(exit, R.id.yes_btn);
        assertFalse(exit.isShowing());
        assertTrue(screen(activity) instanceof ChooseLevelFragment);
    }

    @Test
    public void fiveCompletedLevelsGrowTheNextMaze() throws Exception {
        // Four levels already done at this grid; one more finish makes five.
        prefs().setSubCount(4);
        GameView game = play();
        FragmentActivity activity = (FragmentActivity) game.getContext();
        click(finish(game), R.id.next_btn);
        click(activity, R.id.play_game);
        // The next maze is 9 by 9, one column and one row more than the default 8.
        assertEquals(9, ((Object[][]) field(game(activity), "cells")).length);
        assertEquals(9, ((Object[][]) field(game(activity), "cells"))[0].length);
        // The new width is stored and the count restarts at 0.
        assertEquals(9, prefs().getNoOfColumns());
        assertEquals(0, prefs().getSubCount());
    }
}
