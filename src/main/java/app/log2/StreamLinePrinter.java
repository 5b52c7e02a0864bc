/*
 * Writes each line to a PrintStream or PrintWriter held as a plain Object, picking the cast by the
 * kind tag fixed at construction.
 */
package app.log2;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamLinePrinter extends LinePrinter {

    public final int kind;
    public final Object sink;

    // kind 0: sink is a PrintStream, otherwise a PrintWriter
    public StreamLinePrinter(Object sink, int kind) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final void writeLine(String s) {
        // Any kind other than 0 takes the PrintWriter cast; a sink of the other type throws
        // ClassCastException.
        switch(kind) {
            case 0:
                ((PrintStream)sink).println((Object) s);
                return;
            default:
                ((PrintWriter)sink).println((Object) s);
                return;
        }
    }

}
