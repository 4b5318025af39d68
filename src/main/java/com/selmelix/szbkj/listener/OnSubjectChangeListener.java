/*
 * Callback contract carrying the new subject's position when the subject changes.
 */
package com.selmelix.szbkj.listener;

public interface OnSubjectChangeListener {
    void onSubjectChange(int subjectPosition);
}
