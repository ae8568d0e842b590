package content

/** SwitchedFunction0 kind 7's payload (a library internal nothing constructs). */
interface ContentHolder
