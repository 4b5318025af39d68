/*
 * Single callback delivering formatted countdown text plus remaining minutes.
 */
package com.leon.base.listener;

/**
 * 倒计时回调：显示文本(HH:MM:SS)与剩余分钟
 */
public interface OnCountDownListener {
    void onCountDownTime(String countDownTime, long minute);
}
