// Stand-in for the ads SDK's AdSize (shrunk name): a width and height in dp; no ad service is reached.
package c.b.b.b.a;

public class g_2 {
    private final int width;
    private final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
