package format

/** Formats the device score that the older home dashboard shows. */
class ScoreFormatter
