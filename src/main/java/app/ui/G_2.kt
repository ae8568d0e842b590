package app.ui

/** A frame loop's state (a library internal; only its name is used). */
interface G_2
