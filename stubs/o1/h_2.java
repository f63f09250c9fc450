// Stand-in for a shrunk name of outside code (o1.h_2): a saved-state holder whose provider D writes into a Bundle.
package o1;

public class h_2 {
    public Provider D;

    public h_2(Provider provider) {
        this.D = provider;
    }

    public interface Provider {
        void b(android.os.Bundle bundle);
    }
}
