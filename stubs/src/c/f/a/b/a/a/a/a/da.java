// Stand-in for the image filter library's fade filter da: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class da extends A {
    public float m;
    public int n;
}
