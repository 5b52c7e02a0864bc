/*
 * Callbacks an overlay view sends for drag start, drag movement, drag end and a plain click.
 */
package app.capture2;

public interface OverlayTouchListener {

    void onDrag(int dx, int dy);

    void onClick();

    void onDragStart(int x, int y);

    void onDragEnd(int x, int y);
}
