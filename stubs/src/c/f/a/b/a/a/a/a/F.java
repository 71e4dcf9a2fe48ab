// Stand-in for GPUImage 1.4's GPUImageHighlightShadowFilter (highlights: k, l; shadows: m, n): keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class F extends A {
    public float m;
    public int n;
    public float k;
    public int l;
}
