// Stand-in for the ads SDK (not rebuilt here): the full-screen content callback.
package l2;

public class l_2 {
    // Dismissed.
    public void b() {}

    // Failed to show.
    public void c(a_2 adError) {}

    // Impression.
    public void d() {}

    // Shown.
    public void e() {}
}
