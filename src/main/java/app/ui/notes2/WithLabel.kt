/*
 * Wraps one Label as a RefineTarget, so equality follows the label.
 */
package app.ui.notes2

import notesdb.Label

data class WithLabel(val label: Label) : RefineTarget
