// SwitchedFunction0's kinds 22 and 23 (library internals nothing constructs): what they cancel or release.
package call

/** Holds an OkHttp call (kind 23 cancels it). */
interface CallHolder {
    val call: okhttp3.Call?
}

/** Holds a channel (kind 22 releases it). */
interface ChannelHolder : AutoCloseable
