package app.analysis;

/**
 * Does nothing once the host has no activity. The container is emptied before each addView,
 * because a view can have only one parent.
 */
public final class AdLoadTask2 implements Runnable
{
    public final OddEvenFragment host;

    public AdLoadTask2 (OddEvenFragment host)
    {
        this.host = host;
    }

    @Override
    public final void run()
    {
        if (host.activity != null)
        {
            host.adContainer.removeAllViews();
            host.adContainer.addView(host.adView);
            host.adContainer.removeAllViews();
            host.adContainer.addView(host.adView);
            c.b.b.b.a.f_2.a_2 builder = new c.b.b.b.a.f_2.a_2();
            c.b.b.b.a.f_2 adRequest = new c.b.b.b.a.f_2(builder);
            c.b.b.b.a.g_2 mAdSize = host.app.getAdSize();
            host.adView.setAdSize(mAdSize);
            host.adView.b(adRequest);
        }
    }
}
