// Stand-in for GPUImage 1.4's GPUImageExposureFilter (exposure: k, its location l): keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class u extends A {
    public float k;
    public int l;
}
