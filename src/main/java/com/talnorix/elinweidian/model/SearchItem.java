/*
 * Holds one saved order search text in content, with a getter and setter and no other logic.
 */
package com.talnorix.elinweidian.model;

/**
 * One saved order search text.
 */
public class SearchItem {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
