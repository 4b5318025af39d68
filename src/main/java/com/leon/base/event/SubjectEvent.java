/*
 * Immutable result posted after the subject request, carrying only a success flag and a message;
 * no subject data travels with it.
 */
package com.leon.base.event;

/**
 * 科目列表请求结果，成功时科目已存入数据库
 */
public class SubjectEvent {
    private final boolean success;
    private final String message;

    public SubjectEvent(boolean success, String message) {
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
