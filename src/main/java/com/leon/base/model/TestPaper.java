/*
 * Read-only test paper entry with an id, a name and an int time; its fields have getters only.
 */
package com.leon.base.model;

/**
 * 模拟试卷，time为考试时长（分钟）
 */
public class TestPaper {
    private String id;
    private String name;
    private int time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }
}
