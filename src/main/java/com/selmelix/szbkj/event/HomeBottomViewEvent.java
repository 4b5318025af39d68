/*
 * Immutable event holding the index of the tapped bottom-navigation tab for its subscribers.
 */
package com.selmelix.szbkj.event;

/**
 * 底部导航点击：0备考 1关于
 */
public class HomeBottomViewEvent {
    private final int index;

    public HomeBottomViewEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
