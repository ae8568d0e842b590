package values

/** SwitchedFunction0 kind 14's payload (a library internal nothing constructs). */
interface ValueHolder
