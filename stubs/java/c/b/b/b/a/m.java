// Stand-in for the ads SDK's LoadAdError (shrunk name): a plain value object; no ad service is reached.
package c.b.b.b.a;

public class m {
}
