/*
 * Argument-free callback an option adapter invokes once a question has been answered.
 */
package com.selmelix.szbkj.listener;

public interface OnOptionAdapterListener {
    void questionAnswerCallback();
}
