/*
 * Read-only comment: the id of the user who wrote it and the comment text.
 */
package com.fenrotra.sindhi.model;

public class Comment {
    private String userid;
    private String comment;

    public String getUserid() {
        return userid;
    }

    public String getComment() {
        return comment;
    }
}
