/*
 * Retrofit interface declaring the app's HTTP GET endpoints, each returning a Call that the caller
 * must execute or enqueue to send the request. Most paths carry a fixed dbname query built from
 * the constant below, and each annotated parameter becomes one more query pair. Video-list
 * endpoints take an offset for paging and sometimes a filter string. The three ad endpoints carry
 * no dbname and use uid instead of userid, so they are presumably meant for a Retrofit instance
 * with a different base URL. Responses are converted into model types or plain strings by whatever
 * converters the Retrofit builder adds.
 */
package com.fenrotra.sindhi.service;

import com.fenrotra.sindhi.model.Ad;
import com.fenrotra.sindhi.model.Category;
import com.fenrotra.sindhi.model.Comment;
import com.fenrotra.sindhi.model.Favourite;
import com.fenrotra.sindhi.model.Setting;
import com.fenrotra.sindhi.model.SubCategory;
import com.fenrotra.sindhi.model.Video;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final; because this is a compile-time
     * constant, it can be concatenated inside the annotation values below.
     */
    final String name = "deep_sindhi_songs";

    @GET("getTrendingVideos.php?dbname="+name)
    Call<ArrayList<Video>> getTrendingVideos(@Query("offset") int offset,
                                             @Query("filter") String filter);

    @GET("getHomeVideos.php?dbname="+name)
    Call<ArrayList<Video>> getHomeVideos(@Query("userid") String userId,@Query("offset") int offset,
                                         @Query("filter") String filter);


    @GET("getLatestVideos.php?dbname="+name)
    Call<ArrayList<Video>> getLatestVideos(@Query("offset") int offset,
                                           @Query("filter") String filter);


    @GET("getHDVideos.php?dbname="+name)
    Call<ArrayList<Video>> getHDVideos(@Query("offset") int offset);


    /**
     * Unlike the other listings, search also sends userid, so results can depend on the caller.
     */
    @GET("getSearchVideos.php?dbname="+name)
    Call<ArrayList<Video>> getSearchVideos(@Query("userid") String userId,
                                           @Query("keyword") String keyword,
                                           @Query("offset") int offset);


    @GET("getCategories.php?dbname="+name)
    Call<ArrayList<Category>> getCategories();


    @GET("getSubcategories.php?dbname="+name)
    Call<ArrayList<SubCategory>> getSubcategories();

    /**
     * The package parameter sends the app's package name alongside the user id.
     */
    @GET("getFavouriteVideos2.php?dbname="+name)
    Call<ArrayList<Video>> getFavouriteVideos(@Query("userid") String userId,
                                              @Query("package") String pkgName);

    @GET("getHistoryVideos2.php?dbname="+name)
    Call<ArrayList<Video>> getHistoryVideos(@Query("userid") String userId,
                                            @Query("offset") int offset,
                                            @Query("package") String pkgName);

    /**
     * Suggestions come back as a single Favourite object rather than a list of videos.
     */
    @GET("getSuggestedVideos2.php?dbname="+name)
    Call<Favourite> getSuggestedVideos(@Query("userid") String userId,
                                       @Query("videoid") String videoId,
                                       @Query("categoryid") int categoryId,
                                       @Query("package") String pkgName);

    @GET("getHomeVideosByCategoryId.php?dbname="+name)
    Call<ArrayList<Video>> getHomeVideosByCategoryId(@Query("offset") int offset,
                                                     @Query("categoryid") int categoryId,
                                                     @Query("filter") String filter);

    @GET("getHomeVideosBySubCategoryId.php?dbname="+name)
    Call<ArrayList<Video>> getHomeVideosBySubCategoryId(@Query("offset") int offset,
                                                        @Query("subcategoryid") int subCategoryId,
                                                        @Query("filter") String filter);

    /**
     * Rating and review text go in the query string; Retrofit URL-encodes them, so spaces and
     * symbols in the review are safe to send.
     */
    @GET("saveReview.php?dbname="+name)
    Call<String> saveReview(@Query("userid") String userId,
                            @Query("rating") float rating,
                            @Query("review") String reason);

    @GET("getComments.php?dbname="+name)
    Call<ArrayList<Comment>> getComments(@Query("userid") String userId,
                                         @Query("videoid") String videoId);



    /**
     * The catid parameter takes one string holding category and subcategory ids separated by
     * commas.
     */
    @GET("insertUserVideo.php?dbname="+name)
    Call<String> insertUserVideo(@Query("userid") String userId,
                                 @Query("videoid") String videoId,
                                 @Query("catid") String csvOfCatidAndSubcatIds);

    /**
     * The server returns a user id for the given token, which is sent under the name deviceid.
     */
    @GET("getUserId.php?dbname="+name)
    Call<String> getUserId(@Query("deviceid") String fcmToken);

    /**
     * The count sent is how many times the app has been opened, as kept by Util.
     */
    @GET("getSettings.php?dbname="+name)
    Call<Setting> getSettings(@Query("userid") String userId, @Query("count") int serialNoOfAppOpen);


    @GET("updateVideoError.php?dbname="+name)
    Call<String> updateVideoError(@Query("reason") String desc,
                                  @Query("videoid") String videoId,
                                  @Query("userid") String userId);


    @GET("updateOnServerThatUserMadeAdFree.php?dbname="+name)
    Call<String> updateOnServerThatUserMadeAdFree(@Query("userid") String userId);

    /**
     * Returns a Favourite object, not a plain string, so the caller can read the server's result.
     */
    @GET("setFavouriteVideo2.php?dbname="+name)
    Call<Favourite> setFavouriteVideo(@Query("userid") String userId,
                                      @Query("videoid") String videoId,
                                      @Query("package") String pkgName);

    @GET("addComment.php?dbname="+name)
    Call<String> addComment(@Query("userid") String userId,
                            @Query("comment") String comment,
                            @Query("videoid") String videoId);

    /**
     * Both this and the next two ad calls omit dbname and use uid as the user key.
     */
    @GET("getAdsForVideoApp.php")
    Call<Ad> getAds(@Query("uid") String userId,
                    @Query("package") String pkgName);

    /**
     * A raw ResponseBody is returned unparsed; the caller should close it once done.
     */
    @GET("updateAdsSeen.php")
    Call<ResponseBody> updateAdsSeen(@Query("uid") String uId,
                                     @Query("package") String pkgName,
                                     @Query("adid") String adId);

    @GET("updateBackAdsSeen.php")
    Call<ResponseBody> updateBackAdsSeen(@Query("uid") String uId,
                                     @Query("package") String pkgName,
                                     @Query("adid") String adId);

    /**
     * Returns a single Video for the given user.
     */
    @GET("getNotificationVideo.php?dbname="+name)
    Call<Video> getNotificationVideo(@Query("userid") String userId);


}
