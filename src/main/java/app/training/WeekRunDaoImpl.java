/*
 * Stores and reads training weeks and their runs in a Room SQLite database, using two tables,
 * weeks and runs, that are joined by weekId. The constructor builds six statement adapters, and
 * each write method wraps one of them in a transaction that binds the entity and commits. Reads
 * either return a Flow that Room runs again whenever a listed table changes, or run once on a
 * coroutine. The helpers at the end convert enum-like fields to and from fixed upper-case strings.
 * The int-coded week type and sentiment use 0 for a missing value, so that value round-trips
 * through SQL NULL. Weeks with their runs are built from two queries, and the second one is split
 * into batches by loadRunsForWeeks.
 */
package app.training;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.CoroutinesRoomKt;

import app.run.Run;
import app.run.RunStatus;
import app.run.RunType;

import mapping.EnumNames;

import app.room.ContextElement;
import app.room.CancellationHandler;
import app.room.ExecuteJobContinuation;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.collection.LongSparseArray;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The database and the adapters are set once in the constructor and reused by every call, so all
 * methods work against the same RoomDatabase.
 */
public final class WeekRunDaoImpl implements WeekRunDao {
    /**
     * Used for transactions, queries and Flow invalidation; every callable below reaches it
     * through the outer instance.
     */
    public final RoomDatabase database;
    /**
     * Upserts one Week; weekId 0 gets a fresh key, while any other weekId replaces the row that
     * has that key.
     */
    public final EntityInsertionAdapter weekInsertAdapter;
    /**
     * Upserts one Run, with the same weekId-0 rule applied to runId.
     */
    public final EntityInsertionAdapter runInsertAdapter;
    /**
     * The two delete adapters match rows by primary key only, so the other fields of the passed
     * entity play no part.
     */
    public final EntityDeletionOrUpdateAdapter weekDeleteAdapter;
    public final EntityDeletionOrUpdateAdapter runDeleteAdapter;
    /**
     * The two update adapters rewrite every column of the row that the entity's key selects.
     */
    public final EntityDeletionOrUpdateAdapter weekUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter runUpdateAdapter;

