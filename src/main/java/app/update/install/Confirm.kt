/*
 * Update state pairing a release with the intent that opens its install confirmation.
 */
package app.update.install

import android.content.Intent
import com.velvedor.app.update.Release

data class Confirm(val release: Release, val intent: Intent) : UpdateState
