// Stand-in for the ads SDK (not rebuilt here): an error that kept an ad from loading.
package l2;

public class m_2 extends a_2 {
    public m_2(String message) {
        super(message);
    }
}
