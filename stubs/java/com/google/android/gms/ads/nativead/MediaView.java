// Stand-in for the ads SDK's MediaView: a plain FrameLayout that remembers its media content; no
// media is played.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.b.b.b.f.a.lq;

public class MediaView extends FrameLayout {
    private lq mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public lq getMediaContent() {
        return mediaContent;
    }

    public void setMediaContent(lq content) {
        mediaContent = content;
    }
}
