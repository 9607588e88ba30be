/*
 * Read-only video record: its id, its title and the id of the category it belongs to.
 */
package com.fenrotra.sindhi.model;

public class Video {
    private String videoid;
    private String title;
    private int categoryid;

    public String getVideoid() {
        return videoid;
    }

    public String getTitle() {
        return title;
    }

    public int getCategoryid() {
        return categoryid;
    }
}
