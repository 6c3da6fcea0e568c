/*
 * Sends one GET request to a registration URL it is given and logs the outcome. The caller builds
 * the full URL, query included. The task reads at most the first line of the answer and turns
 * every failure into a log entry, so nothing is thrown to the thread that runs it.
 */
package app.analysis;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.wingchan.thunderball.FCMMessagingService;

/**
 * Sends the registration request built by DeviceRegistrar and logs the answer.
 */
public final class RegistrationTask implements Runnable {
    public static final String TAG = RegistrationTask.class.getName();
    public final FCMMessagingService service;
    public final String url;

    public RegistrationTask(final FCMMessagingService service, final String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // getResponseCode() is what actually sends the request; the status is read before the
            // body so it can be logged even when the body is empty.
            int status = connection.getResponseCode();
            // For statuses of 400 and above, HttpURLConnection's getInputStream() throws, so those
            // answers end in the catch below and their status is not logged.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                Log.i(TAG, "Registration " + status + ": " + reader.readLine());
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL, an unreachable host or a failed read, is only
            // logged.
            Log.e(TAG, "Registration: " + e);
        }
    }
}
