package app.training;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.p0_2;

import app.run.Run;
import app.run.RunStatus;
import app.run.RunType;

import b0.EnumNames;

import app.room.a0_2;
import app.room.g_2;
import app.room.h_2;
import app.room.i_2;
import app.room.l_2;
import app.room.v_2;
import app.room.x_2;

import s4.j_2;
import s4.s0_2;
import s4.y0;
import s4.z_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores Week and Run in the weeks and runs tables. Enum-like fields are stored as name strings,
 * and an int field of 0 or a null field is stored as no value.
 */
public final class WeekRunDaoImpl implements WeekRunDao {
    public final v_2 database;
    public final l_2 weekInsertAdapter;
    public final l_2 runInsertAdapter;
    public final l_2 weekDeleteAdapter;
    public final l_2 runDeleteAdapter;
    public final l_2 weekUpdateAdapter;
    public final l_2 runUpdateAdapter;

    public WeekRunDaoImpl(v_2 __db) {
        this.database = __db;
        this.weekInsertAdapter = new l_2(__db) {
            @Override
            public String c() {
                // nullif sends a weekId of 0 as NULL, so an unsaved Week is not written with id 0.
                // OR REPLACE deletes and replaces a row that clashes on a unique key instead of
                // failing.
                return "INSERT OR REPLACE INTO `weeks` (`date`,`type`,`note`,`weekId`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void e(g1.e_2 statement, Object entity) {
                Week value = (Week) entity;
                statement.o(1, value.date);
                // Type 0 means no value, so it never reaches weekTypeToString.
                if (value.type == 0) {
                    statement.z(2);
                } else {
                    statement.m(2, WeekRunDaoImpl.weekTypeToString(WeekRunDaoImpl.this, value.type));
                }
                if (value.note == null) {
                    statement.z(3);
                } else {
                    statement.m(3, value.note);
                }
                statement.o(4, value.weekId);
            }
        };
        this.runInsertAdapter = new l_2(__db) {
            @Override
            public String c() {
                // The same nullif rule applies to runId 0. Bind slots 1 to 10 must follow this
                // column list in order.
                return "INSERT OR REPLACE INTO `runs` (`weekId`,`weekDay`,`distance`,`status`,`preRunCompleted`,`type`,`note`,`time`,`sentiment`,`runId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void e(g1.e_2 statement, Object entity) {
                Run value = (Run) entity;
                statement.o(1, value.weekId);
                statement.o(2, value.weekDay);
                statement.B(3, value.distance);
                if (value.status == null) {
                    statement.z(4);
                } else {
                    statement.m(4, WeekRunDaoImpl.this.statusToString(value.status));
                }
                // Stored as 1 or 0. Reads treat any nonzero value as true.
                statement.o(5, value.preRunCompleted ? 1L : 0L);
                if (value.type == null) {
                    statement.z(6);
                } else {
                    statement.m(6, WeekRunDaoImpl.this.runTypeToString(value.type));
                }
                if (value.note == null) {
                    statement.z(7);
                } else {
                    statement.m(7, value.note);
                }
                if (value.time == null) {
                    statement.z(8);
                } else {
                    statement.o(8, value.time);
                }
                // Sentiment 0 means none and bypasses sentimentToString.
                if (value.sentiment == 0) {
                    statement.z(9);
                } else {
                    statement.m(9, WeekRunDaoImpl.sentimentToString(WeekRunDaoImpl.this, value.sentiment));
                }
                statement.o(10, value.runId);
            }
        };
        this.weekDeleteAdapter = new l_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM `weeks` WHERE `weekId` = ?";
            }

