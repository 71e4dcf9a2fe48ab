// Stand-in for the image filter library's smooth filter s: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class s extends A {
    public float value;

    /**
     * Sets the smoothing.
     */
    public void b(float value) {
        this.value = value;
    }
}
