// Stand-in for the image filter library's hue filter H: keeps the values given to it.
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
