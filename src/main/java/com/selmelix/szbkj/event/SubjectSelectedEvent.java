/*
 * Immutable event carrying the id of the subject that was chosen, for any subscriber to react to.
 */
package com.selmelix.szbkj.event;

/**
 * 科目选中
 */
public class SubjectSelectedEvent {
    private final String subjectId;

    public SubjectSelectedEvent(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectId() {
        return subjectId;
    }
}
