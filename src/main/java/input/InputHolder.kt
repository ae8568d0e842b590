// SwitchedFunction0 kinds 26 and 27 (library internals nothing constructs): a text input's view.
package input

import android.view.View

interface InputHolder {
    val view: Any?
}

interface ViewHolderSource2 {
    val view: View
}
