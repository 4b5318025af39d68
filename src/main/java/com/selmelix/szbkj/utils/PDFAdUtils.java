/*
 * Times interstitial ads while a PDF is shown: pdfTimeAd reads the PDF ad switch and interval from
 * SPUtils. When both allow it, it starts a Timer that counts a second per run and posts to a
 * Handler on each multiple of showTime. The handler asks AdChaPingUtils to show the PDF ad on the
 * stored activity unless isAdShow says one is displayed; the ad callbacks set and clear that flag.
 * destory stops the timer and releases the ad, while onPause only releases it.
 */
package com.selmelix.szbkj.utils;

import android.os.Handler;
import android.os.Message;

import com.selmelix.szbkj.activity.PDFActivity;
import com.leon.base.ad.AdChaPingUtils;
import com.leon.base.listener.OnAdChaPingListener;
import com.leon.base.utils.SPUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class PDFAdUtils {

    private static PDFAdUtils utils;
    /**
     * The handler holds this instance weakly and calls showPDFTimeAd on the thread that created
     * it.
     */
    private MyHandler myHandler = new MyHandler(this);
    private PDFActivity activity;

    // 广告显示间隔（秒）
    private int showTime;
    private int timeCount;
    private Timer timer;
    private TimerTask task;

    private boolean isAdShow;

    public PDFAdUtils() {
    }

    public static PDFAdUtils getInstance() {
        if (utils == null) {
            synchronized (PDFAdUtils.class) {
                utils = new PDFAdUtils();
            }
        }
        return utils;
    }

    private static class MyHandler extends Handler {
        WeakReference<PDFAdUtils> weakReference;

        public MyHandler(PDFAdUtils utils) {
            weakReference = new WeakReference<>(utils);
        }

        @Override
        public void handleMessage(Message msg) {
            PDFAdUtils utils = weakReference.get();
            switch (msg.what) {
                case 1:
                    utils.showPDFTimeAd();
                    break;
            }
        }
    }

    public void pdfTimeAd(PDFActivity activity) {
        this.activity = activity;

        showTime = SPUtils.getInstance(activity).getPDFTimeAdShowTime();
        // Both conditions must hold; showTime > 0 also guards the task's timeCount % showTime.
        if (SPUtils.getInstance(this.activity).getPDFTimeAdShow() && showTime > 0) {
            initTimerTask();
        }
    }

    private void initTimerTask() {
        // Any earlier timer is cancelled and nulled, so the creation checks below always build new
        // ones.
        cancelTimerTask();

        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // E.g. with showTime 30, the first run is at once (count 1), so ads are
                    // requested at counts 30, 60 and so on, roughly 29 s and 59 s in.
                    timeCount++;
                    if (timeCount % showTime == 0) {
                        myHandler.obtainMessage(1).sendToTarget();
                    }
                }
            };
        }
        timer.schedule(task, 0, 1000);
    }

    private void cancelTimerTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    private void showPDFTimeAd() {
        if (isAdShow)
            return;
        AdChaPingUtils.getInstance().showAD(activity, SPUtils.getInstance(activity).getPDFTimeAdId(), new OnAdChaPingListener() {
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

    public void destory() {
        AdChaPingUtils.getInstance().onDestory();
        cancelTimerTask();
    }

    /**
     * The timer is left running.
     */
    public void onPause() {
        AdChaPingUtils.getInstance().onDestory();
    }
}
