/*
 * Chapter row as DBUtils builds it: the count fields are strings. number and answered_count are
 * converted from integers, and percent is already formatted as the whole-number share of answered
 * questions.
 */
package com.leon.base.model;

/**
 * 章节：题目数量、已答数量、完成百分比
 */
public class Chapter {
    private String id;
    private String name;
    private String number;
    private String answered_count;
    /**
     * Example: 3 answered of 8 gives 3*100/8 = 37, stored as "37%"; a total of zero gives "0%".
     */
    private String percent;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAnswered_count() {
        return answered_count;
    }

    public void setAnswered_count(String answered_count) {
        this.answered_count = answered_count;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
