package testing

import stubs.StandInServer

/** The tests' stand-in server: started on 127.0.0.1 with the app's server root pointed at it, and stopped again. */
object StandIn {
    fun start(): StandInServer = StandInServer().start().also { System.setProperty("velvedor.server", it.root) }

    fun stop(server: StandInServer) {
        server.shutdown()
        System.clearProperty("velvedor.server")
    }
}
