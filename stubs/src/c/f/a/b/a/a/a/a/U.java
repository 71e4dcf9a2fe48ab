// Stand-in for GPUImage 1.4's GPUImagePosterizeFilter (colour levels: k, its location l): keeps the values given to it.
package c.f.a.b.a.a.a.a;

public class U extends A {
    public int k;
    public int l;
}
