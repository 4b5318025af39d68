/*
 * Callback contract that hands a clicked answer-sheet item's position to its implementer.
 */
package com.selmelix.szbkj.listener;

public interface OnAnswerSheetAdapterListener {
    void onAnswerSheetItemClick(int position);
}
