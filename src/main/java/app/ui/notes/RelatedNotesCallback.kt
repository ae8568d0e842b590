package app.ui.notes
