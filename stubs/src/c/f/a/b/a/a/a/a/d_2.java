// Stand-in for the image filter library's strength filter d_2: keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class d_2 extends A {
    public float value;

    /**
     * Sets the strength.
     */
    public void a(float value) {
        this.value = value;
    }
}
