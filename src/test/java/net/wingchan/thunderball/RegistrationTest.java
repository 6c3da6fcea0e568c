/*
 * Checks that setting up the messaging service stores its token in AppPrefs, and that the server
 * appends a record with that token, the locale and the install id to its registrations file.
 */
package net.wingchan.thunderball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.analysis.AppPrefs;

public class RegistrationTest extends AppTestCase {
    @Test
    public void theServiceRegistersTheTokenItIsHanded() throws Exception {
        // The file's length before the test marks where this run's record begins; the substring
        // below reads only what was added after it.
        long before = TestServer.REGISTRATIONS.length();
        FCMMessagingService service = Robolectric.setupService(FCMMessagingService.class);
        assertEquals(service.registrationId, AppPrefs.getInstance().getTokenId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // After two seconds of looper time, waits in real time up to 100 × 100 ms, ten seconds,
        // for the file to grow.
        for (int i = 0; i < 100 && TestServer.REGISTRATIONS.length() == before; i++) {
            Thread.sleep(100);
        }
        String record = new String(Files.readAllBytes(TestServer.REGISTRATIONS.toPath()), "UTF-8").substring((int) before);
        assertTrue(record, record.contains("regid=" + service.registrationId + " lang=en_US user="
                + MyApp.instance.getInstallId()));
    }
}
