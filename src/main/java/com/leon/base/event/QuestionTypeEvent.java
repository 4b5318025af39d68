/*
 * Immutable result posted after the question type request, carrying only a success flag and a
 * message; no type data travels with it.
 */
package com.leon.base.event;

/**
 * 题型列表请求结果，成功时已存入数据库
 */
public class QuestionTypeEvent {
    private final boolean success;
    private final String message;

    public QuestionTypeEvent(boolean success, String message) {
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
