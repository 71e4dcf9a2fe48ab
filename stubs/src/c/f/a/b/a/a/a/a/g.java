// Stand-in for the image filter library's shadow filter g: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class g extends A {
    public float k;
    public int l;
}
