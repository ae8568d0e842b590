package testing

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
