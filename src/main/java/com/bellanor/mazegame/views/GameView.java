/*
 * Generates a random rectangular maze, draws it, and lets the user drag a player icon from the
 * top-left cell to the bottom-right exit. createMaze builds a grid of Cell objects and carves
 * passages by randomized depth-first search with getNeighbour and removeWall. onDraw then sizes
 * the cells to the view and paints the frame, walls, icons and trail. Touch drags go through
 * onTouchEvent into movePlayer, which steps one cell at a time through open walls, keeps the
 * pathway trail and calls checkExit. The grid size comes from the static Const.COLUMNS and
 * Const.ROWS, which the constructor may enlarge, so drawing and movement all read the same shared
 * values.
 */
package com.bellanor.mazegame.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bellanor.mazegame.R;
import com.bellanor.mazegame.interfaces.OnGameOver;
import com.bellanor.mazegame.utils.Const;
import com.bellanor.mazegame.utils.SharedPrefUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Stack;

import pl.droidsonroids.gif.GifDrawable;

public class GameView extends View {
    /**
     * Set from outside. The first drag after it is set seeds the trail with the player's current
     * cell and clears the flag again.
     */
    public boolean IS_INTIAL = false;
    public boolean canDrawLine=false;
    /**
     * Set once the exit is reached, and while it is true movePlayer ignores every move. createMaze
     * clears it.
     */
    public  boolean IS_GAME_ENDED=false;
    public boolean IS_DONE=false;

    /**
     * Indexed [column][row] and sized from Const.COLUMNS by Const.ROWS when createMaze runs.
     */
    private Cell[][] cells;
    private Cell player, exit;
    /**
     * Recomputed on each onDraw. Touch handling reads the last drawn values, so before the first
     * draw they are zero.
     */
    private float cellSize, hMargin, vMargin,margin;
    private Paint wallPaint, exitPaint, pathwayPaint,paint,border;
    private static final float WALL_THICKNESS = 8;
    private OnGameOver gameOver = null;
    private final SecureRandom random = new SecureRandom();
    /**
     * Cells of the drawn trail in visit order, starting cell first. movePlayer keeps it free of
     * immediate back-steps.
     */
    private  ArrayList<Cell> pathway;
    private   SharedPrefUtils  spUtils;


    /**
     * Both colours are read from the same resource, so the frame gradient in onDraw paints a
     * single colour.
     */
    private final int startColor;
    private final int endColor;
    public GameView(Context context) {
        super(context);

        spUtils=new SharedPrefUtils(context);
        startColor=getResources().getColor(R.color.white);
        endColor= getResources().getColor(R.color.white);

        // After five or more counted games the grid grows by one column and one row, the counter
        // resets and the new column count is stored. Const is static, so the larger size holds for
        // every later maze in the process.
        if (spUtils.getSubCount()>=5){
            Const.COLUMNS++;
            Const.ROWS++;
            spUtils.setSubCount(0);
            spUtils.setNoOfColumns(Const.COLUMNS);
        }
        createMaze();

        Log.d("CHECK_LOG", "getGameCount-->>  " + spUtils.getSubCount());

    }

    public void createMaze() {
        // Resets the end flags so a regenerated maze accepts moves again. IS_INTIAL is left as it
        // is.
        IS_GAME_ENDED=false;
        IS_DONE=false;
        paint = new Paint();
        border = new Paint();

        paint.setColor(Color.RED);
        border.setColor(Color.BLACK);
        canDrawLine =true;

        wallPaint = new Paint();
        wallPaint.setColor(getResources().getColor(R.color.app_bgcolor));
        wallPaint.setStrokeWidth(WALL_THICKNESS);

        exitPaint = new Paint();
        exitPaint.setColor(Color.WHITE);

        pathwayPaint = new Paint();
        pathwayPaint.setColor(getResources().getColor(R.color.startbgcor));
        pathwayPaint.setStyle(Paint.Style.FILL);

        pathway=new ArrayList<>();

        Stack<Cell> mazeStack = new Stack<>();

        // Each call builds a new grid with all walls up and nothing visited.
        cells = new Cell[Const.COLUMNS][Const.ROWS];
        Log.d("CHECK_LOG", "CELLS-->>  "+Const.COLUMNS+"X"+Const.ROWS);
        for (int x = 0; x < Const.COLUMNS; x++) {
            for (int y = 0; y < Const.ROWS; y++) {
                cells[x][y] = new Cell(x, y);
            }
        }

        // The player always starts top-left and the exit is always the opposite corner.
        player = cells[0][0];
        exit = cells[Const.COLUMNS - 1][Const.ROWS - 1];

        // Carve the maze with a depth-first search from the top-left cell
        Cell current = cells[0][0];
        current.visited = true;

        Cell nextCell;
        // Each step either carves into a random unvisited neighbour, pushing the cell it came
        // from, or backtracks by popping. The loop ends when backtracking empties the stack, which
        // happens only after every cell reachable from the start has been visited. Each carve
        // joins one new cell to the visited set, so the passages form a tree with exactly one
        // route between any two cells.
        do {
            nextCell = getNeighbour(current);

            if (nextCell != null) {
                removeWall(current, nextCell);
                mazeStack.push(current);
                current = nextCell;
                current.visited = true;
            } else {
                current = mazeStack.pop();
            }
        } while (!mazeStack.empty());

        requestLayout();
    }

