package app.analysis;

import net.wingchan.thunderball.FCMMessagingService;

/**
 * Registers the device once the token has been handed over.
 */
public final class FcmDelayedTask implements Runnable {
    public final FCMMessagingService service;

    public FcmDelayedTask(final FCMMessagingService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        new DeviceRegistrar(service).run();
    }
}
