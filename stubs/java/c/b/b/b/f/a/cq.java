// Stand-in for the ads SDK's internal ad request (shrunk name): a plain value object.
package c.b.b.b.f.a;

public class cq {
    public cq(bq builder) {
    }
}
