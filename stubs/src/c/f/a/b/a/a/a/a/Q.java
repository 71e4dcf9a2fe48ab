// Stand-in for the image filter library's sharpen filter Q: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class Q extends A {
    public float k;
    public int l;
}
