// Stand-in for the ads SDK's internal native ad options (shrunk name): options the stand-in does not use.
package c.b.b.b.f.a;

public class zt {
    public zt(int version, boolean returnUrlsForImages, int imageOrientation, boolean multipleImages,
            int adChoicesPlacement, dr videoOptions, boolean customMuteThis, int mediaAspectRatio) {
    }
}
