/*
 * Reports the display width in pixels from the given context's resources, through a lazily created
 * shared instance.
 */
package com.leon.base.utils;

import android.content.Context;

/**
 * 屏幕工具
 */
public class ScreenUtils {
    private static ScreenUtils utils;

    public static ScreenUtils getInstance() {
        if (utils == null) {
            synchronized (ScreenUtils.class) {
                utils = new ScreenUtils();
            }
        }
        return utils;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
