// Stand-in for the tasks library's OnCompleteListener (shrunk name c.b.b.b.i.d_2).
package c.b.b.b.i;

public interface d_2 {
    void a(i_2 task);
}
