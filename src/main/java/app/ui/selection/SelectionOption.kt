package app.ui.selection

/** What the drawer picks: a place (UiCallback kind 11). */
typealias SelectionOption = app.ui.notes2.Place
