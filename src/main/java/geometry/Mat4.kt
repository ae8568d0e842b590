package geometry

import androidx.compose.ui.geometry.MutableRect

/**
 * Pure math utility for 4x4 matrices stored as size-16 FloatArray (column-major).
 * Layout (column-major):
 *   [ m0 m4 m8  m12 ]   row 0
 *   [ m1 m5 m9  m13 ]   row 1
 *   [ m2 m6 m10 m14 ]   row 2
 *   [ m3 m7 m11 m15 ]   row 3
 */

class Mat4 (
    val values: FloatArray
){
    companion object {
        fun identity(): FloatArray = floatArrayOf(
            1f, 0f, 0f, 0f,  // col 0
            0f, 1f, 0f, 0f,  // col 1
            0f, 0f, 1f, 0f,  // col 2
            0f, 0f, 0f, 1f   // col 3
        )

        /**
         * Transform a 2D point (x,y) packed in a Long (high 32 bits x, low 32 bits y)
         * by a 4x4 matrix. Assumes z=0, w=1. Returns packed Long with result in same
         * layout (high = x', low = y'). If the matrix has fewer than 16 entries, returns original.
         */
        fun transformPoint(point: Long, m: FloatArray): Long {
            // Arrays shorter than 16 entries leave the point unchanged rather than throwing.
            if (m.size < 16) return point

            // column-major indices
            val m0 = m[0]; val m1 = m[1]; val m3 = m[3]
            val m4 = m[4]; val m5 = m[5]; val m7 = m[7]
            val m12 = m[12]; val m13 = m[13]; val m15 = m[15]
            // The high 32 bits hold the raw float bits of x and the low 32 bits hold those of y.
            val inX = Float.fromBits((point shr 32).toInt())
            val inY = Float.fromBits((point and 0xffff_ffffL).toInt())

            // A non-finite 1/w (zero or NaN w) falls back to 0.
            var invW = 1f / (m7 * inY + m3 * inX + m15)
            // When w is zero or NaN, the point collapses to (0, 0) instead of becoming infinite or
            // NaN.
            if (!invW.isFinite()) invW = 0f
            val iy = (m5 * inY + m1 * inX + m13) * invW
            val ix = (m4 * inY + m0 * inX + m12) * invW

            val rx = ix.toRawBits()
            val ry = iy.toRawBits()
            // The low half is masked so that a negative y bit pattern cannot sign-extend into the
            // x half.
            return (rx.toLong() shl 32) or (ry.toLong() and 0xffff_ffffL)
        }

        fun transformBounds(m: FloatArray, rect: MutableRect) {
            if (m.size < 16) return

            val m0 = m[0]; val m1 = m[1]; val m3 = m[3]
            val m4 = m[4]; val m5 = m[5]; val m7 = m[7]
            val m12 = m[12]; val m13 = m[13]; val m15 = m[15]

            // All four edges are read before any are overwritten, because the result is written
            // back into the same rect.
            val l = rect.left
            val t = rect.top
            val r = rect.right
            val b = rect.bottom

            // Transform TL (l, t)
            var w = 1f / (m3 * l + m7 * t + m15)
            // A degenerate w puts this corner at (0, 0), and that point still counts toward the
            // bounds.
            if (!w.isFinite()) w = 0f
            val x1 = (m0 * l + m4 * t + m12) * w
            val y1 = (m1 * l + m5 * t + m13) * w

            // Transform BL (l, b)
            w = 1f / (m3 * l + m7 * b + m15)
            if (!w.isFinite()) w = 0f
            val x2 = (m0 * l + m4 * b + m12) * w
            val y2 = (m1 * l + m5 * b + m13) * w

            // Transform TR (r, t)
            w = 1f / (m3 * r + m7 * t + m15)
            if (!w.isFinite()) w = 0f
            val x3 = (m0 * r + m4 * t + m12) * w
            val y3 = (m1 * r + m5 * t + m13) * w

            // Transform BR (r, b)
            w = 1f / (m3 * r + m7 * b + m15)
            if (!w.isFinite()) w = 0f
            val x4 = (m0 * r + m4 * b + m12) * w
            val y4 = (m1 * r + m5 * b + m13) * w

            rect.left = minOf(x1, x2, x3, x4)
            rect.top = minOf(y1, y2, y3, y4)
            rect.right = maxOf(x1, x2, x3, x4)
            rect.bottom = maxOf(y1, y2, y3, y4)
        }

        /**
         * Set matrix to identity in-place.
         */
        fun setIdentity(m: FloatArray) {
            if (m.size < 16) return
            m[0] = 1f; m[1] = 0f; m[2] = 0f; m[3] = 0f
            m[4] = 0f; m[5] = 1f; m[6] = 0f; m[7] = 0f
            m[8] = 0f; m[9] = 0f; m[10] = 1f; m[11] = 0f
            m[12] = 0f; m[13] = 0f; m[14] = 0f; m[15] = 1f
        }

        /**
         * Multiply [m] by [other] and store the result in [m].
         */
        fun multiply(m: FloatArray, other: FloatArray) {
            if (m.size < 16 || other.size < 16) return

            // load m
            val a0 = m[0]; val a1 = m[1]; val a2 = m[2]; val a3 = m[3]
            val a4 = m[4]; val a5 = m[5]; val a6 = m[6]; val a7 = m[7]
            val a8 = m[8]; val a9 = m[9]; val a10 = m[10]; val a11 = m[11]
            val a12 = m[12]; val a13 = m[13]; val a14 = m[14]; val a15 = m[15]

            // load other
            val b0 = other[0]; val b1 = other[1]; val b2 = other[2]; val b3 = other[3]
            val b4 = other[4]; val b5 = other[5]; val b6 = other[6]; val b7 = other[7]
            val b8 = other[8]; val b9 = other[9]; val b10 = other[10]; val b11 = other[11]
            val b12 = other[12]; val b13 = other[13]; val b14 = other[14]; val b15 = other[15]

            // compute the result column by column
            // column 0
            m[0] = a3 * b12 + (a2 * b8 + (a1 * b4 + a0 * b0))
            m[1] = a3 * b13 + (a2 * b9 + (a1 * b5 + a0 * b1))
            m[2] = a3 * b14 + (a2 * b10 + (a1 * b6 + a0 * b2))
            m[3] = a3 * b15 + (a2 * b11 + (a1 * b7 + a0 * b3))

            // column 1
            m[4] = a7 * b12 + (a6 * b8 + (a5 * b4 + a4 * b0))
            m[5] = a7 * b13 + (a6 * b9 + (a5 * b5 + a4 * b1))
            m[6] = a7 * b14 + (a6 * b10 + (a5 * b6 + a4 * b2))
            m[7] = a7 * b15 + (a6 * b11 + (a5 * b7 + a4 * b3))

            // column 2
            m[8] = a11 * b12 + (a10 * b8 + (a9 * b4 + a8 * b0))
            m[9] = a11 * b13 + (a10 * b9 + (a9 * b5 + a8 * b1))
            m[10] = a11 * b14 + (a10 * b10 + (a9 * b6 + a8 * b2))
            m[11] = a11 * b15 + (a10 * b11 + (a9 * b7 + a8 * b3))

            // column 3
            m[12] = a15 * b12 + (a14 * b8 + (a13 * b4 + a12 * b0))
            m[13] = a15 * b13 + (a14 * b9 + (a13 * b5 + a12 * b1))
            m[14] = a15 * b14 + (a14 * b10 + (a13 * b6 + a12 * b2))
            m[15] = a15 * b15 + (a14 * b11 + (a13 * b7 + a12 * b3))
        }

        /**
         * Translate matrix by (tx,ty) in-place.
         * This modifies the last column in column-major layout.
         */
        fun translate(m: FloatArray, tx: Float, ty: Float) {
            if (m.size < 16) return
            // Add offsets into the translation column
            m[12] = m[8] * 0f + (m[4] * ty + m[0] * tx) + m[12]
            m[13] = m[9] * 0f + (m[5] * ty + m[1] * tx) + m[13]
            m[14] = m[10] * 0f + (m[6] * ty + m[2] * tx) + m[14]
            m[15] = m[11] * 0f + (m[7] * ty + m[3] * tx) + m[15]
        }

    }

    override fun equals(other: Any?): Boolean {
        return other is Mat4 && values.contentEquals(other.values)
    }

    override fun hashCode(): Int {
        return values.contentHashCode()
    }

    override fun toString(): String {
        // Values print in index order, so each printed line is one column of the matrix.
        return """
            |${values[0]} ${values[1]} ${values[2]} ${values[3]}|
            |${values[4]} ${values[5]} ${values[6]} ${values[7]}|
            |${values[8]} ${values[9]} ${values[10]} ${values[11]}|
            |${values[12]} ${values[13]} ${values[14]} ${values[15]}|
        """.trimIndent()
    }
}
