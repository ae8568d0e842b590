// A data class's copy with defaults (NoteFlagMapper kind 1, which nothing constructs); only compiles.
package records

class FlaggedRecord {
    companion object {
        @JvmStatic fun copyWithDefaults(value: FlaggedRecord, a: Any?, b: Int, c: Boolean, d: Long, mask: Int): FlaggedRecord = TODO()
    }
}
