/*
 * Stand-in for the ad SDK's feed ads: there is no ad service here, so every request is logged
 * (tag "ad") and the ad container stays empty and hidden.
 */
package com.leon.base.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class AdXinXiLiuUtils {
    private static AdXinXiLiuUtils utils;

    public static AdXinXiLiuUtils getInstance() {
        if (utils == null) {
            synchronized (AdXinXiLiuUtils.class) {
                utils = new AdXinXiLiuUtils();
            }
        }
        return utils;
    }

    public void showAd(Activity activity, String adId, FrameLayout adLayout) {
        Log.d("ad", "feed " + adId + ": no ad");
        adLayout.removeAllViews();
        adLayout.setVisibility(View.GONE);
    }
}
