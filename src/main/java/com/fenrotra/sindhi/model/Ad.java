/*
 * Read-only holder for an ad's id and URL from the ad server.
 */
package com.fenrotra.sindhi.model;

public class Ad {
    private String adid;
    private String url;

    public String getAdid() {
        return adid;
    }

    public String getUrl() {
        return url;
    }
}
