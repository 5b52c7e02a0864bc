package storage

/** Formats the junk-file and memory sizes that the older home dashboard shows. */
class SizeFormatter
