/*
 * Callback contract that passes a changed answer-sheet position to its implementer.
 */
package com.selmelix.szbkj.listener;

public interface OnAnswerSheetDialogListener {
    void change(int position);
}
