// Stand-in for the image filter library's contrast filter C: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class C extends A {
    public float k;
    public int l;
}