            @Override
            public void e(g1.e_2 statement, Object entity) {
                statement.o(1, ((Week) entity).weekId);
            }
        };
        this.runDeleteAdapter = new l_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM `runs` WHERE `runId` = ?";
            }

            @Override
            public void e(g1.e_2 statement, Object entity) {
                statement.o(1, ((Run) entity).runId);
            }
        };
        this.weekUpdateAdapter = new l_2(__db) {
            @Override
            public String c() {
                // weekId is bound both as the new value and in the WHERE, from the same field, so
                // an update never moves a row to another id.
                return "UPDATE OR REPLACE `weeks` SET `date` = ?,`type` = ?,`note` = ?,`weekId` = ? WHERE `weekId` = ?";
            }

            @Override
            public void e(g1.e_2 statement, Object entity) {
                Week value = (Week) entity;
                statement.o(1, value.date);
                if (value.type == 0) {
                    statement.z(2);
                } else {
                    statement.m(2, WeekRunDaoImpl.weekTypeToString(WeekRunDaoImpl.this, value.type));
                }
                if (value.note == null) {
                    statement.z(3);
                } else {
                    statement.m(3, value.note);
                }
                // Slot 4 sets the id and slot 5 selects the row. Both must carry the same weekId.
                statement.o(4, value.weekId);
                statement.o(5, value.weekId);
            }
        };
        this.runUpdateAdapter = new l_2(__db) {
            @Override
            public String c() {
                return "UPDATE OR REPLACE `runs` SET `weekId` = ?,`weekDay` = ?,`distance` = ?,`status` = ?,`preRunCompleted` = ?,`type` = ?,`note` = ?,`time` = ?,`sentiment` = ?,`runId` = ? WHERE `runId` = ?";
            }

            @Override
            public void e(g1.e_2 statement, Object entity) {
                Run value = (Run) entity;
                statement.o(1, value.weekId);
                statement.o(2, value.weekDay);
                statement.B(3, value.distance);
                if (value.status == null) {
                    statement.z(4);
                } else {
                    statement.m(4, WeekRunDaoImpl.this.statusToString(value.status));
                }
                statement.o(5, value.preRunCompleted ? 1L : 0L);
                if (value.type == null) {
                    statement.z(6);
                } else {
                    statement.m(6, WeekRunDaoImpl.this.runTypeToString(value.type));
                }
                if (value.note == null) {
                    statement.z(7);
                } else {
                    statement.m(7, value.note);
                }
                if (value.time == null) {
                    statement.z(8);
                } else {
                    statement.o(8, value.time);
                }
                if (value.sentiment == 0) {
                    statement.z(9);
                } else {
                    statement.m(9, WeekRunDaoImpl.sentimentToString(WeekRunDaoImpl.this, value.sentiment));
                }
                // The same two-slot rule applies to runId: slot 10 sets it, slot 11 selects the
                // row.
                statement.o(10, value.runId);
                statement.o(11, value.runId);
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insertWeek(final Week week, e4.d_2<? super Long> continuation) {
        return i_2.d(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // The step before the return is skipped when the adapter throws, while the one in
                // finally runs on every exit. Keep this order.
                WeekRunDaoImpl.this.database.a();
                WeekRunDaoImpl.this.database.i();
                try {
                    long rowId = WeekRunDaoImpl.this.weekInsertAdapter.h(week);
                    WeekRunDaoImpl.this.database.m();
                    return rowId;
                } finally {
                    WeekRunDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertRun(final Run run, e4.d_2<? super Long> continuation) {
        return i_2.d(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                WeekRunDaoImpl.this.database.a();
                WeekRunDaoImpl.this.database.i();
                try {
                    long rowId = WeekRunDaoImpl.this.runInsertAdapter.h(run);
                    WeekRunDaoImpl.this.database.m();
                    return rowId;
                } finally {
                    WeekRunDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertRuns(final List<Run> runs, e4.d_2<? super List<Long>> continuation) {
        return i_2.d(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                WeekRunDaoImpl.this.database.a();
                WeekRunDaoImpl.this.database.i();
                List<Long> result;
                try {
                    l_2 adapter = WeekRunDaoImpl.this.runInsertAdapter;
                    Collection<Run> entities = runs;
                    g1.e_2 statement = adapter.a();
                    try {
                        // Results keep input order: entry i is the value for runs.get(i). An empty
                        // list gives an empty result.
                        result = new ArrayList<>(entities.size());
                        int index = 0;
                        // One statement is rebound for each run rather than prepared per run.
                        for (Object entity : entities) {
                            adapter.e(statement, entity);
                            result.add(index, Long.valueOf(statement.D()));
                            index++;
                        }
                    } finally {
                        // Runs on every exit from the loop, including when a run throws partway
                        // through the list.
                        adapter.d(statement);
                    }
                    // Reached only if every run was written. A throw on any run skips it.
                    WeekRunDaoImpl.this.database.m();
                } finally {
                    WeekRunDaoImpl.this.database.j();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object deleteWeek(final Week week, e4.d_2<? super Integer> continuation) {
        return i_2.d(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                WeekRunDaoImpl.this.database.a();
                WeekRunDaoImpl.this.database.i();
                try {
                    int total = WeekRunDaoImpl.this.weekDeleteAdapter.f(week) + 0;
                    WeekRunDaoImpl.this.database.m();
                    return Integer.valueOf(total);
                } finally {
                    WeekRunDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteRun(final Run run, e4.d_2<? super c4.i_2> continuation) {
        return i_2.d(this.database, true, new Callable<c4.i_2>() {
            @Override
            public c4.i_2 call() {
                WeekRunDaoImpl.this.database.a();
                WeekRunDaoImpl.this.database.i();
                try {
                    WeekRunDaoImpl.this.runDeleteAdapter.f(run);
                    WeekRunDaoImpl.this.database.m();
                    return c4.i_2.a;
                } finally {
                    WeekRunDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateWeek(final Week week, e4.d_2<? super Integer> continuation) {
        return i_2.d(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                WeekRunDaoImpl.this.database.a();
                WeekRunDaoImpl.this.database.i();
                try {
                    int total = WeekRunDaoImpl.this.weekUpdateAdapter.f(week) + 0;
                    WeekRunDaoImpl.this.database.m();
                    return Integer.valueOf(total);
                } finally {
                    WeekRunDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateWeeks(final List<Week> weeks, e4.d_2<? super Integer> continuation) {
        return i_2.d(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                WeekRunDaoImpl.this.database.a();
                WeekRunDaoImpl.this.database.i();
                try {
                    int total = WeekRunDaoImpl.this.weekUpdateAdapter.g(weeks) + 0;
                    WeekRunDaoImpl.this.database.m();
                    return Integer.valueOf(total);
                } finally {
                    WeekRunDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateRun(final Run run, e4.d_2<? super c4.i_2> continuation) {
        return i_2.d(this.database, true, new Callable<c4.i_2>() {
            @Override
            public c4.i_2 call() {
                WeekRunDaoImpl.this.database.a();
                WeekRunDaoImpl.this.database.i();
                try {
                    WeekRunDaoImpl.this.runUpdateAdapter.f(run);
                    WeekRunDaoImpl.this.database.m();
                    return c4.i_2.a;
                } finally {
                    WeekRunDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    @Override
    public v4.b_2<List<WeekWithRuns>> observeWeeksWithRuns() {
        // No WHERE clause, so every week is returned, oldest date first.
        final x_2 _statement = x_2.f("SELECT * FROM weeks ORDER BY date", 0);
        // Both tables are listed because each result combines weeks rows with runs rows.
        return i_2.b(this.database, true, new String[]{"runs", "weeks"}, new Callable<List<WeekWithRuns>>() {
            public void finalize() {
                _statement.i();
            }

            @Override
            public List<WeekWithRuns> call() {
                Week _item;
                WeekRunDaoImpl.this.database.a();
                WeekRunDaoImpl.this.database.i();
                try {
                    Cursor _cursor = f1.c_2.b(WeekRunDaoImpl.this.database, _statement, true, null);
                    try {
                        int _cursorIndexOfDate = f1.b_2.b(_cursor, "date");
                        int _cursorIndexOfType = f1.b_2.b(_cursor, "type");
                        int _cursorIndexOfNote = f1.b_2.b(_cursor, "note");
                        int _cursorIndexOfWeekId = f1.b_2.b(_cursor, "weekId");
                        // The first pass makes one empty list per distinct weekId. A week with no
                        // runs still ends up with an empty list, and rows sharing an id share one
                        // list.
                        p.d_2<ArrayList<Run>> _collectionRuns = new p.d_2<>(10);
                        while (_cursor.moveToNext()) {
                            long _tmpKey = _cursor.getLong(_cursorIndexOfWeekId);
                            if (_collectionRuns.d(_tmpKey) == null) {
                                _collectionRuns.g(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second loop, which also starts
                        // with moveToNext, reads every week again. Without it the second loop
                        // would see no rows.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in place before any result is built. The second pass
                        // only looks them up by weekId.
                        WeekRunDaoImpl.this.loadRunsForWeeks(_collectionRuns);
                        List<WeekWithRuns> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            // A row whose four columns are all NULL still yields an entry, with a
                            // null week and a runs list.
                            if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfWeekId)) {
                                _item = null;
                            } else {
                                long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                                int _tmpType = WeekRunDaoImpl.parseWeekType(WeekRunDaoImpl.this, _cursor.getString(_cursorIndexOfType));
                                String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                                _item = new Week(_tmpDate, _tmpType, _tmpNote);
                                _item.weekId = _cursor.getLong(_cursorIndexOfWeekId);
                            }
                            ArrayList<Run> _tmpRunsCollection = _collectionRuns.d(_cursor.getLong(_cursorIndexOfWeekId));
                            // Covers an id missing from the map, so runs is never null.
                            if (_tmpRunsCollection == null) {
                                _tmpRunsCollection = new ArrayList<>();
                            }
                            WeekWithRuns _item_1 = new WeekWithRuns();
                            _item_1.week = _item;
                            _item_1.runs = _tmpRunsCollection;
                            _result.add(_item_1);
                        }
                        WeekRunDaoImpl.this.database.m();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    WeekRunDaoImpl.this.database.j();
                }
            }
        });
    }

    @Override
    public v4.b_2<List<Run>> observeRunsForWeekDay(long date, int weekDay) {
        // date comes from weeks and weekDay from runs. A run is found only if its weekId matches
        // an existing week.
        final x_2 _statement = x_2.f("SELECT runs.* FROM runs INNER JOIN weeks ON runs.weekId = weeks.weekId WHERE date = ? AND weekDay = ?", 2);
        _statement.o(1, date);
        _statement.o(2, weekDay);
        return i_2.b(this.database, false, new String[]{"runs", "weeks"}, new Callable<List<Run>>() {
            public void finalize() {
                _statement.i();
            }

            @Override
            public List<Run> call() {
                Cursor _cursor = f1.c_2.b(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfWeekId = f1.b_2.b(_cursor, "weekId");
                    int _cursorIndexOfWeekDay = f1.b_2.b(_cursor, "weekDay");
                    int _cursorIndexOfDistance = f1.b_2.b(_cursor, "distance");
                    int _cursorIndexOfStatus = f1.b_2.b(_cursor, "status");
                    int _cursorIndexOfPreRunCompleted = f1.b_2.b(_cursor, "preRunCompleted");
                    int _cursorIndexOfType = f1.b_2.b(_cursor, "type");
                    int _cursorIndexOfNote = f1.b_2.b(_cursor, "note");
                    int _cursorIndexOfTime = f1.b_2.b(_cursor, "time");
                    int _cursorIndexOfSentiment = f1.b_2.b(_cursor, "sentiment");
                    int _cursorIndexOfRunId = f1.b_2.b(_cursor, "runId");
                    List<Run> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpWeekId = _cursor.getLong(_cursorIndexOfWeekId);
                        int _tmpWeekDay = _cursor.getInt(_cursorIndexOfWeekDay);
                        float _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                        RunStatus _tmpStatus = WeekRunDaoImpl.this.statusFromString(_cursor.getString(_cursorIndexOfStatus));
                        // Any nonzero stored value reads as true.
                        boolean _tmpPreRunCompleted = _cursor.getInt(_cursorIndexOfPreRunCompleted) != 0;
                        RunType _tmpType = WeekRunDaoImpl.this.runTypeFromString(_cursor.getString(_cursorIndexOfType));
                        String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                        // A NULL time stays null rather than becoming 0.
                        Long _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTime));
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
    public v4.b_2<Week> observeWeekByDate(long date) {
        // If several weeks share the date, LIMIT 1 without ORDER BY leaves which one is returned
        // unspecified.
        final x_2 __sql = x_2.f("SELECT weeks.* FROM weeks WHERE date = ? LIMIT 1", 1);
        __sql.o(1, date);
        return i_2.b(this.database, true, new String[]{"weeks"}, new Callable<Week>() {
            public void finalize() {
                __sql.i();
            }

            @Override
            public Week call() {
                String _tmpNote;
                WeekRunDaoImpl.this.database.a();
                WeekRunDaoImpl.this.database.i();
                try {
                    Cursor _cursor = f1.c_2.b(WeekRunDaoImpl.this.database, __sql, false, null);
                    try {
                        int _cursorIndexOfDate = f1.b_2.b(_cursor, "date");
                        int _cursorIndexOfType = f1.b_2.b(_cursor, "type");
                        int _cursorIndexOfNote = f1.b_2.b(_cursor, "note");
                        int _cursorIndexOfWeekId = f1.b_2.b(_cursor, "weekId");
                        Week _result = null;
                        // No matching week gives null.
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
                        WeekRunDaoImpl.this.database.m();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    WeekRunDaoImpl.this.database.j();
                }
            }
        });
    }

    @Override
    public Object getRunsForWeekDay(long date, int weekDay, e4.d_2<? super List<Run>> continuation) {
        final x_2 _statement = x_2.f("SELECT runs.* FROM runs INNER JOIN weeks ON runs.weekId = weeks.weekId WHERE date = ? AND weekDay = ?", 2);
        _statement.o(1, date);
        _statement.o(2, weekDay);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        v_2 _db = this.database;
        var _callable = new Callable<List<Run>>() {
            @Override
            public List<Run> call() {
                Cursor _cursor = f1.c_2.b(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfWeekId = f1.b_2.b(_cursor, "weekId");
                    int _cursorIndexOfWeekDay = f1.b_2.b(_cursor, "weekDay");
                    int _cursorIndexOfDistance = f1.b_2.b(_cursor, "distance");
                    int _cursorIndexOfStatus = f1.b_2.b(_cursor, "status");
                    int _cursorIndexOfPreRunCompleted = f1.b_2.b(_cursor, "preRunCompleted");
                    int _cursorIndexOfType = f1.b_2.b(_cursor, "type");
                    int _cursorIndexOfNote = f1.b_2.b(_cursor, "note");
                    int _cursorIndexOfTime = f1.b_2.b(_cursor, "time");
                    int _cursorIndexOfSentiment = f1.b_2.b(_cursor, "sentiment");
                    int _cursorIndexOfRunId = f1.b_2.b(_cursor, "runId");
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
                    // This statement serves a single query, so it is passed to i() here rather
                    // than in a finalize hook like the observing queries.
                    _statement.i();
                }
            }
        };
        Object _result;
        if (_db.k() && _db.h()) {
            // Run directly when already inside a transaction
            _result = _callable.call();
        } else {
            a0_2 _transactionElement = continuation.d().get(a0_2.d);
            z_2 _scope = p0_2.j(_db);
            j_2 _cancellable = new j_2<>(t2.a_2.p(continuation), 1);
            _cancellable.x();
            y0 _job = s4.e_2.l(s0_2.d, _scope, 0, new h_2(_callable, _cancellable, null), 2, null);
            _cancellable.e(new g_2(_cancellationSignal, _job));
            _result = _cancellable.w();
        }
        return _result;
    }

    @Override
    public v4.b_2<Integer> observeRunCountByStatus(RunStatus status) {
        // COUNT(*) always yields one row, even when nothing matches, so the result is 0 there, not
        // null.
        final x_2 _statement = x_2.f("SELECT COUNT(*) FROM runs WHERE status = ?", 1);
        if (status == null) {
            _statement.z(1);
        } else {
            _statement.m(1, statusToString(status));
        }
        return i_2.b(this.database, false, new String[]{"runs"}, new Callable<Integer>() {
            public void finalize() {
                _statement.i();
            }

            @Override
            public Integer call() {
                Integer _result = null;
                Cursor _cursor = f1.c_2.b(WeekRunDaoImpl.this.database, _statement, false, null);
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
    public v4.b_2<Integer> observeRunCountByType(RunType type) {
        final x_2 _statement = x_2.f("SELECT COUNT(*) FROM runs WHERE type = ?", 1);
        if (type == null) {
            _statement.z(1);
        } else {
            _statement.m(1, runTypeToString(type));
        }
        return i_2.b(this.database, false, new String[]{"runs"}, new Callable<Integer>() {
            public void finalize() {
                _statement.i();
            }

            @Override
            public Integer call() {
                Integer _result = null;
                Cursor _cursor = f1.c_2.b(WeekRunDaoImpl.this.database, _statement, false, null);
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
    public v4.b_2<Float> observeMaxDistanceByStatus(RunStatus status) {
        // With no matching row, max() returns one NULL row, so the result is null rather than 0.
        final x_2 _statement = x_2.f("SELECT max(distance) from runs WHERE status = ?", 1);
        if (status == null) {
            _statement.z(1);
        } else {
            _statement.m(1, statusToString(status));
        }
        return i_2.b(this.database, false, new String[]{"runs"}, new Callable<Float>() {
            public void finalize() {
                _statement.i();
            }

            @Override
            public Float call() {
                Float _result = null;
                Cursor _cursor = f1.c_2.b(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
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
    public v4.b_2<Week> observeNextRaceWeek(long fromDate) {
        // Strictly after fromDate, so a race week dated fromDate itself is skipped. 'RACE' is the
        // string weekTypeToString writes for type 5.
        final x_2 _statement = x_2.f("SELECT weeks.* FROM weeks WHERE date > ? AND type = 'RACE' ORDER BY date ASC LIMIT 1", 1);
        _statement.o(1, fromDate);
        return i_2.b(this.database, false, new String[]{"weeks"}, new Callable<Week>() {
            public void finalize() {
                _statement.i();
            }

            @Override
            public Week call() {
                String _tmpNote;
                Week _result = null;
                Cursor _cursor = f1.c_2.b(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfDate = f1.b_2.b(_cursor, "date");
                    int _cursorIndexOfType = f1.b_2.b(_cursor, "type");
                    int _cursorIndexOfNote = f1.b_2.b(_cursor, "note");
                    int _cursorIndexOfWeekId = f1.b_2.b(_cursor, "weekId");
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
    public v4.b_2<List<WeekSummary>> observeTotalCompletedDistances() {
        // Runs that are not COMPLETED give NULL to the CASE, which SUM ignores. HAVING drops any
        // week still holding a CREATED run, and the inner join drops weeks with no runs. MIN(date)
        // picks the single date the group shares. Example: COMPLETED 5.0 and 8.0 plus CANCELED 3.0
        // give 13.0; adding one CREATED run leaves the week out.
        final x_2 _statement = x_2.f("\nSELECT \n    SUM(CASE WHEN runs.status = 'COMPLETED' THEN runs.distance END)  as distance,\n    MIN(date) as date\nFROM runs \nINNER JOIN weeks ON runs.weekId = weeks.weekId\nGROUP BY weeks.weekId\nHAVING COUNT(CASE WHEN runs.status='CREATED' THEN 1 END) = 0\nORDER BY date\n", 0);
        return i_2.b(this.database, false, new String[]{"runs", "weeks"}, new Callable<List<WeekSummary>>() {
            public void finalize() {
                _statement.i();
            }

            @Override
            public List<WeekSummary> call() {
                Cursor _cursor = f1.c_2.b(WeekRunDaoImpl.this.database, _statement, false, null);
                try {
                    List<WeekSummary> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Read by position: 0 is distance and 1 is date, as in the SELECT.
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
    public v4.b_2<List<WeekSummary>> observeMaxCompletedDistances() {
        // Uses the same filter as the totals query but keeps the longest completed run. COMPLETED
        // 5.0 and 8.0 plus CANCELED 3.0 give 8.0.
        final x_2 _statement = x_2.f("\nSELECT \n    MAX(CASE WHEN runs.status = 'COMPLETED' THEN runs.distance END)  as distance,\n    MIN(date) as date\nFROM runs \nINNER JOIN weeks ON runs.weekId = weeks.weekId\nGROUP BY weeks.weekId\nHAVING COUNT(CASE WHEN runs.status='CREATED' THEN 1 END) = 0\nORDER BY date\n", 0);
        return i_2.b(this.database, false, new String[]{"runs", "weeks"}, new Callable<List<WeekSummary>>() {
            public void finalize() {
                _statement.i();
            }

            @Override
            public List<WeekSummary> call() {
                Cursor _cursor = f1.c_2.b(WeekRunDaoImpl.this.database, _statement, false, null);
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
    public v4.b_2<Integer> observeRunCount() {
        final x_2 _statement = x_2.f("SELECT COUNT(*) FROM runs", 0);
        return i_2.b(this.database, false, new String[]{"runs"}, new Callable<Integer>() {
            public void finalize() {
                _statement.i();
            }

            @Override
            public Integer call() {
                Integer _result = null;
                Cursor _cursor = f1.c_2.b(WeekRunDaoImpl.this.database, _statement, false, null);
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

    public final void loadRunsForWeeks(p.d_2<ArrayList<Run>> _map) {
        // With no keys, returns before building an IN () with no placeholders.
        if (_map.h() == 0) {
            return;
        }
        // Load in batches of at most 999 keys
        if (_map.h() > 999) {
            p.d_2<ArrayList<Run>> _tmpInnerMap = new p.d_2<>(999);
            int _limit = _map.h();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.g(_map.f(_mapIndex), _map.i(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full batch is queried at once and a fresh map is started.
                if (_tmpIndex == 999) {
                    loadRunsForWeeks(_tmpInnerMap);
                    _tmpInnerMap = new p.d_2<>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial batch. With an exact multiple of 999 it is empty and skipped.
            if (_tmpIndex > 0) {
                loadRunsForWeeks(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `weekId`,`weekDay`,`distance`,`status`,`preRunCompleted`,`type`,`note`,`time`,`sentiment`,`runId` FROM `runs` WHERE `weekId` IN (");
        int _inputSize = _map.h();
        for (int _placeholderIndex = 0; _placeholderIndex < _inputSize; _placeholderIndex++) {
            _stringBuilder.append("?");
            if (_placeholderIndex < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = _inputSize + 0;
        x_2 _stmt = x_2.f(_sql, _argCount);
        int _argIndex = 1;
        for (int _mapIndex2 = 0; _mapIndex2 < _map.h(); _mapIndex2++) {
            _stmt.o(_argIndex, _map.f(_mapIndex2));
            _argIndex++;
        }
        Cursor _cursor = f1.c_2.b(this.database, _stmt, false, null);
        try {
            int _itemKeyIndex = f1.b_2.a(_cursor, "weekId");
            // Without a weekId column no row can be matched, so the lists are left as they were.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                ArrayList<Run> _tmpRunsCollection = _map.d(_cursor.getLong(_itemKeyIndex));
                // Rows whose weekId is not a key are skipped.
                if (_tmpRunsCollection != null) {
                    // Columns are read by position, following the SELECT list above. Reordering
                    // that list shifts every read below.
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
        Objects.requireNonNull(dao);
        String result = null;
        if (weekType != 0) {
            if (weekType == 0) {
                throw null;
            }
            // Shifts to 0-based, mapping 1 to TRAINING through 5 to RACE. Any other nonzero value
            // throws.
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

    public static int parseWeekType(WeekRunDaoImpl dao, String value) {
        Objects.requireNonNull(dao);
        // 4 is the NO_RUNNING code. That case only breaks, so it relies on this starting value.
        int result = 4;
        if (value == null) {
            result = 0;
        } else {
            // Inverse of weekTypeToString. An unknown string throws and fails the whole read.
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
                    throw new IllegalArgumentException(r0_2.a("Can't convert value to enum, unknown value: ", value));
            }
        }
        return result;
    }

    public final String runTypeToString(RunType runType) {
        if (runType == null) {
            return null;
        }
        // Switches on declaration order, so reordering RunType constants changes which name is
        // stored for each. The stored names are what runTypeFromString reads back.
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

    public final RunType runTypeFromString(String value) {
        if (value == null) {
            return null;
        }
        // Unknown names throw rather than mapping to null.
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
                throw new IllegalArgumentException(r0_2.a("Can't convert value to enum, unknown value: ", value));
        }
    }

    // Sentiments are stored as 1-based ints; 0 stands for no value
    public static String sentimentToString(WeekRunDaoImpl dao, int sentiment) {
        Objects.requireNonNull(dao);
        String result = null;
        if (sentiment != 0) {
            if (sentiment == 0) {
                throw null;
            }
            // 1 is GREAT, 2 is GOOD and 3 is BAD. Any other nonzero value throws.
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

    public final int sentimentFromString(String value) {
        if (value == null) {
            return 0;
        }
        // Inverse of sentimentToString. A NULL column maps to 0, meaning no sentiment.
        switch (value) {
            case "BAD":
                return 3;
            case "GOOD":
                return 2;
            case "GREAT":
                return 1;
            default:
                throw new IllegalArgumentException(r0_2.a("Can't convert value to enum, unknown value: ", value));
        }
    }

    public final String statusToString(RunStatus status) {
        if (status == null) {
            return null;
        }
        // Switches on declaration order. 'COMPLETED' and 'CREATED' are also spelled out in the
        // summary queries, so renaming them means editing those SQL strings too.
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

    public final RunStatus statusFromString(String value) {
        if (value == null) {
            return null;
        }
        // Unknown strings throw and fail the whole read.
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
                throw new IllegalArgumentException(r0_2.a("Can't convert value to enum, unknown value: ", value));
        }
    }
}
