// The filter panel's name for a label row (notesdb.Label).
package app.labels

typealias Label = notesdb.Label
