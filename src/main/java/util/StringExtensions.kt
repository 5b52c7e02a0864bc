package util

/** The string trimmed, or null for null. */
fun String?.safeTrim(): String? = this?.trim()
