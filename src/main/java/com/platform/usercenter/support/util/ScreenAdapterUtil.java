/*
 * Maps the screen width in dp onto a 4, 8 or 12 column grid and derives layout sizes from it.
 * getGridColumns picks the column count, and the frame and gutter tables feed the column-width and
 * edge-distance formulas. getScreenEdgeDistance then converts the result to pixels. Nothing is
 * cached, so results follow the configuration at call time.
 */
package com.platform.usercenter.support.util;

import android.content.Context;

import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.ui.McDisplayUtil;

public class ScreenAdapterUtil {
    public static final int COLUMN_EXPANDED = 12;
    public static final int COLUMN_MEDIUM = 8;
    public static final int COLUMN_DEFAULT = 4;

    public static final int SCREEN_EXPANDED = 840;
    public static final int SCREEN_MEDIUM = 600;
    public static final int SCREEN_SMALL = 360;

    public static final int GRID_12_FRAME_WIDTH = 40;
    public static final int GRID_8_FRAME_WIDTH = 24;
    public static final int GRID_4_FRAME_WIDTH = 16;
    public static final int GRID_4_SPACE = 8;
    public static final int GRID_8_SPACE = 8;
    public static final int GRID_12_SPACE = 12;

    /**
     * Any column count other than 4 or 8 gets the 40dp margin.
     */
    public static int getFrameWidth(int column) {
        switch (column) {
            case COLUMN_DEFAULT:
                return GRID_4_FRAME_WIDTH;
            case COLUMN_MEDIUM:
                return GRID_8_FRAME_WIDTH;
            case COLUMN_EXPANDED:
            default:
                return GRID_12_FRAME_WIDTH;
        }
    }

    /**
     * 4 and 8 columns share an 8dp gutter, while 12 and any other value get 12dp.
     */
    public static int getGridSpace(int column) {
        switch (column) {
            case COLUMN_DEFAULT:
            case COLUMN_MEDIUM:
                return GRID_8_SPACE;
            case COLUMN_EXPANDED:
            default:
                return GRID_12_SPACE;
        }
    }

    /**
     * Returns the grid column count for the current screen width in dp.
     */
    public static int getGridColumns(Context context) {
        int screenWidthDp = context.getResources().getConfiguration().screenWidthDp;
        // The thresholds are inclusive lower bounds: 840dp gives 12 columns, 600 to 839 gives 8,
        // and narrower gives 4. For example, 700dp yields 8.
        if (screenWidthDp >= SCREEN_EXPANDED) {
            return COLUMN_EXPANDED;
        }
        if (screenWidthDp >= SCREEN_MEDIUM) {
            return COLUMN_MEDIUM;
        }
        return COLUMN_DEFAULT;
    }

    /**
     * Counts how many whole columns, each with its gutter, are added to the frame margin: none on
     * 4, one on 8 only when descendant, and two on 12.
     */
    private static int getEffectiveGridWidthCount(int columns, boolean descendant) {
        switch (columns) {
            case COLUMN_DEFAULT:
                return 0;
            case COLUMN_MEDIUM:
                return descendant ? 1 : 0;
            case COLUMN_EXPANDED:
                return 2;
            default:
                return 0;
        }
    }

    public static boolean isGridLeast12(Context context) {
        return getGridColumns(context) >= COLUMN_EXPANDED;
    }

    public static boolean isGridLeast8(Context context) {
        return getGridColumns(context) >= COLUMN_MEDIUM;
    }

    /**
     * Reads the width directly instead of going through getGridColumns, and is true below 360dp.
     */
    public static boolean isGridLeast4(Context context) {
        return context.getResources().getConfiguration().screenWidthDp < SCREEN_SMALL;
    }

    public static int getGridWidth() {
        int column = getGridColumns(McBaseApp.getContext());
        int frameWidth = getFrameWidth(column);
        int gridSpace = getGridSpace(column);
        // Integer division applies here. At 900dp with 12 columns, (900 − 80 − 132)/12 = 688/12 =
        // 57.
        return (McBaseApp.getContext().getResources().getConfiguration().screenWidthDp
                - 2 * frameWidth
                - (column - 1) * gridSpace)
                / column;
    }

    public static int getScreenEdgeDistanceByDp(Context context, boolean isDescendant) {
        int columns = getGridColumns(context);
        int frameWidth = getFrameWidth(columns);
        int space = getGridSpace(columns);
        int gridWidth = (context.getResources().getConfiguration().screenWidthDp
                - 2 * frameWidth
                - (columns - 1) * space)
                / columns;
        int effectiveGridWidthCount = getEffectiveGridWidthCount(columns, isDescendant);
        // At 900dp this gives 40 + 57×2 + 12×2 = 178. At 700dp with 8 columns the column width is
        // 74, so descendant gives 24 + 74 + 8 = 106 and non-descendant gives 24.
        return frameWidth + gridWidth * effectiveGridWidthCount + space * effectiveGridWidthCount;
    }

    /**
     * 获取边缘间距
     *
     * @param context
     * @param isDescendant 是否是扩大版
     */
    public static int getScreenEdgeDistance(Context context, boolean isDescendant) {
        int screenEdgeDistanceByDp = getScreenEdgeDistanceByDp(context, isDescendant);
        // The column math uses the passed context, but the dp-to-pixel conversion uses the
        // application context.
        return McDisplayUtil.dip2px(McBaseApp.getContext(), screenEdgeDistanceByDp);
    }
}
