// Stand-in for the image filter library's grain filter V: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class V extends A {
    public float p;
    public int q;
    /**
     * While this is set, EffectAdjuster pushes the grain value to the filter.
     */
    public boolean o;
}
