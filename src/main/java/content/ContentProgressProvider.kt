package content

/** Supplies the playback progress of the content that video ads are placed around. */
interface ContentProgressProvider
