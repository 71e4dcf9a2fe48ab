// Stand-in for GPUImage 1.4's GPUImageSobelEdgeDetection (a filter group, k its filters): keeps the filters it runs in turn.
package c.f.a.b.a.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class fa extends A {
    /**
     * The filters of the group, in the order they run.
     */
    public List<A> k = new ArrayList<>();
}
