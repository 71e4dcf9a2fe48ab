// Stand-in for GPUImage 1.4's GPUImageDissolveBlendFilter (mix: p, its location q): keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class q extends A {
    public float p;
    public int q;
}
