/*
 * Immutable event holding the position of a tapped mock-paper row for its subscriber.
 */
package com.selmelix.szbkj.event;

/**
 * 模拟试卷列表点击
 */
public class TestPaperItemClickEvent {
    private final int position;

    public TestPaperItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
