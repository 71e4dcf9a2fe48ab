// Stand-in for the image filter library's tilt filter ea: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class ea extends A {
    public float value;

    /**
     * Sets the tilt.
     */
    public void a(float value) {
        this.value = value;
    }
}
