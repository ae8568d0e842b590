/*
 * Gives Context one process-wide preferences DataStore named "session", backing SessionStore's
 * token, user and cursor.
 */
package app.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.store: DataStore<Preferences> by preferencesDataStore(name = "session")
