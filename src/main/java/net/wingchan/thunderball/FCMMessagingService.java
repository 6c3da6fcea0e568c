package net.wingchan.thunderball;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import app.analysis.AppPrefs;
import app.analysis.FcmTokenListener;

/**
 * Keeps the push token it is handed and registers the device with it once the token task is done.
 */
public class FCMMessagingService extends FirebaseMessagingService {
    public String registrationId;

    @Override
    public void onNewToken(String token) {
        registrationId = token;
        AppPrefs.getInstance().setTokenId(token);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this));
    }
}
