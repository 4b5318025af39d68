/*
 * Two argument-free callbacks, one to hand in the paper and one to keep going.
 */
package com.selmelix.szbkj.listener;

public interface OnPaperReportListener {
    void onHandPaper();

    void onContinuePaper();
}
