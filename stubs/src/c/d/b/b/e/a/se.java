// Stand-in for the ad SDK's internal mediation adapter: no content.
package c.d.b.b.e.a;

public class se {
}
