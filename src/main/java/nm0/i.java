/*
 * Passes both constructor ints unchanged to h_2 and declares the e_2 interface.
 */
package nm0;

public final class i extends h_2 implements e_2 {
    public i(int permits, int skipped) {
        super(permits, skipped);
    }
}
