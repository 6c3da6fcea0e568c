package app.analysis;

public final class AdLoadTask implements Runnable {
    public final HotCoolFragment latestAdHolder;

    public AdLoadTask(final HotCoolFragment latestAdHolder) {
        this.latestAdHolder = latestAdHolder;
    }

    @Override
    public final void run() {
        final HotCoolFragment localHolder = latestAdHolder;
        // Does nothing once the holder's activity is null. Otherwise adView is left alone in the
        // container, and its size comes from app before b() is called with a fresh request.
        if (localHolder.activity != null) {
            localHolder.adContainer.removeAllViews();
            localHolder.adContainer.addView(localHolder.adView);
            localHolder.adContainer.removeAllViews();

            localHolder.adContainer.addView(localHolder.adView);
            final c.b.b.b.a.f_2.a_2 builder = new c.b.b.b.a.f_2.a_2();
            final c.b.b.b.a.f_2 adRequest = new c.b.b.b.a.f_2(builder);
            final c.b.b.b.a.g_2 adSize = localHolder.app.getAdSize();
            localHolder.adView.setAdSize(adSize);
            localHolder.adView.b(adRequest);
        }
    }
}
