package app.analysis;

import android.os.Handler;

import net.wingchan.thunderball.FCMMessagingService;

public final class FcmTokenListener implements c.b.b.b.i.d_2 {
    public final FCMMessagingService service;

    public FcmTokenListener(final FCMMessagingService service) {
        this.service = service;
    }

    @Override
    public final void a(final c.b.b.b.i.i_2 task) {
        // Only when n() holds does FcmDelayedTask run, 2000 ms later, on the current thread's
        // looper.
        if (task.n()) {
            FcmDelayedTask delayedTask = new FcmDelayedTask(service);
            new Handler().postDelayed(delayedTask, 2000L);
        }
    }
}
