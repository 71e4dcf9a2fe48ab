// Stand-in for GPUImage 1.4's GPUImageRGBFilter (red: p, its location q; o: initialized): keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class V extends A {
    public float p;
    public int q;
    /**
     * The filter's own initialized flag: only while it is set does EffectAdjuster push the red value.
     */
    public boolean o;
}