    /**
     * Builds the adapters only, and no query runs here. Each adapter pairs a fixed SQL string with
     * a bind method, and the placeholder numbers in that method must follow the column order in
     * the string.
     */
    public WeekRunDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.weekInsertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a weekId of 0 into NULL, so SQLite assigns a new rowid. Any
                // other id replaces the existing row with that key because of OR REPLACE. For
                // example, a Week with weekId 0 might get id 7, and a later Week with weekId 7
                // then overwrites row 7.
                return "INSERT OR REPLACE INTO `weeks` (`date`,`type`,`note`,`weekId`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                Week value = (Week) entity;
                statement.bindLong(1, value.date);
                // 0 is the no-value code for week type and is stored as NULL, which parseWeekType
                // turns back into 0 on read.
                if (value.weekType == 0) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, WeekRunDaoImpl.weekTypeToString(WeekRunDaoImpl.this, value.weekType));
                }
                if (value.note == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.note);
                }
                // Bound last so that it fills the fourth placeholder, the one wrapped in nullif.
                statement.bindLong(4, value.weekId);
            }
        };
        this.runInsertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Ten placeholders. runId goes through nullif, so a run with runId 0 is inserted
                // as a new row and gets a generated id.
                return "INSERT OR REPLACE INTO `runs` (`weekId`,`weekDay`,`distance`,`status`,`preRunCompleted`,`type`,`note`,`time`,`sentiment`,`runId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                Run value = (Run) entity;
                // The bind order must follow the column list in the query; swapping two binds
                // would store values in the wrong columns without any error.
                statement.bindLong(1, value.weekId);
                statement.bindLong(2, value.weekDay);
                statement.bindDouble(3, value.distance);
                if (value.status == null) {
                    statement.bindNull(4);
                } else {
                    // Stored as the name string from statusToString. The summary queries compare
                    // against these exact strings, such as 'COMPLETED' and 'CREATED'.
                    statement.bindString(4, WeekRunDaoImpl.this.statusToString(value.status));
                }
                // True is stored as 1 and false as 0, and the readers treat any nonzero value as
                // true.
                statement.bindLong(5, value.preRunCompleted ? 1L : 0L);
                if (value.type == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, WeekRunDaoImpl.this.runTypeToString(value.type));
                }
                if (value.note == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.note);
                }
                // time is a boxed Long, so a missing time stays NULL in the table instead of
                // turning into 0.
                if (value.time == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.time);
                }
                // A sentiment of 0 means none and is stored as NULL; sentimentFromString reads
                // NULL back as 0.
                if (value.sentiment == 0) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, WeekRunDaoImpl.sentimentToString(WeekRunDaoImpl.this, value.sentiment));
                }
                statement.bindLong(10, value.runId);
            }
        };
        this.weekDeleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Only weekId is bound, so a Week with stale other fields still deletes the right
                // row.
                return "DELETE FROM `weeks` WHERE `weekId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                statement.bindLong(1, ((Week) entity).weekId);
            }
        };
        this.runDeleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Deletes by runId alone; the other fields of the Run are ignored.
                return "DELETE FROM `runs` WHERE `runId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                statement.bindLong(1, ((Run) entity).runId);
            }
        };
        this.weekUpdateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // The key appears both as a SET value and in the WHERE clause, so the row is found
                // by its weekId and keeps it. OR REPLACE resolves a constraint conflict by
                // removing the conflicting row.
                return "UPDATE OR REPLACE `weeks` SET `date` = ?,`type` = ?,`note` = ?,`weekId` = ? WHERE `weekId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                Week value = (Week) entity;
                statement.bindLong(1, value.date);
                if (value.weekType == 0) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, WeekRunDaoImpl.weekTypeToString(WeekRunDaoImpl.this, value.weekType));
                }
                if (value.note == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.note);
                }
                // Placeholders 4 and 5 both take weekId: the first rewrites the key column, and
                // the second selects the row.
                statement.bindLong(4, value.weekId);
                statement.bindLong(5, value.weekId);
            }
        };
        this.runUpdateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Same shape as the week update: runId is placeholder 10 in SET and placeholder 11
                // in WHERE.
                return "UPDATE OR REPLACE `runs` SET `weekId` = ?,`weekDay` = ?,`distance` = ?,`status` = ?,`preRunCompleted` = ?,`type` = ?,`note` = ?,`time` = ?,`sentiment` = ?,`runId` = ? WHERE `runId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                Run value = (Run) entity;
                statement.bindLong(1, value.weekId);
                statement.bindLong(2, value.weekDay);
                statement.bindDouble(3, value.distance);
                if (value.status == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, WeekRunDaoImpl.this.statusToString(value.status));
                }
                statement.bindLong(5, value.preRunCompleted ? 1L : 0L);
                if (value.type == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, WeekRunDaoImpl.this.runTypeToString(value.type));
                }
                if (value.note == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.note);
                }
                if (value.time == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.time);
                }
                if (value.sentiment == 0) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, WeekRunDaoImpl.sentimentToString(WeekRunDaoImpl.this, value.sentiment));
                }
                // Placeholder 10 rewrites runId with its own value, and placeholder 11 picks the
                // row to update.
                statement.bindLong(10, value.runId);
                statement.bindLong(11, value.runId);
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insertWeek(final Week week, Continuation<? super Long> continuation) {
        // The true argument tells Room to run the callable as a transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                WeekRunDaoImpl.this.database.assertNotSuspendingTransaction();
                // The begin/success/end pattern here is shared by every write method: an exception
                // before setTransactionSuccessful makes endTransaction roll back.
                WeekRunDaoImpl.this.database.beginTransaction();
                try {
                    long rowId = WeekRunDaoImpl.this.weekInsertAdapter.insertAndReturnId(week);
                    // Marks the transaction for commit. If an exception skips this line,
                    // endTransaction in the finally block rolls the work back.
                    WeekRunDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    WeekRunDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertRun(final Run run, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                WeekRunDaoImpl.this.database.assertNotSuspendingTransaction();
                WeekRunDaoImpl.this.database.beginTransaction();
                try {
                    long rowId = WeekRunDaoImpl.this.runInsertAdapter.insertAndReturnId(run);
                    WeekRunDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    WeekRunDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertRuns(final List<Run> runs, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                WeekRunDaoImpl.this.database.assertNotSuspendingTransaction();
                WeekRunDaoImpl.this.database.beginTransaction();
                List<Long> result;
                try {
                    EntityInsertionAdapter adapter = WeekRunDaoImpl.this.runInsertAdapter;
                    Collection<Run> entities = runs;
                    // Results keep input order: entry i is the value for runs.get(i). One statement
                    // is rebound for each run.
                    result = adapter.insertAndReturnIdsList(entities);
                    WeekRunDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    WeekRunDaoImpl.this.database.endTransaction();
                }
                // Returned only after endTransaction has committed, so callers never receive ids
                // for rows that were rolled back.
                return result;
            }
        }, continuation);
    }

    @Override
    public Object deleteWeek(final Week week, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                WeekRunDaoImpl.this.database.assertNotSuspendingTransaction();
                WeekRunDaoImpl.this.database.beginTransaction();
                try {
                    int total = WeekRunDaoImpl.this.weekDeleteAdapter.handle(week) + 0;
                    WeekRunDaoImpl.this.database.setTransactionSuccessful();
                    return Integer.valueOf(total);
                } finally {
                    WeekRunDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteRun(final Run run, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                WeekRunDaoImpl.this.database.assertNotSuspendingTransaction();
                WeekRunDaoImpl.this.database.beginTransaction();
                try {
                    WeekRunDaoImpl.this.runDeleteAdapter.handle(run);
                    WeekRunDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WeekRunDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateWeek(final Week week, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                WeekRunDaoImpl.this.database.assertNotSuspendingTransaction();
                WeekRunDaoImpl.this.database.beginTransaction();
                try {
                    int total = WeekRunDaoImpl.this.weekUpdateAdapter.handle(week) + 0;
                    WeekRunDaoImpl.this.database.setTransactionSuccessful();
                    return Integer.valueOf(total);
                } finally {
                    WeekRunDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateWeeks(final List<Week> weeks, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                WeekRunDaoImpl.this.database.assertNotSuspendingTransaction();
                WeekRunDaoImpl.this.database.beginTransaction();
                try {
                    int total = WeekRunDaoImpl.this.weekUpdateAdapter.handleMultiple(weeks) + 0;
                    WeekRunDaoImpl.this.database.setTransactionSuccessful();
                    return Integer.valueOf(total);
                } finally {
                    WeekRunDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateRun(final Run run, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                WeekRunDaoImpl.this.database.assertNotSuspendingTransaction();
                WeekRunDaoImpl.this.database.beginTransaction();
                try {
                    WeekRunDaoImpl.this.runUpdateAdapter.handle(run);
                    WeekRunDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WeekRunDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<WeekWithRuns>> observeWeeksWithRuns() {
        // Acquired once per Flow and reused on every re-run; it is released only when the callable
        // is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM weeks ORDER BY date", 0);
        // Both tables are listed because a change to either one alters the result.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"runs", "weeks"}, new Callable<List<WeekWithRuns>>() {
            // Returns the pooled statement once the Flow's callable is no longer reachable.
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<WeekWithRuns> call() {
                Week _item;
                WeekRunDaoImpl.this.database.assertNotSuspendingTransaction();
                WeekRunDaoImpl.this.database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(WeekRunDaoImpl.this.database, _statement, true, null);
                    try {
                        int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                        int _cursorIndexOfWeekId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekId");
                        // Keyed by weekId. Each week first gets an empty list, so loadRunsForWeeks
                        // has keys to look up and lists to fill.
                        LongSparseArray<ArrayList<Run>> _collectionRuns = new LongSparseArray<>(10);
                        while (_cursor.moveToNext()) {
                            long _tmpKey = _cursor.getLong(_cursorIndexOfWeekId);
                            // A repeated weekId keeps its first list instead of replacing it.
                            if (_collectionRuns.get(_tmpKey) == null) {
                                _collectionRuns.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Rewinds for the second pass; moveToNext from position -1 lands on the
                        // first row again.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in the map in place. After this call, each list holds
                        // the runs whose weekId matches its key.
                        WeekRunDaoImpl.this.loadRunsForWeeks(_collectionRuns);
                        List<WeekWithRuns> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            // A row with all four columns NULL becomes a null Week rather than a
                            // Week with default values. The pair is still added, together with its
                            // run list.
                            if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfWeekId)) {
                                _item = null;
                            } else {
                                long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                                // A NULL type comes back as 0, matching how the insert stores a 0
                                // week type.
                                int _tmpType = WeekRunDaoImpl.parseWeekType(WeekRunDaoImpl.this, _cursor.getString(_cursorIndexOfType));
                                String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                                _item = new Week(_tmpDate, _tmpType, _tmpNote);
                                // weekId is set after construction because the constructor takes
                                // only date, type and note.
                                _item.weekId = _cursor.getLong(_cursorIndexOfWeekId);
                            }
                            // Looks up the list filled by loadRunsForWeeks. The empty-list
                            // fallback means a pair never holds a null run list.
                            ArrayList<Run> _tmpRunsCollection = _collectionRuns.get(_cursor.getLong(_cursorIndexOfWeekId));
                            if (_tmpRunsCollection == null) {
                                _tmpRunsCollection = new ArrayList<>();
                            }
                            WeekWithRuns _item_1 = new WeekWithRuns(_item, _tmpRunsCollection);
                            _result.add(_item_1);
                        }
                        // Marks success so that endTransaction commits instead of rolling back.
                        WeekRunDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    WeekRunDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Flow<List<Run>> observeRunsForWeekDay(long date, int weekDay) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT runs.* FROM runs INNER JOIN weeks ON runs.weekId = weeks.weekId WHERE date = ? AND weekDay = ?", 2);
        // Bound once when the Flow is created; every re-run uses the same date and weekDay.
        _statement.bindLong(1, date);
        _statement.bindLong(2, weekDay);
        // False means no transaction, since this is a single query.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"runs", "weeks"}, new Callable<List<Run>>() {
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<Run> call() {
                Cursor _cursor = DBUtil.query(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
                    // Column indexes are looked up by name, so the reads below do not depend on
                    // the column order of runs.*.
                    int _cursorIndexOfWeekId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekId");
                    int _cursorIndexOfWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "weekDay");
                    int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfPreRunCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "preRunCompleted");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    int _cursorIndexOfSentiment = CursorUtil.getColumnIndexOrThrow(_cursor, "sentiment");
                    int _cursorIndexOfRunId = CursorUtil.getColumnIndexOrThrow(_cursor, "runId");
                    List<Run> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpWeekId = _cursor.getLong(_cursorIndexOfWeekId);
                        int _tmpWeekDay = _cursor.getInt(_cursorIndexOfWeekDay);
                        // Read as a float, though the adapters bind distance with bindDouble.
                        float _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                        // A NULL status reads back as null. An unknown string throws
                        // IllegalArgumentException, which fails this run of the query.
                        RunStatus _tmpStatus = WeekRunDaoImpl.this.statusFromString(_cursor.getString(_cursorIndexOfStatus));
                        boolean _tmpPreRunCompleted = _cursor.getInt(_cursorIndexOfPreRunCompleted) != 0;
                        RunType _tmpType = WeekRunDaoImpl.this.runTypeFromString(_cursor.getString(_cursorIndexOfType));
                        String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                        Long _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTime));
                        // A NULL sentiment becomes 0, the no-value code.
                        int _tmpSentiment = WeekRunDaoImpl.this.sentimentFromString(_cursor.getString(_cursorIndexOfSentiment));
                        Run _item = new Run(_tmpWeekId, _tmpWeekDay, _tmpDistance, _tmpStatus, _tmpPreRunCompleted, _tmpType, _tmpNote, _tmpTime, _tmpSentiment);
                        _item.runId = _cursor.getLong(_cursorIndexOfRunId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<Week> observeWeekByDate(long date) {
        final RoomSQLiteQuery __sql = RoomSQLiteQuery.acquire("SELECT weeks.* FROM weeks WHERE date = ? LIMIT 1", 1);
        __sql.bindLong(1, date);
        // Only the weeks table affects this result, so only weeks is watched.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"weeks"}, new Callable<Week>() {
            public void finalize() {
                __sql.release();
            }

            @Override
            public Week call() {
                String _tmpNote;
                WeekRunDaoImpl.this.database.assertNotSuspendingTransaction();
                WeekRunDaoImpl.this.database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(WeekRunDaoImpl.this.database, __sql, false, null);
                    try {
                        int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                        int _cursorIndexOfWeekId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekId");
                        // Stays null when the cursor is empty, and that null is what the Flow
                        // emits.
                        Week _result = null;
                        if (_cursor.moveToFirst()) {
                            long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                            int _tmpType = WeekRunDaoImpl.parseWeekType(WeekRunDaoImpl.this, _cursor.getString(_cursorIndexOfType));
                            if (_cursor.isNull(_cursorIndexOfNote)) {
                                _tmpNote = null;
                            } else {
                                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                            }
                            _result = new Week(_tmpDate, _tmpType, _tmpNote);
                            _result.weekId = _cursor.getLong(_cursorIndexOfWeekId);
                        }
                        WeekRunDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    WeekRunDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Object getRunsForWeekDay(long date, int weekDay, Continuation<? super List<Run>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT runs.* FROM runs INNER JOIN weeks ON runs.weekId = weeks.weekId WHERE date = ? AND weekDay = ?", 2);
        _statement.bindLong(1, date);
        _statement.bindLong(2, weekDay);
        // Passed, together with the launched job, to CancellationHandler below.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        RoomDatabase _db = this.database;
        var _callable = new Callable<List<Run>>() {
            @Override
            public List<Run> call() {
                Cursor _cursor = DBUtil.query(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfWeekId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekId");
                    int _cursorIndexOfWeekDay = CursorUtil.getColumnIndexOrThrow(_cursor, "weekDay");
                    int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfPreRunCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "preRunCompleted");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    int _cursorIndexOfSentiment = CursorUtil.getColumnIndexOrThrow(_cursor, "sentiment");
                    int _cursorIndexOfRunId = CursorUtil.getColumnIndexOrThrow(_cursor, "runId");
                    List<Run> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpWeekId = _cursor.getLong(_cursorIndexOfWeekId);
                        int _tmpWeekDay = _cursor.getInt(_cursorIndexOfWeekDay);
                        float _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                        RunStatus _tmpStatus = WeekRunDaoImpl.this.statusFromString(_cursor.getString(_cursorIndexOfStatus));
                        boolean _tmpPreRunCompleted = _cursor.getInt(_cursorIndexOfPreRunCompleted) != 0;
                        RunType _tmpType = WeekRunDaoImpl.this.runTypeFromString(_cursor.getString(_cursorIndexOfType));
                        String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                        Long _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTime));
                        int _tmpSentiment = WeekRunDaoImpl.this.sentimentFromString(_cursor.getString(_cursorIndexOfSentiment));
                        Run _item2 = new Run(_tmpWeekId, _tmpWeekDay, _tmpDistance, _tmpStatus, _tmpPreRunCompleted, _tmpType, _tmpNote, _tmpTime, _tmpSentiment);
                        _item2.runId = _cursor.getLong(_cursorIndexOfRunId);
                        _result.add(_item2);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released after its single run, so this callable cannot be
                    // called a second time. Unlike the Flow versions, it has no finalize.
                    _statement.release();
                }
            }
        };
        Object _result;
        // When the current thread already holds a transaction on an open database, the query runs
        // synchronously inside that transaction instead of on another thread.
        if (_db.isOpen() && _db.inTransaction()) {
            // Run directly when already inside a transaction
            _result = _callable.call();
        } else {
            ContextElement _transactionElement = continuation.getContext().get(ContextElement.KEY);
            CoroutineContext _scope = CoroutinesRoomKt.getQueryDispatcher(_db);
            // Wraps the caller's continuation so the background job can resume the caller with the
            // list or with an exception.
            CancellableContinuationImpl _cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
            _cancellable.initCancellability();
            // Launched in GlobalScope on Room's query dispatcher, so the job is not a child of the
            // caller's coroutine. Cancellation is wired up separately on the next line.
            Job _job = BuildersKt.launch(GlobalScope.INSTANCE, _scope, CoroutineStart.DEFAULT, new ExecuteJobContinuation((Callable) _callable, _cancellable, null));
            // If the caller's coroutine is cancelled, this handler receives both the signal and
            // the job.
            _cancellable.invokeOnCancellation(new CancellationHandler(_cancellationSignal, _job));
            // Either the list, when the job has already finished, or the suspension marker that
            // tells the caller to wait.
            _result = _cancellable.getResult();
        }
        return _result;
    }

    @Override
    public Flow<Integer> observeRunCountByStatus(RunStatus status) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM runs WHERE status = ?", 1);
        if (status == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, statusToString(status));
        }
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"runs"}, new Callable<Integer>() {
            public void finalize() {
                _statement.release();
            }

            @Override
            public Integer call() {
                Integer _result = null;
                Cursor _cursor = DBUtil.query(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
                    // COUNT(*) always yields one non-null row, so this branch normally fills the
                    // result; null is left only for an empty cursor.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = Integer.valueOf(_cursor.getInt(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<Integer> observeRunCountByType(RunType type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM runs WHERE type = ?", 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, runTypeToString(type));
        }
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"runs"}, new Callable<Integer>() {
            public void finalize() {
                _statement.release();
            }

            @Override
            public Integer call() {
                Integer _result = null;
                Cursor _cursor = DBUtil.query(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = Integer.valueOf(_cursor.getInt(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<Float> observeMaxDistanceByStatus(RunStatus status) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT max(distance) from runs WHERE status = ?", 1);
        if (status == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, statusToString(status));
        }
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"runs"}, new Callable<Float>() {
            public void finalize() {
                _statement.release();
            }

            @Override
            public Float call() {
                Float _result = null;
                Cursor _cursor = DBUtil.query(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
                    // The isNull check is what turns the NULL from max over zero rows into a null
                    // Float instead of 0.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = Float.valueOf(_cursor.getFloat(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<Week> observeNextRaceWeek(long fromDate) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT weeks.* FROM weeks WHERE date > ? AND type = 'RACE' ORDER BY date ASC LIMIT 1", 1);
        _statement.bindLong(1, fromDate);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"weeks"}, new Callable<Week>() {
            public void finalize() {
                _statement.release();
            }

            @Override
            public Week call() {
                String _tmpNote;
                Week _result = null;
                Cursor _cursor = DBUtil.query(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    int _cursorIndexOfWeekId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekId");
                    if (_cursor.moveToFirst()) {
                        long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        int _tmpType = WeekRunDaoImpl.parseWeekType(WeekRunDaoImpl.this, _cursor.getString(_cursorIndexOfType));
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        _result = new Week(_tmpDate, _tmpType, _tmpNote);
                        _result.weekId = _cursor.getLong(_cursorIndexOfWeekId);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<List<WeekSummary>> observeTotalCompletedDistances() {
        // The inner join leaves out weeks without runs. CASE without ELSE gives NULL for runs that
        // are not completed, and SUM skips those. Example: runs COMPLETED 5.0, COMPLETED 10.0 and
        // CANCELED 3.0 give 15.0; adding one CREATED run drops the week. MIN(date) is the week's
        // own date, since every row in the group comes from one week.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\nSELECT \n    SUM(CASE WHEN runs.status = 'COMPLETED' THEN runs.distance END)  as distance,\n    MIN(date) as date\nFROM runs \nINNER JOIN weeks ON runs.weekId = weeks.weekId\nGROUP BY weeks.weekId\nHAVING COUNT(CASE WHEN runs.status='CREATED' THEN 1 END) = 0\nORDER BY date\n", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"runs", "weeks"}, new Callable<List<WeekSummary>>() {
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<WeekSummary> call() {
                Cursor _cursor = DBUtil.query(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
                    List<WeekSummary> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Indexes 0 and 1 follow the SELECT order, distance then date; the aliases
                        // are not looked up by name.
                        float _tmpDistance = _cursor.getFloat(0);
                        long _tmpDate = _cursor.getLong(1);
                        // The constructor takes date first, even though the cursor lists distance
                        // first.
                        WeekSummary _item = new WeekSummary(_tmpDate, _tmpDistance);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<List<WeekSummary>> observeMaxCompletedDistances() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\nSELECT \n    MAX(CASE WHEN runs.status = 'COMPLETED' THEN runs.distance END)  as distance,\n    MIN(date) as date\nFROM runs \nINNER JOIN weeks ON runs.weekId = weeks.weekId\nGROUP BY weeks.weekId\nHAVING COUNT(CASE WHEN runs.status='CREATED' THEN 1 END) = 0\nORDER BY date\n", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"runs", "weeks"}, new Callable<List<WeekSummary>>() {
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<WeekSummary> call() {
                Cursor _cursor = DBUtil.query(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
                    List<WeekSummary> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        float _tmpDistance = _cursor.getFloat(0);
                        long _tmpDate = _cursor.getLong(1);
                        WeekSummary _item = new WeekSummary(_tmpDate, _tmpDistance);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<Integer> observeRunCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM runs", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"runs"}, new Callable<Integer>() {
            public void finalize() {
                _statement.release();
            }

            @Override
            public Integer call() {
                Integer _result = null;
                Cursor _cursor = DBUtil.query(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = Integer.valueOf(_cursor.getInt(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Adds to each list in the map, keyed by weekId, every run whose weekId is one of the keys.
     * Nothing is returned, because the lists change in place. Rows whose weekId has no list in the
     * map are skipped.
     */
    public final void loadRunsForWeeks(LongSparseArray<ArrayList<Run>> _map) {
        // An empty map means there are no keys to bind, so no query is built.
        if (_map.size() == 0) {
            return;
        }
        // Load in batches of at most 999 keys
        if (_map.size() > 999) {
            // The batch map holds the same list objects as _map, so runs added during a recursive
            // call land in the caller's lists. With 2500 keys, the calls get 999, 999 and then 502
            // keys.
            LongSparseArray<ArrayList<Run>> _tmpInnerMap = new LongSparseArray<>(999);
            int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadRunsForWeeks(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            // Handles the last partial batch; a key count that is an exact multiple of 999 leaves
            // nothing here.
            if (_tmpIndex > 0) {
                loadRunsForWeeks(_tmpInnerMap);
            }
            // Returns so that the large map is not also queried as a whole.
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        // The column order here must match the positional reads at indexes 0 to 9 below.
        _stringBuilder.append("SELECT `weekId`,`weekDay`,`distance`,`status`,`preRunCompleted`,`type`,`note`,`time`,`sentiment`,`runId` FROM `runs` WHERE `weekId` IN (");
        int _inputSize = _map.size();
        // One placeholder per key, comma-separated: three keys give IN (?,?,?).
        for (int _placeholderIndex = 0; _placeholderIndex < _inputSize; _placeholderIndex++) {
            _stringBuilder.append("?");
            if (_placeholderIndex < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = _inputSize + 0;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in the map's index order, which matches the placeholder order.
        for (int _mapIndex2 = 0; _mapIndex2 < _map.size(); _mapIndex2++) {
            _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex2));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "weekId");
            // If the weekId column is not found in the result, no list is filled.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // The lookup goes through the key column found by name, while the fields below are
                // read by position.
                ArrayList<Run> _tmpRunsCollection = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRunsCollection != null) {
                    long _tmpWeekId = _cursor.getLong(0);
                    int _tmpWeekDay = _cursor.getInt(1);
                    float _tmpDistance = _cursor.getFloat(2);
                    RunStatus _tmpStatus = statusFromString(_cursor.getString(3));
                    boolean _tmpPreRunCompleted = _cursor.getInt(4) != 0;
                    RunType _tmpType = runTypeFromString(_cursor.getString(5));
                    String _tmpNote = _cursor.isNull(6) ? null : _cursor.getString(6);
                    Long _tmpTime = _cursor.isNull(7) ? null : Long.valueOf(_cursor.getLong(7));
                    int _tmpSentiment = sentimentFromString(_cursor.getString(8));
                    Run _item_1 = new Run(_tmpWeekId, _tmpWeekDay, _tmpDistance, _tmpStatus, _tmpPreRunCompleted, _tmpType, _tmpNote, _tmpTime, _tmpSentiment);
                    // runId is assigned after construction because the Run constructor does not
                    // take it.
                    _item_1.runId = _cursor.getLong(9);
                    _tmpRunsCollection.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Week types are stored as 1-based ints; 0 stands for no value
    public static String weekTypeToString(WeekRunDaoImpl dao, int weekType) {
        // The dao argument is only null-checked; the mapping does not use instance state. Code 5
        // gives 'RACE', and code 0 gives null, which the adapters bind as NULL. Codes outside 0 to
        // 5, negative ones included, throw IllegalArgumentException.
        Objects.requireNonNull(dao);
        String result = null;
        if (weekType != 0) {
            if (weekType == 0) {
                throw null;
            }
            // Shifts the 1-based code to a 0-based switch: code 1 becomes case 0, 'TRAINING'.
            switch (weekType - 1) {
                case 0:
                    result = "TRAINING";
                    break;
                case 1:
                    result = "RECOVERY";
                    break;
                case 2:
                    result = "TAPERING";
                    break;
                case 3:
                    result = "NO_RUNNING";
                    break;
                case 4:
                    result = "RACE";
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                            + EnumNames.weekTypeName(weekType));
            }
        }
        return result;
    }

    /**
     * Inverse of weekTypeToString: 'TRAINING' gives 1 through 'RACE' gives 5, and NULL gives 0.
     * Any other string, including a different letter case, throws IllegalArgumentException.
     */
    public static int parseWeekType(WeekRunDaoImpl dao, String value) {
        Objects.requireNonNull(dao);
        // This starting value is the result for 'NO_RUNNING', whose case assigns nothing, so it
        // must stay 4 to match weekTypeToString.
        int result = 4;
        if (value == null) {
            result = 0;
        } else {
            switch (value) {
                case "RECOVERY":
                    result = 2;
                    break;
                case "RACE":
                    result = 5;
                    break;
                case "TAPERING":
                    result = 3;
                    break;
                case "NO_RUNNING":
                    break;
                case "TRAINING":
                    result = 1;
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
        }
        return result;
    }

    /**
     * Maps by ordinal, so reordering the RunType constants would change which string each one is
     * stored as and break reading of existing rows. Ordinals above 7 throw.
     */
    public final String runTypeToString(RunType runType) {
        if (runType == null) {
            return null;
        }
        switch (runType.ordinal()) {
            case 0:
                return "REGULAR";
            case 1:
                return "LONG";
            case 2:
                return "RACE";
            case 3:
                return "TEMPO";
            case 4:
                return "INTERVALS";
            case 5:
                return "FARTLEK";
            case 6:
                return "HILLS";
            case 7:
                return "RECOVERY";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + runType);
        }
    }

    /**
     * Matches exact, case-sensitive names; a stored 'long' would throw IllegalArgumentException. A
     * NULL column gives null.
     */
    public final RunType runTypeFromString(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "INTERVALS":
                return RunType.INTERVALS;
            case "FARTLEK":
                return RunType.FARTLEK;
            case "RECOVERY":
                return RunType.RECOVERY;
            case "LONG":
                return RunType.LONG;
            case "RACE":
                return RunType.RACE;
            case "HILLS":
                return RunType.HILLS;
            case "TEMPO":
                return RunType.TEMPO;
            case "REGULAR":
                return RunType.REGULAR;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    // Sentiments are stored as 1-based ints; 0 stands for no value
    public static String sentimentToString(WeekRunDaoImpl dao, int sentiment) {
        // Maps 1 to 'GREAT', 2 to 'GOOD', 3 to 'BAD' and 0 to null; any other code throws. The dao
        // argument is only null-checked.
        Objects.requireNonNull(dao);
        String result = null;
        if (sentiment != 0) {
            if (sentiment == 0) {
                throw null;
            }
            switch (sentiment - 1) {
                case 0:
                    result = "GREAT";
                    break;
                case 1:
                    result = "GOOD";
                    break;
                case 2:
                    result = "BAD";
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                            + EnumNames.sentimentName(sentiment));
            }
        }
        return result;
    }

    /**
     * Reverse of sentimentToString, returning NULL as 0 so that a missing sentiment round-trips.
     * Unknown strings throw.
     */
    public final int sentimentFromString(String value) {
        if (value == null) {
            return 0;
        }
        switch (value) {
            case "BAD":
                return 3;
            case "GOOD":
                return 2;
            case "GREAT":
                return 1;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Maps by ordinal, so the order of the RunStatus constants decides the stored strings.
     * 'COMPLETED' and 'CREATED' are also written directly in the summary SQL, so those names must
     * stay the same for the filters to match.
     */
    public final String statusToString(RunStatus status) {
        if (status == null) {
            return null;
        }
        switch (status.ordinal()) {
            case 0:
                return "CREATED";
            case 1:
                return "COMPLETED";
            case 2:
                return "INJURY";
            case 3:
                return "CANCELED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
    }

    /**
     * Exact, case-sensitive reverse of statusToString; NULL gives null, and unknown strings throw
     * IllegalArgumentException.
     */
    public final RunStatus statusFromString(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "INJURY":
                return RunStatus.INJURY;
            case "CANCELED":
                return RunStatus.CANCELED;
            case "COMPLETED":
                return RunStatus.COMPLETED;
            case "CREATED":
                return RunStatus.CREATED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
