/*
 * Integration tests that call each ApiService endpoint on the servers at Util.BASE_URL and
 * Util.BASE_URL_FOR_AD and check them against known fixture data. Per-user state such as
 * favourites, history, comments, ad-free status and seen ads is kept apart by a fresh user name.
 */
package com.fenrotra.sindhi.service;

import static org.junit.Assert.*;

import com.fenrotra.sindhi.model.*;
import com.fenrotra.sindhi.util.Util;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private static final String PKG = "com.fenrotra.sindhi";
    private final ApiService api = ApiClient.getApiService(Util.BASE_URL);
    private final ApiService ads = ApiClient.getApiService(Util.BASE_URL_FOR_AD);
    /**
     * JUnit builds a new instance for each test, so nanoTime gives every test its own user, whose
     * server-side state starts empty.
     */
    private final String user = "user" + System.nanoTime();

    /**
     * Runs the call synchronously; body() is null for a non-2xx response, which the later asserts
     * or titles() then trip over.
     */
    private static <T> T body(Call<T> call) throws IOException {
        return call.execute().body();
    }

    private static List<String> titles(List<Video> videos) {
        return videos.stream().map(Video::getTitle).collect(Collectors.toList());
    }

    @Test
    public void videoListsAndSearch() throws IOException {
        // Each list assertion pins both the titles and their order in the fixture data.
        assertEquals(List.of("Desert Kafi", "River Song"), titles(body(api.getTrendingVideos(0, ""))));
        assertEquals(List.of("Night Kafi", "River Song"), titles(body(api.getHomeVideos(user, 1, ""))));
        assertEquals(List.of("Harvest Song", "Night Kafi"), titles(body(api.getLatestVideos(0, ""))));
        assertEquals(List.of("River Song", "Desert Kafi"), titles(body(api.getHDVideos(1))));
        // The uppercase query still matches Desert Kafi, so the search must ignore case.
        assertEquals(List.of("Desert Kafi"), titles(body(api.getSearchVideos(user, "DESERT", 0))));
        Video video = body(api.getHomeVideosByCategoryId(0, 2, "")).get(0);
        assertEquals("v4", video.getVideoid());
        assertEquals(2, video.getCategoryid());
        assertEquals(List.of("Wedding Song"), titles(body(api.getHomeVideosBySubCategoryId(2, 11, ""))));
    }

    @Test
    public void categoriesAndSubcategories() throws IOException {
        Category category = body(api.getCategories()).get(1);
        assertEquals(2, category.getId());
        assertEquals("Sufi", category.getName());
        SubCategory sub = body(api.getSubcategories()).get(1);
        assertEquals(21, sub.getId());
        assertEquals(2, sub.getCategoryid());
        assertEquals("Kafi", sub.getName());
    }

    @Test
    public void userIdIsKeptPerDevice() throws IOException {
        String userId = body(api.getUserId(user));
        assertEquals(userId, body(api.getUserId(user)));
        assertNotEquals(userId, body(api.getUserId(user + "b")));
    }

    @Test
    public void favouritesHistoryAndSuggestions() throws IOException {
        // setFavouriteVideo toggles: this first call favourites v3, and the later call with the
        // same arguments unfavourites it.
        assertTrue(body(api.setFavouriteVideo(user, "v3", PKG)).isFavourite());
        assertEquals(List.of("River Song"), titles(body(api.getFavouriteVideos(user, PKG))));
        // While v3 is favourited, its suggestions report favourite as true.
        Favourite suggested = body(api.getSuggestedVideos(user, "v3", 1, PKG));
        assertTrue(suggested.isFavourite());
        assertEquals(List.of("Harvest Song", "Wedding Song"), titles(suggested.getVideos()));
        assertFalse(body(api.setFavouriteVideo(user, "v3", PKG)).isFavourite());
        // Plain-text responses such as inserted come back as a String through the scalars
        // converter.
        assertEquals("inserted", body(api.insertUserVideo(user, "v1", "1,11")));
        body(api.insertUserVideo(user, "v2", "2,21"));
        assertEquals(List.of("Wedding Song"), titles(body(api.getHistoryVideos(user, 1, PKG))));
    }

    @Test
    public void commentsReviewAndErrorReport() throws IOException {
        body(api.addComment("other", "first", user));
        // Read back as user, the comment added under the id other appears first.
        List<Comment> comments = body(api.getComments(user, user));
        assertEquals("other", comments.get(0).getUserid());
        assertEquals("first", comments.get(0).getComment());
        assertEquals("saved", body(api.saveReview(user, 4.5f, "good")));
        assertEquals("reported", body(api.updateVideoError("broken", "v1", user)));
    }

    @Test
    public void settingsHideAdsOnceAdFree() throws IOException {
        Setting setting = body(api.getSettings(user, 1));
        assertTrue(setting.isAdsVisibility());
        assertEquals("stub-key", setting.getYoutubeApi());
        body(api.updateOnServerThatUserMadeAdFree(user));
        // After the ad-free update, the settings turn ads off.
        assertFalse(body(api.getSettings(user, 2)).isAdsVisibility());
    }

    @Test
    public void adsAreServedUntilSeen() throws IOException {
        // These calls return a raw response body, which must be closed to release its connection.
        body(ads.updateAdsSeen(user, PKG, "a1")).close();
        Ad ad = body(ads.getAds(user, PKG));
        assertEquals("a2", ad.getAdid());
        assertEquals("http://ads.example/2", ad.getUrl());
        body(ads.updateBackAdsSeen(user, PKG, "a2")).close();
        // After both ad updates, no ad is served and the body is null.
        assertNull(body(ads.getAds(user, PKG)));
    }
}
