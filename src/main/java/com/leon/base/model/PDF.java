/*
 * Read-only name and url pair for a PDF paper; there are no setters.
 */
package com.leon.base.model;

/**
 * PDF试卷
 */
public class PDF {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
