package com.bellanor.mazegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bellanor.mazegame.utils.Const;
import com.bellanor.mazegame.utils.SharedPrefUtils;
import com.bellanor.mazegame.views.GameView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays the app as a user and its host would: starts GameActivity, taps views, drags on the maze
 * and lets the main looper's clock run. The maze is random, so its walls are read from GameView.
 */
final class Driver {
    /** Directions as {dx, dy} with the wall that blocks each. */
    static final int[][] STEPS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
    /**
     * WALLS[i] names the cell field that blocks STEPS[i], so both arrays must keep the same order.
     */
    static final String[] WALLS = {"rightWall", "leftWall", "bottomWall", "topWall"};

    static SharedPrefUtils prefs() {
        // Reads the same file the game writes, so values set here are what the app sees at start.
        return new SharedPrefUtils(RuntimeEnvironment.getApplication());
    }

    static FragmentActivity start() {
        // The host's MediaPlayer plays only sources it was told of.
        for (int sound : new int[] {R.raw.good_one, R.raw.congrat_voice}) {
            // 200 ms long and ready with no delay, so a sound finishes well within the looper time
            // a test runs.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.bellanor.mazegame/" + sound),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
        // Const is static and outlives one test's activity.
        Const.AD_CTR = 0;
        Const.COLUMNS = 8;
        Const.ROWS = 8;
        FragmentActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Runs posted work, such as the first fragment commit, before a test looks at the screen.
        idle(Duration.ZERO);
        return activity;
    }

    static GameView play() throws Exception {
        FragmentActivity activity = start();
        click(activity, R.id.play_game);
        return game(activity);
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets what the click posted, such as a fragment commit or a dialog, run before the caller
        // checks.
        idle(Duration.ZERO);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(Duration.ZERO);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.add_fragment);
    }

    /** The maze on screen, drawn once as the display would, which sizes its cells. */
    static GameView game(Activity activity) {
        GameView game = (GameView) ((ViewGroup) activity.findViewById(R.id.view)).getChildAt(0);
        // Runs on every lookup, so a maze replaced after a retry or a back gets sized too.
        game.draw(new Canvas(Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888)));
        return game;
    }

    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        // getDeclaredField finds only fields declared on the owner's own class, not inherited
        // ones.
        field.setAccessible(true);
        return field.get(owner);
    }

    static Object cell(GameView game, int column, int row) throws Exception {
        return ((Object[][]) field(game, "cells"))[column][row];
    }

    static int[] player(GameView game) throws Exception {
        Object player = field(game, "player");
        return new int[] {(int) field(player, "column"), (int) field(player, "row")};
    }

    static int trail(GameView game) throws Exception {
        return ((List<?>) field(game, "pathway")).size();
    }

    /** Index into STEPS of a move out of the player's cell that is open, or walled if open is false. */
    static int direction(GameView game, boolean open) throws Exception {
        int[] at = player(game);
        for (int i = 0; i < STEPS.length; i++) {
            // A move is open when the wall field for that direction is false.
            if (!(boolean) field(cell(game, at[0], at[1]), WALLS[i]) == open) {
                return i;
            }
        }
        throw new AssertionError("no such move");
    }

    /** A drag on the maze from (fromX, fromY) to (toX, toY), in the maze's own coordinates. */
    static void drag(GameView game, float fromX, float fromY, float toX, float toY) {
        ViewGroup board = (ViewGroup) game.getParent();
        // Down, move and up with rising event times make a single gesture, as a finger would.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Drags from the player's centre one and a half cells towards STEPS[direction]. */
    static void step(GameView game, int direction) throws Exception {
        float size = (float) field(game, "cellSize");
        int[] at = player(game);
        float x = (float) field(game, "hMargin") + (at[0] + 0.5f) * size;
        float y = (float) field(game, "vMargin") + (at[1] + 0.5f) * size;
        // With 40-pixel cells the drag runs 60 pixels, and the player moves one cell.
        drag(game, x, y, x + 1.5f * size * STEPS[direction][0], y + 1.5f * size * STEPS[direction][1]);
    }

    /** Drags the player along the open path to the exit in the bottom-right corner. */
    static void walkToExit(GameView game) throws Exception {
        int[] from = player(game);
        // 0 marks an unseen cell, -2 the start, and otherwise 1 plus the STEPS index that reached
        // the cell.
        int[][] cameBy = new int[Const.COLUMNS][Const.ROWS];
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        queue.add(from);
        // Non-zero so the start is never queued again, and not positive so the walk back stops
        // there.
        cameBy[from[0]][from[1]] = -2;
        while (!queue.isEmpty()) {
            int[] at = queue.poll();
            for (int i = 0; i < STEPS.length; i++) {
                int c = at[0] + STEPS[i][0];
                int r = at[1] + STEPS[i][1];
                // There is no bounds check. The edge cells must keep their outer walls, or c or r
                // leaves the grid.
                if (!(boolean) field(cell(game, at[0], at[1]), WALLS[i]) && cameBy[c][r] == 0) {
                    cameBy[c][r] = i + 1;
                    queue.add(new int[] {c, r});
                }
            }
        }
        List<Integer> path = new ArrayList<>();
        // Walks back from the exit and inserts each step at the front, so path runs from start to
        // exit. An unreachable exit leaves path empty, and no drag is made.
        for (int c = Const.COLUMNS - 1, r = Const.ROWS - 1; cameBy[c][r] > 0; ) {
            int i = cameBy[c][r] - 1;
            path.add(0, i);
            c -= STEPS[i][0];
            r -= STEPS[i][1];
        }
        for (int i : path) {
            step(game, i);
        }
    }

    /** Walks the player to the exit and waits the second before the congrats dialog opens. */
    static Dialog finish(GameView game) throws Exception {
        walkToExit(game);
        idle(Duration.ofSeconds(1));
        return dialog();
    }

    /** The Back key, pressed and released, on the activity or, with dialog, on the dialog. */
    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both halves are sent, because the activity acts on a Back release only after it has seen
        // the press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(Duration.ZERO);
    }
}