    /**
     * Collects the in-bounds, unvisited orthogonal neighbours and picks one uniformly with the
     * SecureRandom. A null result marks a dead end and tells createMaze to backtrack.
     */
    private Cell getNeighbour(Cell cell) {

        ArrayList<Cell> neighbours = new ArrayList<>();
        if (cell.column > 0 && !cells[cell.column - 1][cell.row].visited) {
            neighbours.add(cells[cell.column - 1][cell.row]);
        }
        if (cell.column < Const.COLUMNS - 1 && !cells[cell.column + 1][cell.row].visited) {
            neighbours.add(cells[cell.column + 1][cell.row]);
        }
        if (cell.row > 0 && !cells[cell.column][cell.row - 1].visited) {
            neighbours.add(cells[cell.column][cell.row - 1]);
        }
        if (cell.row < Const.ROWS - 1 && !cells[cell.column][cell.row + 1].visited) {
            neighbours.add(cells[cell.column][cell.row + 1]);
        }

        if (neighbours.size() > 0) {
            return neighbours.get(random.nextInt(neighbours.size()));
        }
        return null;
    }


    /**
     * Clears the shared wall on both cells so their flags agree, because movePlayer checks only
     * the moving cell's own flag. For cell (2,3) and nextCell (2,2), cell.row == nextCell.row + 1,
     * so nextCell lies above: cell loses its top wall and nextCell its bottom wall. Cells that are
     * not adjacent match no branch.
     */
    private void removeWall(Cell cell, Cell nextCell) {
        if (cell.column == nextCell.column && cell.row == nextCell.row + 1) {
            cell.setTopWall(false);
            nextCell.setBottomWall(false);
        }
        if (cell.column == nextCell.column && cell.row == nextCell.row - 1) {
            cell.setBottomWall(false);
            nextCell.setTopWall(false);
        }
        if (cell.column == nextCell.column + 1 && cell.row == nextCell.row) {
            cell.setLeftWall(false);
            nextCell.setRightWall(false);
        }
        if (cell.column == nextCell.column - 1 && cell.row == nextCell.row) {
            cell.setRightWall(false);
            nextCell.setLeftWall(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(getResources().getColor(R.color.app_bgcolor));
        int width = getWidth();
        int height = getHeight();

        // Both divisions here are integer divisions. For a 1080x1920 view and a 10x10 grid,
        // 1080/1920 is 0 and 10/10 is 1, so cellSize = 1080/11 = 98. That leaves one spare cell of
        // room for margins: hMargin = (1080 - 980)/2 = 50 and vMargin = (1920 - 980)/2 = 470.
        if (width / height < Const.COLUMNS / Const.ROWS) {
            cellSize = width / (Const.COLUMNS + 1);
        } else {
            cellSize = height / (Const.ROWS + 1);
        }

        hMargin = (width - Const.COLUMNS * cellSize) / 2;
        vMargin = (height - Const.ROWS * cellSize) / 2;
        Shader shader = new LinearGradient(hMargin, vMargin, (hMargin + (Const.COLUMNS * cellSize)) + 16, (vMargin + (Const.ROWS * cellSize)) + 16, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // The black border extends 28 px past the maze on every side and the gradient frame 8 px,
        // so a 20 px black band surrounds the frame.
        canvas.drawRect(hMargin - 8- 20, vMargin - 8- 20, (hMargin - 8) + (Const.COLUMNS * cellSize)+ 16 + 20, (vMargin - 8 )+ (Const.ROWS * cellSize) + 16 + 20, border);
        canvas.drawRect(hMargin - 8, vMargin - 8, (hMargin - 8)+ (Const.COLUMNS * cellSize) + 16, (vMargin - 8) + (Const.ROWS * cellSize) + 16, paint);

        // From here on, coordinates are relative to the maze's top-left corner. The touch code
        // adds hMargin and vMargin back to compare against screen coordinates.
        canvas.translate(hMargin, vMargin);

        // Each cell draws its own walls, so an interior wall still standing between two cells is
        // drawn twice in the same place. Outer walls are never carved and always show.
        for (int x = 0; x < Const.COLUMNS; x++) {
            for (int y = 0; y < Const.ROWS; y++) {
                if (cells[x][y].topWall) {
                    canvas.drawLine(x * cellSize, y * cellSize,(x + 1) * cellSize, y * cellSize,wallPaint);
                }
                if (cells[x][y].leftWall) {
                    canvas.drawLine(x * cellSize, y * cellSize,x * cellSize, (y + 1) * cellSize, wallPaint);
                }
                if (cells[x][y].bottomWall) {
                    canvas.drawLine(x * cellSize, (y + 1) * cellSize,(x + 1) * cellSize, (y + 1) * cellSize,wallPaint);
                }
                if (cells[x][y].rightWall) {
                    canvas.drawLine((x + 1) * cellSize, y * cellSize,(x + 1) * cellSize, (y + 1) * cellSize,wallPaint);
                }
            }
        }
        // Icons are drawn at cellSize minus a tenth on each side, 80 percent of a cell, centred in
        // their cells.
        margin = cellSize / 10;

        Bitmap playerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_moveicon);
        Bitmap exitIcon = BitmapFactory.decodeResource(getResources(), R.drawable.exit_icon);
        drawBitmap(canvas,playerIcon,player.column * cellSize + (cellSize / 2), player.row * cellSize + (cellSize / 2),cellSize - 2 * margin);
        drawBitmap(canvas,exitIcon,exit.column * cellSize + (cellSize / 2), exit.row * cellSize + (cellSize / 2),cellSize - 2 * margin);


        // Trail dots are drawn last so they lie over the icons.
        for (Cell cell : pathway) {
            canvas.drawCircle((cell.column + 0.5f) * cellSize,(cell.row + 0.5f) * cellSize,cellSize/15,pathwayPaint );
        }

    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
         // A down press counts only inside the player's cell. Returning true there claims the
         // gesture so the following move events come to this view.
         if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isInsidePlayerRect(event.getX(),event.getY()))
                return true;


        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // This happens on the first move event rather than on touch-down, so the trail starts
            // at the cell the drag began from.
            if (IS_INTIAL){
                IS_INTIAL=false;
                pathway.add(player);
            }
            float eventX = event.getX();
            float eventY = event.getY();


            float playerXCenter = hMargin + ((player.column + 0.5f) * cellSize);
            float playerYCenter = vMargin + ((player.row + 0.5f) * cellSize);

            float dx = eventX - playerXCenter;
            float dy = eventY - playerYCenter;

            float absDx = Math.abs(dx);
            float absDy = Math.abs(dy);

            // A step needs the finger more than one cell away from the player's centre on either
            // axis, and the larger offset picks the direction. Each move event steps at most one
            // cell, and the centre then follows the player, so a long drag advances cell by cell.
            // With cellSize 98 and the player at (0,0), the centre is (99, 519); a finger at (210,
            // 530) gives dx 111 and dy 11, so the player moves RIGHT.
            if (absDx > cellSize || absDy > cellSize) {

                if (absDx > absDy) {

                    if (dx > 0) {
                        // Okay it moved right-ish
                        movePlayer(Direction.RIGHT);
                    } else {
                        // Nope, left
                        movePlayer(Direction.LEFT);
                    }

                } else {

                    if (dy > 0) {
                        // Down
                        movePlayer(Direction.DOWN);
                    } else {
                        // Up
                        movePlayer(Direction.UP);
                    }
                }
            }
            return true;
        }

        return super.onTouchEvent(event);
    }

