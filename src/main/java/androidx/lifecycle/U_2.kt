@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE") // an internal class

package androidx.lifecycle

/** The view model that keeps the saved-state handles (SavedStateHandlesVM). */
typealias U_2 = SavedStateHandlesVM
