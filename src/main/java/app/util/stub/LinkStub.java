/*
 * A final class whose only method, link, is deprecated and does nothing.
 */
package app.util.stub;

public final class LinkStub {
    @Deprecated
    public void link() {
    }
}
