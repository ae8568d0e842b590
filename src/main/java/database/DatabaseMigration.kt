package database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Version 1 had notes and an outbox without trash and rev; version 2 added the labels table and
 * the outbox trash column; version 3 added labels.auto and outbox.rev.
 */
class DatabaseMigration(from: Int, to: Int, val idx: Int) : Migration(from, to) {
    override fun migrate(connection: SQLiteConnection) {
        if (idx == 0) {
            connection.execSQL("CREATE TABLE IF NOT EXISTS `labels` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
            connection.execSQL("ALTER TABLE `outbox` ADD COLUMN `trash` INTEGER")
        } else {
            connection.execSQL("ALTER TABLE `labels` ADD COLUMN `auto` INTEGER NOT NULL DEFAULT 0")
            // rev has no default, so the outbox is rebuilt; queued entries start at their queue time.
            connection.execSQL("CREATE TABLE `outbox_new` (`noteId` TEXT NOT NULL, `kind` TEXT NOT NULL, `fields` TEXT NOT NULL, `baseVersion` INTEGER NOT NULL, `queuedAt` INTEGER NOT NULL, `trash` INTEGER, `rev` INTEGER NOT NULL, PRIMARY KEY(`noteId`))")
            connection.execSQL("INSERT INTO `outbox_new` (`noteId`, `kind`, `fields`, `baseVersion`, `queuedAt`, `trash`, `rev`) SELECT `noteId`, `kind`, `fields`, `baseVersion`, `queuedAt`, `trash`, `queuedAt` FROM `outbox`")
            connection.execSQL("DROP TABLE `outbox`")
            connection.execSQL("ALTER TABLE `outbox_new` RENAME TO `outbox`")
        }
    }
}
