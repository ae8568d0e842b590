package channel

import call.ChannelHolder

/** Releases a held channel (SwitchedFunction0 kind 22). */
object ChannelUtils {
    fun release(holder: ChannelHolder) = holder.close()
}
