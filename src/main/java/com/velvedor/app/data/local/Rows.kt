package com.velvedor.app.data.local

// The entity names Room's schema check reports.
typealias NoteRow = notesdb.NoteEntity
typealias LabelRow = notesdb.Label
typealias OutboxRow = notesdb.OutboxEntry
