// A measure scope: z = layout(width, height, alignment lines, placement).
package compose.ui.layout

interface PackedMeasureScope {
    fun z(width: Int, height: Int, alignmentLines: Map<androidx.compose.ui.layout.AlignmentLine, Int>, placement: Any?): Any?
}
