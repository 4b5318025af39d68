/*
 * Opens the app-store details page for the running app, built from the context's package name,
 * through a lazily created shared instance.
 */
package com.leon.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 应用市场评分：以market://details?id=包名 打开应用市场
 */
public class MarketUtils {
    private static MarketUtils tools;

    public static MarketUtils getTools() {
        if (tools == null) {
            synchronized (MarketUtils.class) {
                tools = new MarketUtils();
            }
        }
        return tools;
    }

    public void startMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets callers pass a context that is not an activity, such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
