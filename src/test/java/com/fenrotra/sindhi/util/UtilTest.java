/*
 * Robolectric tests for Util's preference-backed helpers and for font loading. Each test gets a
 * fresh application, so stored values start empty.
 */
package com.fenrotra.sindhi.util;

import static org.junit.Assert.*;

import android.content.Context;

import com.fenrotra.sindhi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedUserIdIsReadBack() {
        Util.saveUserId(context, "u7");
        assertEquals("u7", Util.getUserId(context));
    }

    @Test
    public void ratePromptComesEveryThirdOpenUntilRated() {
        // Opens 1 to 6 give false, false, true, false, false, true, so the prompt fires when the
        // count is 3 or 6.
        boolean[] shown = new boolean[6];
        for (int i = 0; i < shown.length; i++) {
            Util.updateAppOpenCount(context);
            shown[i] = Util.shouldShowRateDialog(context);
        }
        assertEquals(6, Util.getAppOpenCount(context));
        assertArrayEquals(new boolean[]{false, false, true, false, false, true}, shown);
        // Marking the app rated stops the prompt, even though the count of 6 is a multiple of
        // three.
        Util.saveAppRatedToTrue(context);
        assertFalse(Util.shouldShowRateDialog(context));
    }

    @Test
    public void youtubeKeyIsDevnameUntilOneIsSaved() {
        // With no saved key, the default is the devname string resource.
        assertEquals(context.getString(R.string.devname), Util.getYoutubeApiKey(context));
        Util.saveYoutubeApiKey(context, "key");
        assertEquals("key", Util.getYoutubeApiKey(context));
    }

    @Test
    public void fontsLoadFromAssets() {
        for (String font : new String[]{Util.MUKTAVANI_MEDIUM, Util.MUKTAVANI_BOLD, Util.MUKTAVANI_SEMIBOLD}) {
            assertNotNull(Util.getTypeface(context, font));
        }
    }
}
