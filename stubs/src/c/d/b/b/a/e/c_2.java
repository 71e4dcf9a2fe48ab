// Stand-in for the ad SDK's OnInitializationCompleteListener.
package c.d.b.b.a.e;

public interface c_2 {
    void a(b_2 initializationStatus);
}
