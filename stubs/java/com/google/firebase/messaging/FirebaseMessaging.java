// Stand-in for the push messaging entry point: getToken() is a finished task with the token the
// service stand-in handed out, failed while there is none. No push service is reached.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    public static String token;
    public static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task getToken() {
        return new Task(token != null, token);
    }
}
