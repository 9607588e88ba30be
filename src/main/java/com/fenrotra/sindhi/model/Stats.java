/*
 * Read-only holder of four integer counts, exposed only through getters, with no setters or
 * constructor declared to assign them.
 */
package com.fenrotra.sindhi.model;

public class Stats {
    private int total;
    private int trending;
    private int favourite;
    private int history;

    public int getTotal() {
        return total;
    }

    public int getTrending() {
        return trending;
    }

    public int getFavourite() {
        return favourite;
    }

    public int getHistory() {
        return history;
    }
}
