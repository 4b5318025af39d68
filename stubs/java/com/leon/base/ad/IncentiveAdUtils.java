/*
 * Stand-in for the ad SDK's rewarded video ads: there is no ad service here, so every request
 * is logged (tag "ad") and answered at once through onError, and the caller goes on.
 */
package com.leon.base.ad;

import android.app.Activity;
import android.util.Log;

import com.leon.base.listener.OnIncentiveAdListener;

public class IncentiveAdUtils {
    private static IncentiveAdUtils utils;

    public static IncentiveAdUtils getInstance() {
        if (utils == null) {
            synchronized (IncentiveAdUtils.class) {
                utils = new IncentiveAdUtils();
            }
        }
        return utils;
    }

    public void incentiveAd(Activity activity, String adId, OnIncentiveAdListener listener) {
        Log.d("ad", "rewarded " + adId + ": no ad");
        listener.onError();
    }
}
