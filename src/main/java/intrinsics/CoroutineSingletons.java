package intrinsics;

/** The marker of a suspended call, as the resume states name it. */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
