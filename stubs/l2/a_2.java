// Stand-in for the ads SDK (not rebuilt here): an ad error.
package l2;

public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
