package data

import android.content.Context
import java.util.UUID

/** This installation's id, sent with each request (X-Device-Id): made once and kept in the "app" preferences. */
class DeviceStore(context: Context) {
    private val prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    val deviceId: String by lazy {
        prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
    }
}
