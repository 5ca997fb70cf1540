// Stand-in for the ads SDK (not rebuilt here): the initialisation status.
package r2;

public class b_2 {
}
