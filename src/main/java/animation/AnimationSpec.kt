package animation

/** An animation spec (a library internal; only its name is used). */
interface AnimationSpec
