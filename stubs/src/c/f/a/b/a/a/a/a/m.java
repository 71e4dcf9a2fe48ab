// Stand-in for the image filter library's saturation filter m: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class m extends A {
    public float k;
    public int l;
}
