/*
 * Reads the CHANNEL value from the application's manifest meta-data and opens the filing-record
 * query site in a browser, both through a lazily created shared instance.
 */
package com.leon.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

/**
 * 渠道名与备案号跳转
 */
public class Utils {
    private static Utils utils;

    public static Utils getInstance() {
        if (utils == null) {
            synchronized (Utils.class) {
                utils = new Utils();
            }
        }
        return utils;
    }

    /**
     * 渠道名：清单文件application下的meta-data CHANNEL
     */
    public String getChannelName(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Falls back to an empty string when the app has no meta-data bundle or no CHANNEL
            // string in it, so callers never receive null from this method.
            return metaData == null ? "" : metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name also yields the empty string rather than an exception.
            return "";
        }
    }

    /**
     * 打开备案查询网站
     */
    public void beiAnHaoJump(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/"));
        // NEW_TASK lets a context that is not an activity start the browser.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
