// Stand-in for the image loader's sizing option c.c.a.c.d.a.l: a marker with the one option used.
package c.c.a.c.d.a;

public class l {
    public static final l c_4 = new l();
}
