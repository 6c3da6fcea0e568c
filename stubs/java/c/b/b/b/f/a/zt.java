// Stand-in for the ads SDK's internal native ad options (shrunk name): a plain value object.
package c.b.b.b.f.a;

public class zt {
    public final int a;
    public final boolean b;
    public final int c;
    public final boolean d;
    public final int e;
    public final dr f;
    public final boolean g;
    public final int h;

    public zt(int version, boolean returnUrlsForImages, int imageOrientation, boolean multipleImages,
            int adChoicesPlacement, dr videoOptions, boolean customMuteThis, int mediaAspectRatio) {
        a = version;
        b = returnUrlsForImages;
        c = imageOrientation;
        d = multipleImages;
        e = adChoicesPlacement;
        f = videoOptions;
        g = customMuteThis;
        h = mediaAspectRatio;
    }
}
