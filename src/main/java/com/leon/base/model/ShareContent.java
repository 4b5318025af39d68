/*
 * Shared stem text attached to a type 6 topic; the id has a setter but no getter.
 */
package com.leon.base.model;

/**
 * 共享题干
 */
public class ShareContent {
    private String id;
    private String content;

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
