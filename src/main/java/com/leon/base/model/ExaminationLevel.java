/*
 * Exam level row; selected is 1 on the level last chosen through DBUtils and 0 on every other
 * level.
 */
package com.leon.base.model;

/**
 * 考试级别
 */
public class ExaminationLevel {
    private String id;
    private String name;
    private int selected;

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

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
