// Stand-in for the image filter library's vibrance filter F: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class F extends A {
    public float m;
    public int n;
    public float k;
    public int l;
}
