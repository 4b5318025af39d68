/*
 * Counts subject changes and shows an interstitial through AdChaPingUtils on every adCount-th call
 * to subjectAd. It does so only when SPUtils enables it and no earlier ad is still on screen; the
 * ad callbacks keep isAdShow current.
 */
package com.selmelix.szbkj.utils;

import android.app.Activity;
import android.util.Log;

import com.leon.base.ad.AdChaPingUtils;
import com.leon.base.listener.OnAdChaPingListener;
import com.leon.base.utils.SPUtils;

public class SubjectChangeAdUtils {

    private static SubjectChangeAdUtils utils;
    private int count;
    private boolean isAdShow;

    public SubjectChangeAdUtils() {
    }

    public static SubjectChangeAdUtils getInstance() {
        if (utils == null) {
            synchronized (SubjectChangeAdUtils.class) {
                utils = new SubjectChangeAdUtils();
            }
        }
        return utils;
    }

    public void subjectAd(Activity activity) {
        // The count grows on every call, even when ads are off; with adCount 3, calls 3, 6 and 9
        // qualify, and adCount > 0 keeps the modulo from dividing by zero.
        count++;
        int adCount = SPUtils.getInstance(activity).getSubjectChangeAdCount();
        Log.d("subject_ad", "count " + count + " , adCount " + adCount + " , adShow " + SPUtils.getInstance(activity).getSubjectChangeAdShow() + " , isAdShow " + isAdShow);
        // A qualifying call skipped because an ad is showing is not retried; the next chance comes
        // adCount calls later.
        if (SPUtils.getInstance(activity).getSubjectChangeAdShow() && adCount > 0 && count % adCount == 0 && !isAdShow) {
            AdChaPingUtils.getInstance().showAD(activity, SPUtils.getInstance(activity).getSubjectChangeAdId(), new OnAdChaPingListener() {
                @Override
                public void onAdShow() {
                    isAdShow = true;
                }

                @Override
                public void onAdError() {
                    isAdShow = false;
                }

                @Override
                public void onAdClose() {
                    isAdShow = false;
                }
            });
        }
    }

    /**
     * Releases the ad without touching count.
     */
    public void onPause() {
        AdChaPingUtils.getInstance().onDestory();
    }
}
