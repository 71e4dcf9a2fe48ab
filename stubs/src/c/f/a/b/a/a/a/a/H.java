// Stand-in for GPUImage 1.4's GPUImageHueFilter (a(float) is setHue): keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class H extends A {
    public float value;

    /**
     * Sets the hue in degrees.
     */
    public void a(float value) {
        this.value = value;
    }
}
