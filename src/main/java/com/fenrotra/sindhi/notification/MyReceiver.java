/*
 * Receiver that starts MyNewIntentService as a foreground service on every broadcast it gets,
 * whatever the intent's action or extras.
 */
package com.fenrotra.sindhi.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intentService = new Intent(context,MyNewIntentService.class);
        // Android expects a service started this way to call startForeground soon after it starts.
        context.startForegroundService(intentService);
    }
}
