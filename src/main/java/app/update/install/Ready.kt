/*
 * Update state holding a release and a nullable progress; installIfCached installs only when
 * progress is null.
 */
package app.update.install

import com.velvedor.app.update.Release

data class Ready(val release: Release, val progress: Float?) : UpdateState
