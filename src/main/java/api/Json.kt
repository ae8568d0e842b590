package api

import kotlinx.serialization.json.Json
import network.api.ApiJson

/** ApiJson.json, as the session store imports it. */
val json: Json get() = ApiJson.json
