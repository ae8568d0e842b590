// A measure scope: z = layout(width, height, alignment lines, placement).
package N0

interface T_2 {
    fun z(width: Int, height: Int, alignmentLines: Map<androidx.compose.ui.layout.AlignmentLine, Int>, placement: Any?): Any?
}
