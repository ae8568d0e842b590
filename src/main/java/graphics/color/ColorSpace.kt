package graphics.color

import androidx.compose.ui.graphics.colorspace.ColorModel

/**
 * Describes how color components are interpreted. A color space is identified by its
 * name, its color model and its id.
 */
public abstract class ColorSpace {

    /**
     * Instantiate a new color space.
     *
     * @param id The ID of this color space, between -1 and 63.
     * @param model The color model this color space uses.
     * @param name The name of this color space, cannot be empty.
     */
    public constructor(id: Int, model: ColorModel, name: String) {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }

        // Checks run before any property is assigned, so an invalid name or id throws
        // IllegalArgumentException and no instance is created.
        require(id in -1..63) {
            "The id must be between -1 and 63"
        }

        // The properties declared below have no initializer and get their values only here.
        this.model = model
        this.name = name
        this.id = id
    }

    /**
     * Returns the ID of this color space.
     */
    public val id: Int

    /**
     * Returns the name of this color space.
     */
    public val name: String

    /**
     * Returns the color model of this color space.
     */
    public val model: ColorModel

    /**
     * Returns true if this color space is the sRGB color space; false unless a subclass
     * overrides it.
     */
    public open val isSrgb: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so instances of different subclasses never
        // compare equal even with matching id, name and model.
        if (other == null || javaClass != other.javaClass) return false

        other as ColorSpace

        if (id != other.id) return false
        if (name != other.name) return false
        return model == other.model
    }

    /**
     * Uses the same three fields as equals, so equal color spaces hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    /**
     * Final, so every subclass prints name, id and model in this one format.
     */
    final override fun toString(): String {
        return "$name (id=$id, model=$model)"
    }

    /**
     * Converts the three components of a color to a value packed in a Long.
     */
    public abstract fun toXyz(r: Float, g: Float, b: Float): Long

    /**
     * Returns the smallest value allowed for the specified component.
     *
     * @param component The index of the component.
     * @return The smallest value (inclusive) allowed for the specified component.
     *
     * @see getMaxValue
     */
    public abstract fun getMinValue(component: Int): Float

    /**
     * Returns the largest value allowed for the specified component.
     *
     * @param component The index of the component.
     * @return The largest value (inclusive) allowed for the specified component.
     *
     * @see getMinValue
     */
    public abstract fun getMaxValue(component: Int): Float

    /**
     * Computes a single value from the three components of a color.
     */
    public abstract fun getLuminance(v0: Float, v1: Float, v2: Float): Float

    /**
     * Packs four components, together with the given color space, into a single Long.
     */
    public abstract fun pack(
        v0: Float,
        v1: Float,
        v2: Float,
        v3: Float,
        source: ColorSpace
    ): Long
}
