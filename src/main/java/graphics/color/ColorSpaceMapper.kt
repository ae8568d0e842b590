package graphics.color

/**
 * Maps a numeric value through one of the owner's functions, keeping it within the owner's
 * bounds: kind 0 clamps the input before mapping, any other kind clamps the mapped result.
 */
class ColorSpaceMapper(
    private val kind: Int,
    private val owner: ColorSpaceOwner,
) : (Any?) -> Any? {
    /**
     * Input must be a Number; null or anything else throws. coerceIn also throws if owner.min
     * exceeds owner.max.
     */
    override fun invoke(v0: Any?): Any? {
        when (kind) {
            0 -> {
                val it = (v0 as Number).toDouble()
                return owner.inputMapping.invoke(
                    it.coerceIn(owner.min, owner.max),
                )
            }

            else -> {
                val it = (v0 as Number).toDouble()
                return owner.outputMapping.invoke(it).coerceIn(owner.min, owner.max)
            }
        }
    }
}
