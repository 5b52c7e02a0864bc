package ad.view

/**
 * Holds the extra overlay shown above a native ad's views.
 */
interface AdOverlayHolder
