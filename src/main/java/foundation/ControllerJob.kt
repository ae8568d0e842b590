package foundation

import gestures.InputState

/** The two jobs TackSuspendWork kind 3 (a library internal nothing constructs) launches; the code gives no body. */
class ControllerJob(val inputState: InputState, val controller: Controller, completion: Any?, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        throw UnsupportedOperationException("ControllerJob $kind: a library internal the code doesn't give")
}
