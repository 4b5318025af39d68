/*
 * Carries the position of a tapped chapter row; ChapterActivity uses it to index its chapter list.
 */
package com.selmelix.szbkj.event;

/**
 * 章节列表点击
 */
public class ChapterItemClickEvent {
    private final int position;

    public ChapterItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
