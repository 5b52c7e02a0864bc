/*
 * Exposes one shared, eagerly created instance each of EmptyMarker and LinkStub.
 */
package app.util.stub;

public final class SingletonHolder {

    public static final EmptyMarker EMPTY_MARKER = new EmptyMarker();
    public static final LinkStub LINK_STUB = new LinkStub();
}
