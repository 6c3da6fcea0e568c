// Stand-in for the ads SDK's internal loader settings (shrunk name): what io collected, all null when
// built directly (the fallback).
package c.b.b.b.f.a;

public class pq {
    public d50 a;
}
