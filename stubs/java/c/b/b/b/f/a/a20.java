// Stand-in for the ads SDK's internal adapter creator (shrunk name): an empty marker.
package c.b.b.b.f.a;

public class a20 {
}
