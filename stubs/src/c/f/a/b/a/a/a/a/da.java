// Stand-in for GPUImage 1.4's GPUImageSepiaFilter (intensity: m, its location n): keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class da extends A {
    public float m;
    public int n;
}