    private enum Direction {
        UP, DOWN, LEFT, RIGHT
    }

    /**
     * No bounds checks are needed because outer walls are never removed, so an edge cell never has
     * an open wall facing outside.
     */
    private void movePlayer(Direction direction) {
        if(!IS_GAME_ENDED) {
            Cell previous = player;
            switch (direction) {
                case UP:
                    if (!player.topWall) {
                        player = cells[player.column][player.row - 1];
                    }
                    break;
                case DOWN:
                    if (!player.bottomWall) {
                        player = cells[player.column][player.row + 1];
                    }
                    break;
                case LEFT:
                    if (!player.leftWall) {
                        player = cells[player.column - 1][player.row];
                    }
                    break;
                case RIGHT:
                    if (!player.rightWall) {
                        player = cells[player.column + 1][player.row];
                    }
                    break;
            }
            // A blocked move leaves the player and the trail as they are.
            if (player == previous) {
                return;
            }
            // With trail A, B, C and the player stepping from C back to B, B is the second-to-last
            // entry, so C is removed and the trail becomes A, B.
            if (pathway.size() > 1) {
                // Stepping back onto the second-to-last cell undoes the last step, so the trail
                // stays a path without backtracking loops.
                if (player == pathway.get(pathway.size() - 2)) {
                    pathway.remove(pathway.size() - 1); // Remove the last cell from the pathway
                } else {
                    pathway.add(player); // Add the player's cell to the pathway
                }
            } else {
                pathway.add(player);
            }

            // Checked after the trail update so the exit cell appears on the trail when the game
            // ends.
            checkExit();
            invalidate();
        }
        }

