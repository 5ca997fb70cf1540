// Stand-in for the ads SDK (not rebuilt here): the listener told when initialisation is done.
package r2;

public interface c_2 {
    void a(b_2 status);
}
