// One action parameter (ActionParameters.Pair: key to value).
package f2

import androidx.glance.action.ActionParameters

typealias d_2<T> = ActionParameters.Pair<T>
