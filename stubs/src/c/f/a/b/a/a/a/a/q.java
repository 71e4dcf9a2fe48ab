// Stand-in for the image filter library's sepia filter q: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class q extends A {
    public float p;
    public int q;
}
