package app.db

typealias LabelEntity = notesdb.Label
