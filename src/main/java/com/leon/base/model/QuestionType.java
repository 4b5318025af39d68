/*
 * Question type entry for one subject: dictValue is matched against a topic's integer
 * question_type, and dictLabel is the display name. number is the total from the server, and
 * answered_count counts sub-questions answered in question-type practice, excluding test paper
 * topics.
 */
package com.leon.base.model;

/**
 * 题型：dictValue即题目类型的值
 */
public class QuestionType {
    private String dictLabel;
    private String dictValue;
    private String number;
    private String answered_count;

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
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
}
