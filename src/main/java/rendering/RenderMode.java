package rendering;

/**
 * Where an ad web view shows its content: INLINE is a banner inside the host layout.
 */
public enum RenderMode {
    INLINE
}
