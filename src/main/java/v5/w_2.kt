package v5

/** JSON null (kotlinx.serialization's JsonNull). */
class w_2 private constructor() {
    companion object {
        @JvmField val INSTANCE = kotlinx.serialization.json.JsonNull
    }
}
