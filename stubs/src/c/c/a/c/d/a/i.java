// Stand-in for the image loader's picture transformation c.c.a.c.d.a.i: a marker, not applied.
package c.c.a.c.d.a;

public class i {
}
