/*
 * Database implementation for three tables (pre_run_step, weeks and runs) at schema version 6.
 * createOpenHelper supplies a delegate whose callbacks create, drop, open and validate the schema.
 * On open, the delegate records the connection, enables foreign keys and starts invalidation
 * tracking before notifying registered callbacks. clearAllTables empties all three tables in one
 * transaction. The DAO getters each build one instance per database, backed by this object.
 */
package com.brivilio.runplaner.db;

import android.content.Context;

import app.database.migration.MigrationRunsForeignKeys;
import app.database.migration.MigrationWeeksIsChecked;
import app.database.migration.MigrationWeeksRunSentiment;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import steps.StepDao;
import steps.StepDaoImpl;
import app.training.WeekRunDao;
import app.training.WeekRunDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RunPlannerDatabase_Impl extends RunPlannerDatabase {
    // Built on first request by getStepDao; volatile so the unlocked null check sees a fully
    // constructed object.
    public volatile StepDao preRunStepDao;

    // Built on first request by getPlanDao, under the same rule as preRunStepDao.
    public volatile WeekRunDao weekDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no shadow tables and no views to map onto base tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers registered with this tracker are notified of changes to any of these three
        // tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pre_run_step","weeks","runs");
    }

    

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // MigrationWeeksRunSentiment and MigrationWeeksIsChecked each appear twice with different
        // constructor arguments; the list is returned as built.
        return Arrays.asList((Migration)(new MigrationWeeksRunSentiment(0)), (Migration)(new MigrationWeeksIsChecked(0)), (Migration)(new MigrationRunsForeignKeys()), (Migration)(new MigrationWeeksIsChecked(1)),(Migration)(new MigrationWeeksRunSentiment(1)));
    }
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, so callers need not supply any auto-migration spec instance.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Neither DAO needs a type converter, so each maps to an empty list.
        _typeConvertersMap.put(StepDao.class, Collections.emptyList());
        _typeConvertersMap.put(WeekRunDao.class, Collections.emptyList());

        return _typeConvertersMap;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 6 is the schema version. The two hash strings passed after the delegate are the identity
        // hash and a legacy hash, which Room compares with the hash stored in room_master_table
        // when opening.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes each statement harmless when the table or index is already
                // present.
                db.execSQL("CREATE TABLE IF NOT EXISTS `pre_run_step` (`name` TEXT NOT NULL, `description` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isChecked` INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `weeks` (`date` INTEGER NOT NULL, `type` TEXT NOT NULL, `note` TEXT, `weekId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Unique, so at most one weeks row may hold a given date; a second insert with the
                // same date fails the constraint.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_weeks_date` ON `weeks` (`date`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_weeks_date_type` ON `weeks` (`date`, `type`)");
                // Each run points at a week; once onOpen enables foreign keys, deleting a week
                // also deletes its runs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `runs` (`weekId` INTEGER NOT NULL, `weekDay` INTEGER NOT NULL, `distance` REAL NOT NULL, `status` TEXT NOT NULL, `preRunCompleted` INTEGER NOT NULL, `type` TEXT NOT NULL, `note` TEXT, `time` INTEGER, `sentiment` TEXT, `runId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`weekId`) REFERENCES `weeks`(`weekId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_runs_status` ON `runs` (`status`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_runs_type` ON `runs` (`type`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_runs_weekId_weekDay_status` ON `runs` (`weekId`, `weekDay`, `status`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash; it must match the hash handed to RoomOpenHelper
                // below for later opens to succeed.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e70df24195cd0408cb7ed1034f791743')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `pre_run_step`");
                db.execSQL("DROP TABLE IF EXISTS `weeks`");
                db.execSQL("DROP TABLE IF EXISTS `runs`");
                // Callbacks hear of the destructive migration only after all three tables are
                // dropped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Room calls this after createAllTables, so callbacks already see the full schema.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored first, so the tracker setup and the callbacks below run against a
                // connection that is already recorded.
                mDatabase = db;
                // runs refers to weeks, and SQLite enforces foreign keys, with their cascade, only
                // when asked on each connection.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking on this connection before any registered callback
                // receives it.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before migrations alter the schema.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column lists name, type, not-null flag, primary key position (0 for none),
                // default value and origin. isChecked expects the default "0" to match DEFAULT 0
                // in the DDL.
                final HashMap<String, TableInfo.Column> _columnsPreRunStep = new HashMap<String, TableInfo.Column>(4);
                _columnsPreRunStep.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPreRunStep.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsPreRunStep.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPreRunStep.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPreRunStep = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPreRunStep = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPreRunStep = new TableInfo("pre_run_step", _columnsPreRunStep, _foreignKeysPreRunStep, _indicesPreRunStep);
                // Reads the layout actually on disk; any difference in columns, foreign keys or
                // indices makes the comparison below fail.
                final TableInfo _existingPreRunStep = TableInfo.read(db, "pre_run_step");
                // Returns at the first table that differs, so later tables go unchecked; the
                // message shows the expected and found layouts together.
                if (!_infoPreRunStep.equals(_existingPreRunStep)) {
                    return new RoomOpenHelper.ValidationResult(false, "pre_run_step(com.brivilio.runplanner.db.checklist.CheckItemEntity).\n"
                            + " Expected:\n" + _infoPreRunStep + "\n"
                            + " Found:\n" + _existingPreRunStep);
                }
                final HashMap<String, TableInfo.Column> _columnsWeeks = new HashMap<String, TableInfo.Column>(4);
                _columnsWeeks.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsWeeks.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsWeeks.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                _columnsWeeks.put("weekId", new TableInfo.Column("weekId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWeeks = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWeeks = new HashSet<TableInfo.Index>(2);
                // The index flags mirror createAllTables: the date index is unique and the
                // date/type index is not.
                _indicesWeeks.add(new TableInfo.Index("index_weeks_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
                _indicesWeeks.add(new TableInfo.Index("index_weeks_date_type", false, Arrays.asList("date", "type"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoWeeks = new TableInfo("weeks", _columnsWeeks, _foreignKeysWeeks, _indicesWeeks);
                final TableInfo _existingWeeks = TableInfo.read(db, "weeks");
                if (!_infoWeeks.equals(_existingWeeks)) {
                    return new RoomOpenHelper.ValidationResult(false, "weeks(com.brivilio.runplanner.db.planner.Week).\n"
                            + " Expected:\n" + _infoWeeks + "\n"
                            + " Found:\n" + _existingWeeks);
                }
                final HashMap<String, TableInfo.Column> _columnsRuns = new HashMap<String, TableInfo.Column>(10);
                _columnsRuns.put("weekId", new TableInfo.Column("weekId", "INTEGER", true, 0, null, 1));
                _columnsRuns.put("weekDay", new TableInfo.Column("weekDay", "INTEGER", true, 0, null, 1));
                _columnsRuns.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                _columnsRuns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsRuns.put("preRunCompleted", new TableInfo.Column("preRunCompleted", "INTEGER", true, 0, null, 1));
                _columnsRuns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsRuns.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                _columnsRuns.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
                _columnsRuns.put("sentiment", new TableInfo.Column("sentiment", "TEXT", false, 0, null, 1));
                _columnsRuns.put("runId", new TableInfo.Column("runId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRuns = new HashSet<TableInfo.ForeignKey>(1);
                // The arguments are the referenced table, on-delete CASCADE, on-update NO ACTION,
                // then the local and referenced columns, matching the runs DDL.
                _foreignKeysRuns.add(new TableInfo.ForeignKey("weeks", "CASCADE", "NO ACTION", Arrays.asList("weekId"), Arrays.asList("weekId")));
                final HashSet<TableInfo.Index> _indicesRuns = new HashSet<TableInfo.Index>(3);
                _indicesRuns.add(new TableInfo.Index("index_runs_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
                _indicesRuns.add(new TableInfo.Index("index_runs_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
                _indicesRuns.add(new TableInfo.Index("index_runs_weekId_weekDay_status", false, Arrays.asList("weekId", "weekDay", "status"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoRuns = new TableInfo("runs", _columnsRuns, _foreignKeysRuns, _indicesRuns);
                final TableInfo _existingRuns = TableInfo.read(db, "runs");
                if (!_infoRuns.equals(_existingRuns)) {
                    return new RoomOpenHelper.ValidationResult(false, "runs(com.brivilio.runplanner.db.planner.run.Run).\n"
                            + " Expected:\n" + _infoRuns + "\n"
                            + " Found:\n" + _existingRuns);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
        , "e70df24195cd0408cb7ed1034f791743", "dc8f71482e2b1e8747514859e10c09ff");
        final Context _context = config.context;
        final String _name = config.name;
        // Only a missing context is rejected; the name is passed on as given, even when null.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }

        // Builds the platform helper through the configured factory with the delegate as its
        // callback, so creation, migration and validation happen when the database is first
        // opened.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries are allowed, since
        // the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferred, so runs and weeks can be emptied in any order within the transaction.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `pre_run_step`");
            // While foreign keys are on, deleting weeks cascades to runs; the following runs
            // delete empties whatever rows remain.
            _db.execSQL("DELETE FROM `weeks`");
            _db.execSQL("DELETE FROM `runs`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded; if setTransactionSuccessful was not
            // reached, the transaction is rolled back here.
            super.endTransaction();
            // A full checkpoint moves write-ahead log content into the main database file before
            // compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public StepDao getStepDao() {
        if (preRunStepDao != null) {
            return preRunStepDao;
        } else {
            // Double-checked locking on the database object, so concurrent first calls still share
            // one DAO instance.
            synchronized (this) {
                if (preRunStepDao == null) {
                    preRunStepDao = new StepDaoImpl(this);
                }
                return preRunStepDao;
            }
        }
    }

    @Override
    public WeekRunDao getPlanDao() {
        if (weekDao != null) {
            return weekDao;
        } else {
            synchronized (this) {
                if (weekDao == null) {
                    // Same lazy pattern as getStepDao, but through its own volatile field.
                    weekDao = new WeekRunDaoImpl(this);
                }
                return weekDao;
            }
        }
    }
}
