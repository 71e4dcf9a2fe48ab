// Stand-in for GPUImage 1.4's GPUImageSharpenFilter (a(float) is setSharpness): keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class ea extends A {
    public float value;

    /**
     * Sets the sharpness.
     */
    public void a(float value) {
        this.value = value;
    }
}
