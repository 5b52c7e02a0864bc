/*
 * Base for sinks that take one text line per writeLine call.
 */
package app.log2;

public abstract class LinePrinter {

    public LinePrinter() {}

    public abstract void writeLine(String s);

}
