// SwitchedFunction0 kind 28 (a library internal nothing constructs): the framework SQLite open helper.
package database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import errors.DbErrorHandler

/** An open helper's configuration. */
interface DatabaseConfig {
    val context: Context
    val name: String?
    val callback: SupportSQLiteOpenHelper.Callback
    val allowDataLoss: Boolean
    val useNoBackupDirectory: Boolean
    val writeAheadLoggingEnabled: Boolean
}

/** The framework's open helper for a database file (its errors go to [errors]). */
class DatabaseHelper(
    context: Context,
    name: String?,
    errors: DbErrorHandler,
    callback: SupportSQLiteOpenHelper.Callback,
    allowDataLoss: Boolean,
) : SupportSQLiteOpenHelper by FrameworkSQLiteOpenHelperFactory().create(
    SupportSQLiteOpenHelper.Configuration(context, name, callback, false, allowDataLoss),
)
