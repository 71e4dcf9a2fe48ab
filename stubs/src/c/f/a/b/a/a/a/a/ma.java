// Stand-in for the image filter library's colour filter ma: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class ma extends A {
    public float q;
    public int r;
}
