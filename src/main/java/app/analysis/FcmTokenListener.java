package app.analysis;

import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import net.wingchan.thunderball.FCMMessagingService;

public final class FcmTokenListener implements OnCompleteListener {
    public final FCMMessagingService service;

    public FcmTokenListener(final FCMMessagingService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(final Task task) {
        // Only when the task succeeded does FcmDelayedTask run, 2000 ms later, on the current
        // thread's looper.
        if (task.isSuccessful()) {
            FcmDelayedTask delayedTask = new FcmDelayedTask(service);
            new Handler().postDelayed(delayedTask, 2000L);
        }
    }
}
