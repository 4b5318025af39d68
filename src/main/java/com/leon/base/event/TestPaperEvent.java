/*
 * Immutable result of the mock test paper request. Unlike the other result events, it carries the
 * TestPaper list itself, stored as given without copying.
 */
package com.leon.base.event;

import com.leon.base.model.TestPaper;

import java.util.List;

/**
 * 模拟试卷列表请求结果
 */
public class TestPaperEvent {
    private final boolean success;
    private final String message;
    private final List<TestPaper> list;

    public TestPaperEvent(boolean success, String message, List<TestPaper> list) {
        this.success = success;
        this.message = message;
        this.list = list;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<TestPaper> getList() {
        return list;
    }
}