    private void checkExit() {

        // Both flags are set before the listener is called, so it sees the ended state. Without a
        // registered listener the game still stops accepting moves.
        if (player == exit) {
            IS_GAME_ENDED=true;
            IS_DONE=true;

            if (gameOver !=null) {
                gameOver.onEndGame();

            }
        }
    }
    /**
     * The bounds include the margins, so they compare against raw touch coordinates. The edges are
     * inclusive.
     */
    private boolean isInsidePlayerRect(float x, float y) {

        float left = hMargin + player.column*cellSize;
        float top = vMargin + (player.row*cellSize);
        float right = hMargin + ((player.column+1)*cellSize);
        float bottom = vMargin + ((player.row+1)*cellSize);

        return  (x >= left && x <= right && y >= top && y <= bottom);
    }

    /**
     * Walls start up and are cleared only by removeWall during carving. The visited flag matters
     * only while the maze is being carved.
     */
    private static class Cell {

        boolean topWall = true;
        boolean leftWall = true;
        boolean rightWall = true;
        boolean bottomWall = true;
        boolean visited = false;
        int column, row;

        public Cell(int column, int row) {
            this.column = column;
            this.row = row;
        }

        public void setRightWall(boolean rightWall) {
            this.rightWall = rightWall;
        }

        private void setLeftWall(boolean leftWall) {
            this.leftWall = leftWall;
        }

        public void setBottomWall(boolean bottomWall) {
            this.bottomWall = bottomWall;
        }

        private void setTopWall(boolean topWall) {
            this.topWall = topWall;
        }

    }
    /**
     * Only one listener is kept. A later call replaces it, and null turns the callback off.
     */
    public void onGameEnd(OnGameOver gameEnd){
        this.gameOver=gameEnd;
    }

    /**
     * A null source rectangle scales the whole bitmap into a square of the given size centred on
     * (x, y).
     */
    private void drawBitmap(Canvas canvas,Bitmap bitmap, float x, float y, float size) {
        float halfSize = size / 2;
        RectF destinationRect = new RectF(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        canvas.drawBitmap(bitmap, null, destinationRect, pathwayPaint);
    }

    /**
     * Loads a new GifDrawable from the resource on each call, plays it at ten times speed and
     * draws it into a square centred on (x, y), with bounds truncated to whole pixels. Any failure
     * is printed and that draw is skipped.
     */
    private void drawGif(Canvas canvas,int drawable, float x, float y, float size) {
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), drawable);
            gifDrawable.setSpeed(10f);
            float halfSize = size / 2;
            gifDrawable.setBounds((int)(x - halfSize), (int)(y - halfSize), (int)(x + halfSize), (int)(y + halfSize));
            gifDrawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
