// SwitchedFunction0 kinds 26 and 27 (library internals nothing constructs): a text input's view.
package input

import android.view.View

interface InputHolder {
    val view: Any?
}

interface TextInputViewHolder {
    val view: View
}
