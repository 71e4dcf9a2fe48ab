// Stand-in for the image filter library's blur filter T: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class T extends A {
    public float m;
    public int n;
}
