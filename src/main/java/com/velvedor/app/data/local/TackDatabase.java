/*
 * Room database that exposes note, outbox and label data access objects, along with a companion
 * object and shared migrations from version 1 to 2 and from 2 to 3. Room supplies the abstract
 * getters, and the short methods below delegate to them, so both names reach the same getter.
 */
package com.velvedor.app.data.local;

import androidx.room.RoomDatabase;

import database.DatabaseCompanion;
import database.DatabaseMigration;
import notesdb.LabelDao;
import notesdb.NoteDao;
import notesdb.OutboxDao;

public abstract class TackDatabase extends RoomDatabase {
    public static final DatabaseCompanion Companion = new DatabaseCompanion();
    public static final DatabaseMigration MIGRATION_1_2 = new DatabaseMigration(1, 2, 0);
    public static final DatabaseMigration MIGRATION_2_3 = new DatabaseMigration(2, 3, 1);

    public abstract NoteDao getNoteDao();

    public abstract OutboxDao getOutboxDao();

    public abstract LabelDao getLabelDao();

    // The short names the callers use.
    public NoteDao notes() {
        return getNoteDao();
    }

    public OutboxDao outbox() {
        return getOutboxDao();
    }

    public LabelDao labels() {
        return getLabelDao();
    }
}
