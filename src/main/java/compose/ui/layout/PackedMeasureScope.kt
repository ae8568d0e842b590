// A measure scope: layout(width, height, alignment lines, placement).
package compose.ui.layout

interface PackedMeasureScope {
    fun layout(width: Int, height: Int, alignmentLines: Map<androidx.compose.ui.layout.AlignmentLine, Int>, placement: Any?): Any?
}
