// Stand-in for the image filter library's vignette filter ba: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class ba extends A {
    public float k;
    public int l;
}
