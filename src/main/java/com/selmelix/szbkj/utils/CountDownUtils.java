/*
 * Counts seconds down once a second on a Timer thread and posts each tick to a Handler, which
 * formats the remainder as HH:MM:SS plus minutes for an OnCountDownListener. start, pause, resume
 * and the tick share this instance's lock. pause saves the remaining seconds through SPUtils;
 * resume reloads them and restarts.
 */
package com.selmelix.szbkj.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.leon.base.listener.OnCountDownListener;
import com.leon.base.utils.SPUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class CountDownUtils {

    private static CountDownUtils utils;
    /**
     * With no Looper argument, the handler runs countDown on the thread that first creates this
     * instance.
     */
    private MyHandler myHandler = new MyHandler(this);

    private boolean isInit;
    private volatile boolean isPause;
    private Timer timer;
    private TimerTask task;
    private int minute;

    private OnCountDownListener onCountDownListener;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final int HOUR = 60 * 60;
    private final int MINUTE = 60;
    private final int SECOND = 1;

    private String time;
    private long min = 0;

    /**
     * Remaining seconds; it is decremented on the timer thread and formatted on the handler's
     * thread, so it is volatile, and it is changed only while holding this instance's lock.
     */
    private volatile long timeCount = 0;

    public CountDownUtils() {
    }

    public static CountDownUtils getInstance() {
        if (utils == null) {
            synchronized (CountDownUtils.class) {
                utils = new CountDownUtils();
            }
        }
        return utils;
    }

    private static class MyHandler extends Handler {
        WeakReference<CountDownUtils> weakReference;

        public MyHandler(CountDownUtils utils) {
            weakReference = new WeakReference<>(utils);
        }

        @Override
        public void handleMessage(Message msg) {
            CountDownUtils utils = weakReference.get();
            switch (msg.what) {
                case 1:
                    utils.countDown();
                    break;
            }
        }
    }

    private void countDown() {
        // Under a minute, min is rounded: 45 s gives "00:00:45" and round(0.75) = 1, while 20 s
        // gives 0.
        if (timeCount < MINUTE) {
            time = "00:00:" + (timeCount < 10 ? "0" : "") + timeCount;
            min = Math.round(timeCount / (MINUTE * 1.0f));
        } else if (timeCount < HOUR) {
            long minutes = timeCount / MINUTE;
            long seconds = timeCount % MINUTE;
            time = "00:" + (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
            min = minutes;
        } else {
            // E.g. 3725 s gives 1 h, (3725 − 3600) / 60 = 2 min and 5 s, so "01:02:05"; min is the
            // total 3725 / 60 = 62, not the minutes field.
            long hours = timeCount / HOUR;
            long minutes = (timeCount - hours * HOUR) / MINUTE;
            long seconds = timeCount - hours * HOUR - minutes * MINUTE;
            time = (hours < 10 ? "0" : "") + hours + ":" + (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
            min = timeCount / MINUTE;
        }
        Log.e("count_down_utils", time);
        if (onCountDownListener != null) {
            onCountDownListener.onCountDownTime(time, min);
        }
    }

    /**
     * start nulls both first, since a cancelled Timer cannot schedule again.
     */
    private void initTimerTask() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    synchronized (CountDownUtils.this) {
                        if (!isPause && timeCount > 0) {
                            timeCount--;
                            // The decrement comes before the post, so the first, immediate tick of
                            // start(1) reports 00:00:59 rather than 00:01:00.
                            myHandler.obtainMessage(1).sendToTarget();
                            // At zero the count is over: ticking ends, and pause() and resume() no
                            // longer store or restart it until the next start().
                            if (timeCount == 0) {
                                isInit = false;
                                // TimerTask.cancel stops only this task; the Timer object stays
                                // until cancelTimerTask.
                                cancel();
                            }
                        }
                    }
                }
            };
        }
    }

    /**
     * Not synchronized; while true, the timer keeps firing but neither decrements nor posts ticks.
     */
    public void setPause(boolean pause) {
        isPause = pause;
    }

    public synchronized void start(int minute, OnCountDownListener onCountDownListener) {
        this.minute = minute;
        this.onCountDownListener = onCountDownListener;
        // A nonzero count, left by stop or loaded by resume, is kept and minute is ignored; from
        // zero, start(90) gives 5400 s.
        if (timeCount == 0) {
            timeCount = minute * (long) MINUTE;
        }
        isInit = true;
        time = null;
        cancelTimerTask();
        initTimerTask();
        timer.schedule(task, 0, 1000);
    }

    public synchronized void resume(Context context) {
        // Does nothing until start() has run once, nor after the count has reached zero.
        if (!isInit) return;
        // A stored value of zero makes start fall back to the full minute * 60.
        timeCount = SPUtils.getInstance(context).getCountDownTimeCount();
        start(minute, onCountDownListener);
    }

    /**
     * Only saves the count; ticking continues unless setPause(true) is also called.
     */
    public synchronized void pause(Context context) {
        if (!isInit) return;
        SPUtils.getInstance(context).setCountDownTimeCount(timeCount);
    }

    /**
     * Not synchronized, and it leaves timeCount and isInit as they are, so a later start resumes
     * from the remaining seconds.
     */
    public void stop() {
        cancelTimerTask();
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
}
