package com.fenrotra.sindhi.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.fenrotra.sindhi.util.Util;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private List<Notification> receive() {
        app.sendBroadcast(new Intent(app, MyReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyNewIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(MyNewIntentService.class, started).create().handleIntent();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void broadcastPostsTheServersVideo() {
        Util.saveUserId(app, "notified");
        assertEquals("Desert Kafi", receive().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void nothingIsPostedWithoutAUserId() {
        assertTrue(receive().isEmpty());
    }
}
