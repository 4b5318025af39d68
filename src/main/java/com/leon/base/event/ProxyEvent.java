/*
 * Immutable request to open a web page, carrying the url and title that UserAgreeDialog forwards
 * as WebActivity extras.
 */
package com.leon.base.event;

/**
 * 打开网页
 */
public class ProxyEvent {
    private final String url;
    private final String title;

    public ProxyEvent(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
