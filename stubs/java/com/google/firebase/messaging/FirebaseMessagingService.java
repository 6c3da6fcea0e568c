// Stand-in for the push messaging service base. It plays the host: when the service is created it
// hands it a new token, as the push service does on a first start. No push service is reached.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.UUID;

public class FirebaseMessagingService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseMessaging.token = UUID.randomUUID().toString();
        onNewToken(FirebaseMessaging.token);
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
