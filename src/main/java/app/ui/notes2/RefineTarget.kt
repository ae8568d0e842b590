package app.ui.notes2

/** What a filter chip narrows the notes to: a colour or a label. */
interface RefineTarget
