// Stand-in for the ad SDK's InitializationStatus: no content.
package c.d.b.b.a.e;

public class b_2 {
}
