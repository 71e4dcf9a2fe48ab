// Stand-in for GPUImage 1.4's GPUImageVignetteFilter (vignette start: q, its location r): keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class ma extends A {
    public float q;
    public int r;
}
