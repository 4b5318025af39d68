/*
 * Argument-free callback an option adapter invokes when a multi-option answer is made.
 */
package com.selmelix.szbkj.listener;

public interface OnMultiOptionAdapterListener {
    void questionAnswerCallback();
}
