// Stand-in for the image filter library's glow filter N: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class N extends A {
    public float m;
    public int n;
}
