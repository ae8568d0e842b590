package e2

/** A placed widget's id (the real GlanceId). */
typealias j_2 = androidx.glance.GlanceId
