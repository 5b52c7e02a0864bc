package format

/** Formats a feature's status line on the older home dashboard. */
class StatusFormatter
