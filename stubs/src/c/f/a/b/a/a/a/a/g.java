// Stand-in for GPUImage 1.4's GPUImageBrightnessFilter (brightness: k, its location l): keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class g extends A {
    public float k;
    public int l;
}
