// Stand-in for GPUImage 1.4's GPUImageWhiteBalanceFilter (a(float) is setTemperature): keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class na extends A {
    public float value;

    /**
     * Sets the temperature in kelvin.
     */
    public void a(float value) {
        this.value = value;
    }
}
