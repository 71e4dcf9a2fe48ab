// Stand-in for the image filter library's temperature filter u: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class u extends A {
    public float k;
    public int l;
}
