package compose.foundation

/** A mutation's block (a library internal; only its name is used). */
interface MutationBlock
