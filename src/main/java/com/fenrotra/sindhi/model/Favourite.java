/*
 * Result of the favourite and suggestion calls: whether the video is favourited, plus a list of
 * videos.
 */
package com.fenrotra.sindhi.model;

import java.util.ArrayList;

public class Favourite {
    private boolean favourite;
    private ArrayList<Video> videos;

    public boolean isFavourite() {
        return favourite;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }
}
