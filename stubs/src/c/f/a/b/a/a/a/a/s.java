// Stand-in for GPUImage 1.4's GPUImageEmbossFilter (b(float) is setIntensity): keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class s extends A {
    public float value;

    /**
     * Sets the emboss intensity.
     */
    public void b(float value) {
        this.value = value;
    }
}
