// Stand-in for the image filter library's pixelate filter U: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class U extends A {
    public int k;
    public int l;
}
