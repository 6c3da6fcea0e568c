// Stand-in for the tasks library's Task: an already finished task that
// tells its listeners on the main thread. Not the library's code.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task {
    public final boolean successful;

    public Task(boolean successful, Object result) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
