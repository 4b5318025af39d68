/*
 * Holds the state of one marker in a row of sub-question indicators: a fixed index, a mutable
 * current flag and an answer status that starts at 0.
 */
package com.selmelix.szbkj.model;

/**
 * 共享题干小题指示器：index为小题序号，current为当前小题，status为1时已作答
 */
public class MultiIndicator {
    private final int index;
    private boolean current;
    private int status;

    public MultiIndicator(int index, boolean current) {
        this.index = index;
        this.current = current;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
