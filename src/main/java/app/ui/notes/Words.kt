/*
 * Value type whose equality and copy cover title, body, items, isList.
 */
package app.ui.notes

data class Words(val title: String, val body: String, val items: List<*>, val isList: Boolean)
