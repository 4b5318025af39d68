/*
 * Immutable result posted after the exam level request, carrying only a success flag and a
 * message; no level data travels with it.
 */
package com.leon.base.event;

/**
 * 考试级别列表请求结果，成功时已存入数据库
 */
public class LevelEvent {
    private final boolean success;
    private final String message;

    public LevelEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
