/*
 * Update state reached when installing this release threw; launchConfirmation retries it.
 */
package app.update.install

import com.velvedor.app.update.Release

data class Failed(val release: Release) : UpdateState
