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

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
