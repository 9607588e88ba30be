/*
 * Robolectric tests for the broadcast-to-notification path: a broadcast to MyReceiver must start
 * MyNewIntentService, which then posts the server's video under notification id 1.
 */
package com.fenrotra.sindhi.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.fenrotra.sindhi.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles the main looper so the receiver runs, then runs the started intent synchronously and
     * checks that the foreground id is 2. Returns notification 1, or null if none was posted.
     */
    private Notification receive() {
        app.sendBroadcast(new Intent(app, MyReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyNewIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals(2, shadowOf(Robolectric.buildIntentService(MyNewIntentService.class, started)
                .create().handleIntent().get()).getLastForegroundNotificationId());
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    }

    @Test
    public void broadcastPostsTheServersVideo() {
        Util.saveUserId(app, "notified");
        assertEquals("Desert Kafi", receive().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void nothingIsPostedWithoutAUserId() {
        // No user id was saved, so this relies on the service returning early when no video comes
        // back.
        assertNull(receive());
    }
}
