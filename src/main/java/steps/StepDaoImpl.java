/*
 * Implements StepDao on a RoomDatabase. Each of the three statement adapters holds one SQL string
 * and binds a CheckItem's fields into it. Every suspend write passes its adapter call to
 * inTransaction, which commits only when that call returns normally. observeAll builds a Flow that
 * reruns its query whenever pre_run_step changes and maps each cursor row back to a CheckItem. In
 * Java each suspend method takes a Continuation and returns Object.
 */
package steps;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checklist.CheckItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Stores CheckItem in the pre_run_step table. checked is stored as 1 or 0 in isChecked.
 */
public final class StepDaoImpl implements StepDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CheckItem> stepInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<CheckItem> stepDeleteAdapter;
    public final EntityDeletionOrUpdateAdapter<CheckItem> stepUpdateAdapter;

    public StepDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // OR ABORT makes a constraint clash, such as an id already in use, throw and roll the
        // statement back.
        this.stepInsertAdapter = new EntityInsertionAdapter<CheckItem>(__db) {
            @Override
            public String createQuery() {
                // nullif sends an id of 0 as NULL, so a new step gets the next id.
                return "INSERT OR ABORT INTO `pre_run_step` (`name`,`description`,`id`,`isChecked`) VALUES (?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CheckItem value) {
                statement.bindString(1, value.name);
                // description may be null, so null is bound as SQL NULL rather than as a string.
                if (value.description == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.description);
                }
                statement.bindLong(3, value.id);
                statement.bindLong(4, value.checked ? 1L : 0L);
            }
        };
        // Deletes by id alone: bind reads no other field, and handle returns 0 when no row has
        // that id.
        this.stepDeleteAdapter = new EntityDeletionOrUpdateAdapter<CheckItem>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `pre_run_step` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CheckItem value) {
                statement.bindLong(1, value.id);
            }
        };
        // Rewrites every column of the row whose id matches. A step whose id matches no row
        // updates nothing, and handle then returns 0.
        this.stepUpdateAdapter = new EntityDeletionOrUpdateAdapter<CheckItem>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `pre_run_step` SET `name` = ?,`description` = ?,`id` = ?,`isChecked` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CheckItem value) {
                statement.bindString(1, value.name);
                if (value.description == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.description);
                }
                // Slot 3 sets the id and slot 5 selects the row, both from the same field.
                statement.bindLong(3, value.id);
                statement.bindLong(4, value.checked ? 1L : 0L);
                statement.bindLong(5, value.id);
            }
        };
    }

    @Override
    public Object insert(final CheckItem step, Continuation<? super Long> continuation) {
        // insertAndReturnId returns the new row's id, which is assigned automatically when the
        // step's id was 0.
        return inTransaction(() -> this.stepInsertAdapter.insertAndReturnId(step), continuation);
    }

    @Override
    public Object update(final CheckItem step, Continuation<? super Integer> continuation) {
        return inTransaction(() -> this.stepUpdateAdapter.handle(step), continuation);
    }

    @Override
    public Object updateAll(final List<CheckItem> steps, Continuation<? super Integer> continuation) {
        // handleMultiple returns the summed count. Because one transaction wraps it, a failure on
        // any step leaves none of the updates in place.
        return inTransaction(() -> this.stepUpdateAdapter.handleMultiple(steps), continuation);
    }

    @Override
    public Object delete(final CheckItem step, Continuation<? super Integer> continuation) {
        return inTransaction(() -> this.stepDeleteAdapter.handle(step), continuation);
    }

    /** Runs one write in its own transaction on Room's transaction dispatcher. */
    private <T> Object inTransaction(final Callable<T> write, Continuation<? super T> continuation) {
        // The true flag marks this work as a transaction, so Room runs it on its transaction
        // executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<T>() {
            @Override
            public T call() throws Exception {
                // Throws if a suspending transaction is already active on this thread, since this
                // blocking transaction cannot nest inside it.
                StepDaoImpl.this.database.assertNotSuspendingTransaction();
                StepDaoImpl.this.database.beginTransaction();
                try {
                    T result = write.call();
                    // The transaction is marked successful only after write returns, so an
                    // exception skips this step and endTransaction rolls the write back.
                    StepDaoImpl.this.database.setTransactionSuccessful();
                    return result;
                } finally {
                    StepDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<CheckItem>> observeAll() {
        // Oldest step first, in the order they were added.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pre_run_step ORDER BY id", 0);
        // The table list registers with Room's invalidation tracker, so every committed change to
        // pre_run_step makes the Flow emit a newly queried list. false means the read runs outside
        // a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"pre_run_step"}, new Callable<List<CheckItem>>() {
            // Returns the acquired statement to Room's pool once the callable is
            // garbage-collected, since the Flow may rerun the query many times.
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<CheckItem> call() {
                // The null cancellation signal means a query that has started runs to completion.
                Cursor _cursor = DBUtil.query(StepDaoImpl.this.database, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, and a missing column
                    // throws.
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
                    List<CheckItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        // A NULL description stays null rather than becoming a string.
                        String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // Any nonzero value reads as checked.
                        boolean _tmpChecked = _cursor.getInt(_cursorIndexOfIsChecked) != 0;
                        _result.add(new CheckItem(_tmpName, _tmpDescription, _tmpId, _tmpChecked));
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including a column lookup that throws.
                    _cursor.close();
                }
            }
        });
    }
}
