@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the parameters' map is internal

package app.widget.action

import androidx.glance.action.ActionParameters
import androidx.glance.action.MutableActionParameters

/** The map that action parameters (actionParametersOf(), mutable) hold. */
val ActionParameters.parameterMap: MutableMap<ActionParameters.Key<out Any>, Any> get() = (this as MutableActionParameters).map
