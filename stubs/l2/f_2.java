// Stand-in for the ads SDK (not rebuilt here): an ad request.
package l2;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
