/*
 * Launches the results server as a separate java process run from a single source file, once per
 * JVM, and returns only when it accepts connections.
 */
package net.wingchan.thunderball;

import java.io.File;
import java.net.Socket;

/** Starts the stand-in results server (stubs/server) in its own JVM, once per test JVM. */
public final class TestServer {
    public static final File DIR = new File(System.getProperty("server.dir", "target/server"));
    public static final File REGISTRATIONS = new File(DIR, "registrations.txt");
    /**
     * Non-null once launched. The synchronized check in start on this field keeps repeated or
     * concurrent calls from launching a second server.
     */
    private static Process process;

    public static synchronized void start() throws Exception {
        if (process != null) {
            return;
        }
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/ResultsServer.java", new File(DIR, "server.p12").getPath(), "changeit",
                "stubs/server/draws.csv", REGISTRATIONS.getPath())
                .redirectErrorStream(true).redirectOutput(new File(DIR, "server.log")).start();
        // Destroys the child process when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls port 443 on the loopback address up to 300 times, 100 ms apart, about 30 seconds.
        // The first successful connect returns; otherwise the error names the server's log.
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the stand-in server did not start: see " + DIR + "/server.log");
    }
}
