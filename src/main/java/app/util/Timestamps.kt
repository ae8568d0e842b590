// An edit time as the history shows it (DateFormatter's).
package app.util

fun formatTimestamp(iso: String): String = app.pattern.DateFormatter.formatEdited(iso)
