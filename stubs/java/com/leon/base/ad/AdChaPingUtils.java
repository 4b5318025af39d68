/*
 * Stand-in for the ad SDK's interstitial ads: there is no ad service here, so every request is
 * logged (tag "ad") and answered at once through onAdError, and the caller goes on.
 */
package com.leon.base.ad;

import android.app.Activity;
import android.util.Log;

import com.leon.base.listener.OnAdChaPingListener;

public class AdChaPingUtils {
    private static AdChaPingUtils utils;

    public static AdChaPingUtils getInstance() {
        if (utils == null) {
            synchronized (AdChaPingUtils.class) {
                utils = new AdChaPingUtils();
            }
        }
        return utils;
    }

    public void showAD(Activity activity, String adId, OnAdChaPingListener listener) {
        Log.d("ad", "interstitial " + adId + ": no ad");
        listener.onAdError();
    }

    public void onDestory() {
    }
}
