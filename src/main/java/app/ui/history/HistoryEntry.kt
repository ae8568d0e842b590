// The note whose versions the history lists (ScreenLambda3 kind 1).
package app.ui.history

typealias HistoryEntry = com.velvedor.app.data.remote.Note
