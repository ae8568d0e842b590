package testing

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.RegisterRequest
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import stubs.StandInServer

/** The tests' stand-in server: started on 127.0.0.1 with the app's server root pointed at it, and stopped again. */
object StandIn {
    fun start(): StandInServer = StandInServer().start().also { System.setProperty("velvedor.server", it.root) }

    fun stop(server: StandInServer) {
        server.shutdown()
        System.clearProperty("velvedor.server")
    }

    /** Ann's new account on the stand-in, saved as the app's session. */
    suspend fun signUp(app: TackApp, email: String = "ann@x.test") = app.api.register(RegisterRequest("Ann", email, "secret123", "UTC", "test")).body()!!
        .also { app.sessionStore.save(it.token, it.user) }

    /** The same as a class rule: the server runs while the test class does. */
    class Rule : StandInServer(), TestRule {
        override fun apply(base: Statement, description: Description) = object : Statement() {
            override fun evaluate() {
                start()
                System.setProperty("velvedor.server", root)
                try {
                    base.evaluate()
                } finally {
                    stop(this@Rule)
                }
            }
        }
    }
}
