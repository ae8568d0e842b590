package app.cache


import coil3.Image

class CacheValue(
    val image: Image,
    extras: Map<*, *>
){

    val extras = extras.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheValue) return false
        // Image comparison uses the Image type's own equals, so two wrappers of equal images still
        // differ if their extras differ.
        if (image != other.image) return false
        if (extras != other.extras) return false
        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(image=$image, extras=$extras)"
    }

}
