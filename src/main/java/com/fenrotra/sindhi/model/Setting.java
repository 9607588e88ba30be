/*
 * Read-only server settings: the YouTube API key and whether ads should show.
 */
package com.fenrotra.sindhi.model;

public class Setting {
    private String youtubeApi;
    private boolean adsVisibility;

    public String getYoutubeApi() {
        return youtubeApi;
    }

    public boolean isAdsVisibility() {
        return adsVisibility;
    }
}
