/*
 * Carries the position of a tapped question-type row; QuestionTypeActivity uses it to index its
 * type list.
 */
package com.selmelix.szbkj.event;

/**
 * 题型列表点击
 */
public class QuestionTypeItemClickEvent {
    private final int position;

    public QuestionTypeItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
