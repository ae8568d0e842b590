package compose.runtime

/** A scope value TaskCoroutine 4 hands on (a library internal; only its name is used). */
interface TaskScopeValue
