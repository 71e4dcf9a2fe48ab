// Stand-in for GPUImage 1.4's GPUImage3x3TextureSamplingFilter (a(float) is setLineSize): keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class d_2 extends A {
    public float value;

    /**
     * Sets the line size.
     */
    public void a(float value) {
        this.value = value;
    }
}
