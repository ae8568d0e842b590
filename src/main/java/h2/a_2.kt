package h2

/** A widget action callback (the real ActionCallback). */
typealias a_2 = androidx.glance.appwidget.action.ActionCallback
