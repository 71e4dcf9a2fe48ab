// Stand-in for GPUImage 1.4's GPUImageFilter (a(int, float) is setFloat): no renderer, it keeps the values given to it.
package c.f.a.b.a.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class A {
    /**
     * The values given to a(int, float), by uniform location.
     */
    public Map<Integer, Float> floats = new HashMap<>();

    /**
     * Sets the float uniform at location to value.
     */
    public void a(int location, float value) {
        floats.put(location, value);
    }
}
