/*
 * Shared constants and static helpers: server URLs, font file names, preference keys, font
 * loading, and small read and write wrappers around one private SharedPreferences file. The
 * app-open counter and the rated flag feed shouldShowRateDialog. Each helper opens the preferences
 * file again from the passed Context rather than keeping a cached instance.
 */
package com.fenrotra.sindhi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.fenrotra.sindhi.R;

import static android.content.Context.MODE_PRIVATE;

public class Util {

   /**
    * Holds the same text as ApiService.name, but as a separate literal; changing one does not
    * change the other.
    */
   public static final String DB_NAME = "deep_sindhi_songs";
    public static final String BASE_URL = "http://videoapi.example/appapi/";

    /**
     * A separate base URL, matching the ad endpoints that send no dbname.
     */
    public static final String BASE_URL_FOR_AD = "http://videoapi.example/adstack/";
    public static final String CATEGORY_URL = "http://videoapi.example/";

    public static final String MUKTAVANI_MEDIUM = "MuktaVaani-Medium.ttf";
    public static final String MUKTAVANI_BOLD = "MuktaVaani-Bold.ttf";
    public static final String MUKTAVANI_SEMIBOLD = "MuktaVaani-SemiBold.ttf";
    public static final String ADS_VISIBILITY = "adsVisibility";

    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String USER_ID = "userid";

    public static final String APP_OPEN_COUNT = "appOpencount";
    public static final String YOUTUBE_API_KEY = "youtubeApi";
    public static final String IS_APP_RATED = "isAppRated";
    public static final String VIDEO_SHARE_COUNT = "videoShare";
    public static final String VIDEO_FB_SHARE_COUNT = "videoFbShare";

    /**
     * Builds a new Typeface from assets/fonts on every call; Android throws a RuntimeException if
     * the named file is missing.
     */
    public static Typeface getTypeface(Context context, String typefaceName){
        return Typeface.createFromAsset(context.getAssets(),
                "fonts/"+
                        typefaceName);
    }

    public static void saveUserId(Context context, String userId) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS,MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(USER_ID,userId);
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        editor.apply();
    }

    public static String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS,MODE_PRIVATE);
        // Returns an empty string when no id has been saved yet.
        return prefs.getString(USER_ID,"");
    }

    public static int getAppOpenCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS,MODE_PRIVATE);
        // With no stored value this reports 1, although nothing has been written yet.
        return prefs.getInt(APP_OPEN_COUNT,1);
    }

    public static void updateAppOpenCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS,MODE_PRIVATE);
        // The default here is 0, unlike the 1 used by the getters, so the first update stores 1.
        // The count reads 1 before and after that first update, and the next update stores 2.
        int appOpenCount = prefs.getInt(APP_OPEN_COUNT,0);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(APP_OPEN_COUNT,appOpenCount+1);
        editor.apply();
    }

    public static String getYoutubeApiKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS,MODE_PRIVATE);
        // When no key has been saved, the value falls back to a string resource.
        return prefs.getString(YOUTUBE_API_KEY,context.getResources().getString(R.string.devname));
    }

    public static void saveYoutubeApiKey(Context context, String apiKey) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS,MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(YOUTUBE_API_KEY,apiKey);
        editor.apply();
    }

    public static boolean shouldShowRateDialog(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS,MODE_PRIVATE);
        boolean isAppRated =  prefs.getBoolean(IS_APP_RATED,false);
        if(isAppRated) return false;

        // Ask for a rating on every third app open
        int appOpenCount = prefs.getInt(APP_OPEN_COUNT,1);
        // A stored count of 3 or 6 gives true and 4 gives false; with no stored count the default
        // of 1 gives false.
        return appOpenCount % 3 == 0;
    }

    public static void saveAppRatedToTrue(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS,MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(IS_APP_RATED,true);
        editor.apply();
    }

    public static boolean getAppRated(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS,MODE_PRIVATE);
        // Reads the same flag that shouldShowRateDialog checks first.
        return prefs.getBoolean(IS_APP_RATED,false);
    }

}
