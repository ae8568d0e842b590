package app.network2

import C5.q_2
import y5.v_2
import y5.x_2

/** newCall, as CallFactoryNetworkClient calls it on the client. */
internal fun v_2.a(request: x_2): q_2 = q_2(newCall(request.request))
