/*
 * Fetches the current user's notification video from the API and posts its title as a
 * notification. Each intent first creates the channel, then goes foreground with a placeholder
 * notification, then calls the server synchronously. A network failure or an empty body ends the
 * work without posting anything.
 */
package com.fenrotra.sindhi.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import com.fenrotra.sindhi.model.Video;
import com.fenrotra.sindhi.service.ApiClient;
import com.fenrotra.sindhi.util.Util;

import java.io.IOException;

public class MyNewIntentService extends IntentService {

    private static final String CHANNEL_ID = "videos";
    private static final int NOTIFICATION_ID = 1;

    public MyNewIntentService() {
        super("MyNewIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Videos",
                NotificationManager.IMPORTANCE_DEFAULT));
        // The foreground id is 2, so the video notification posted under id 1 shows up separately
        // instead of replacing this placeholder.
        startForeground(NOTIFICATION_ID + 1, new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play).build());
        Video video;
        try {
            // A blocking execute() is acceptable here because onHandleIntent runs on a worker
            // thread, not the main thread.
            video = ApiClient.getApiService(Util.BASE_URL)
                    .getNotificationVideo(Util.getUserId(this)).execute().body();
        } catch (IOException e) {
            return;
        }
        if (video == null) return;

        manager.notify(NOTIFICATION_ID, new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentText(video.getTitle())
                .build());
    }
}
