/*
 * Robolectric tests of the Room database behind the app. They cover schema creation, migration
 * from a version 1 file, cascade deletes, how enum and int codes are stored, the summary and
 * next-race queries, and the repository's week insert, delete and default-week logic. Suspend DAO
 * calls go through TestData.run with the continuation it supplies, and first takes a Flow's first
 * emission the same way. raw reads the file through a separate SQLite connection, so stored values
 * can be checked in their column form.
 */
package com.brivilio.runplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivilio.runplaner.db.RunPlannerDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.checklist.CheckItem;
import app.data.PlannerRepository;
import app.run.Run;
import app.run.RunStatus;
import app.run.RunType;
import app.training.Week;
import app.training.WeekRunDao;
import app.training.WeekSummary;
import app.training.WeekWithRuns;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final RunPlannerApplication app = (RunPlannerApplication) RuntimeEnvironment.getApplication();
    private final File file = app.getDatabasePath(RunPlannerDatabase.DATABASE_NAME);

    @SuppressWarnings("unchecked")
    private static <T> T first(Flow<T> flow) throws InterruptedException {
        // FlowKt.first is a suspend function, so it also takes the continuation. The result comes
        // back untyped, hence the unchecked cast.
        return (T) TestData.run(c -> FlowKt.first(flow, c));
    }

    private static long week(WeekRunDao dao, long date, int type) throws InterruptedException {
        return (Long) TestData.run(c -> dao.insertWeek(new Week(date, type, null), c));
    }

    private static void run(WeekRunDao dao, Run run) throws InterruptedException {
        TestData.run(c -> dao.insertRun(run, c));
    }

    /** Reads the database file through a second connection, each row's columns joined by '|'. */
    private List<String> raw(String sql) {
        // Each call opens a new connection and closes it in finally, so none stays open between
        // queries.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null,
                SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING);
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                // getString returns null for a NULL column, and string concatenation turns that
                // into the text null, so a NULL sentiment reads back as null.
                StringBuilder row = new StringBuilder(cursor.getString(0) + "");
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    row.append('|').append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        } finally {
            db.close();
        }
        return rows;
    }

    @Test
    public void newInstallCreatesTheSchemaAndTheAppsRepositoryWorks() throws Exception {
        PlannerRepository data = app.getData();
        // These reads run before raw, which opens the file without a create flag and so needs the
        // file to exist.
        assertTrue(first(data.getWeeks()).isEmpty());
        assertTrue(first(data.getSteps()).isEmpty());
        assertEquals(0, (int) first(data.getDao().observeRunCount()));
        // A new install is at schema version 6 and holds the three tables.
        assertEquals(Arrays.asList("6"), raw("PRAGMA user_version"));
        assertEquals(Arrays.asList("pre_run_step", "runs", "weeks"), raw("SELECT name FROM sqlite_master"
                + " WHERE type = 'table' AND name IN ('pre_run_step', 'runs', 'weeks') ORDER BY name"));
    }

    @Test
    public void version1FileOpensAtVersion6WithItsRows() throws Exception {
        assertFalse("nothing may have opened the database yet", file.exists());
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Version 1 stores the week type and the run status and type as TEXT names. Its runs table
        // has no sentiment column, and pre_run_step has no isChecked.
        for (String sql : new String[]{
                "CREATE TABLE `pre_run_step` (`name` TEXT NOT NULL, `description` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                "CREATE TABLE `weeks` (`date` INTEGER NOT NULL, `type` TEXT NOT NULL, `note` TEXT, `weekId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                "CREATE INDEX `index_weeks_date_type` ON `weeks` (`date`, `type`)",
                "CREATE TABLE `runs` (`weekId` INTEGER NOT NULL, `weekDay` INTEGER NOT NULL, `distance` REAL NOT NULL, `status` TEXT NOT NULL, `preRunCompleted` INTEGER NOT NULL, `type` TEXT NOT NULL, `note` TEXT, `time` INTEGER, `runId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                "INSERT INTO weeks (date, type, note, weekId) VALUES (20000, 'RACE', 'goal', 3)",
                "INSERT INTO runs (weekId, weekDay, distance, status, preRunCompleted, type, note, time, runId) VALUES (3, 1, 10.5, 'COMPLETED', 1, 'TEMPO', 'fast', 2400, 7)",
                "INSERT INTO pre_run_step (name, description, id) VALUES ('Stretch', 'slowly', 4)"}) {
            v1.execSQL(sql);
        }
        // user_version 1 makes Room run every migration from 1 up to 6 when the database opens.
        v1.setVersion(1);
        v1.close();

        RunPlannerDatabase db = RunPlannerDatabase.Companion.build(app);
        PlannerRepository data = new PlannerRepository(db);
        List<WeekWithRuns> weeks = first(data.getWeeks());
        assertEquals(1, weeks.size());
        Week week = weeks.get(0).getWeek();
        // The TEXT type RACE becomes weekType 5, and the ids 3 and 7 survive the migration.
        assertEquals(Arrays.asList(20000L, 5L, 3L), Arrays.asList(week.date, (long) week.weekType, week.weekId));
        assertEquals("goal", week.note);
        // preRunCompleted 1 reads back as true, and the sentiment, absent in version 1, is 0.
        // runId is not among the constructor's arguments, so it is checked on its own.
        Run expected = new Run(3, 1, 10.5f, RunStatus.COMPLETED, true, RunType.TEMPO, "fast", 2400L, 0);
        assertEquals(Arrays.asList(expected), weeks.get(0).getRuns());
        assertEquals(7, weeks.get(0).getRuns().get(0).runId);
        // A step from version 1 comes back unchecked.
        assertEquals(Arrays.asList(new CheckItem("Stretch", "slowly", 4, false)), first(data.getSteps()));
        assertEquals(6, db.getOpenHelper().getWritableDatabase().getVersion());
        // The rebuilt runs table must reference weeks and delete its rows along with them.
        try (Cursor keys = db.getOpenHelper().getWritableDatabase().query("PRAGMA foreign_key_list(`runs`)")) {
            assertTrue(keys.moveToFirst());
            assertEquals("weeks", keys.getString(keys.getColumnIndexOrThrow("table")));
            assertEquals("CASCADE", keys.getString(keys.getColumnIndexOrThrow("on_delete")));
        }
        db.close();
    }

    @Test
    public void deletingAWeekDeletesItsRuns() throws Exception {
        PlannerRepository data = app.getData();
        WeekRunDao dao = data.getDao();
        long gone = week(dao, 20000, 1);
        long kept = week(dao, 20007, 1);
        // Two runs belong to the week at 20000, which getWeeks lists first, and one belongs to the
        // week at 20007.
        run(dao, new Run(gone, 0, 5f));
        run(dao, new Run(gone, 3, 8f));
        run(dao, new Run(kept, 2, 6f));
        Week week = first(data.getWeeks()).get(0).getWeek();
        TestData.run(c -> data.deleteWeek(week, c));
        List<WeekWithRuns> weeks = first(data.getWeeks());
        assertEquals(1, weeks.size());
        assertEquals(Arrays.asList(new Run(kept, 2, 6f)), weeks.get(0).getRuns());
        // Counting rows in the file itself shows that the deleted week's runs are gone from the
        // table, not only from the query.
        assertEquals(Arrays.asList("1"), raw("SELECT COUNT(*) FROM runs"));
    }

    @Test
    public void enumsAreStoredByTheirNames() throws Exception {
        WeekRunDao dao = app.getData().getDao();
        String[] weekTypes = {"TRAINING", "RECOVERY", "TAPERING", "NO_RUNNING", "RACE"};
        String[] sentiments = {null, "GREAT", "GOOD", "BAD"};
        long weekId = 0;
        // Weeks are inserted from type 5 down to 1, with type t at epoch day 20000 + 7t, so
        // insertion order differs from date order. weekId ends up as the type 1 week's id.
        for (int type = 5; type >= 1; type--) {
            weekId = week(dao, 20000 + 7 * type, type);
        }
        List<Run> runs = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        for (RunType type : RunType.values()) {
            int i = type.ordinal();
            // Each run type gets its status and sentiment from its ordinal modulo 4. For ordinal 5
            // that gives RunStatus.values()[1] and sentiment 1, which is stored as GREAT.
            Run run = new Run(weekId, i % 7, 1f + i, RunStatus.values()[i % 4], false, type, null, null, i % 4);
            run(dao, run);
            runs.add(run);
            // Sentiment 0 is stored as NULL, which raw reads back as null.
            expected.add(run.status.name() + "|" + type.name() + "|" + sentiments[i % 4]);
        }
        // Week types come back as names in date order, from TRAINING at 20007 up to RACE at 20035.
        assertEquals(Arrays.asList(weekTypes), raw("SELECT type FROM weeks ORDER BY date"));
        assertEquals(expected, raw("SELECT status, type, sentiment FROM runs ORDER BY runId"));

        List<WeekWithRuns> weeks = first(app.getData().getWeeks());
        for (int type = 1; type <= 5; type++) {
            // getWeeks orders by date, so index type - 1 holds the week of that type, and the
            // codes read back as the same ints.
            assertEquals(type, weeks.get(type - 1).getWeek().weekType);
        }
        // All runs went into the type 1 week, and comparing sets keeps the check independent of
        // row order.
        assertEquals(new HashSet<>(runs), new HashSet<>(weeks.get(0).getRuns()));
    }

    @Test
    public void summariesLeaveOutWeeksStillHoldingACreatedRun() throws Exception {
        WeekRunDao dao = app.getData().getDao();
        // The week at 20000 has completed runs of 5 and 8 and a canceled run of 3, giving a total
        // of 13 and a maximum of 8.
        long finished = week(dao, 20000, 1);
        run(dao, new Run(finished, 0, 5f, RunStatus.COMPLETED));
        run(dao, new Run(finished, 2, 8f, RunStatus.COMPLETED));
        run(dao, new Run(finished, 4, 3f, RunStatus.CANCELED));
        long open = week(dao, 20007, 1);
        run(dao, new Run(open, 0, 10f, RunStatus.COMPLETED));
        // One CREATED run keeps the week at 20007 out of both summaries, and the week at 20014 has
        // no runs at all.
        run(dao, new Run(open, 2, 4f, RunStatus.CREATED));
        week(dao, 20014, 1);
        assertEquals(Arrays.asList(new WeekSummary(20000, 13f)), first(dao.observeTotalCompletedDistances()));
        assertEquals(Arrays.asList(new WeekSummary(20000, 8f)), first(dao.observeMaxCompletedDistances()));
    }

    @Test
    public void nextRaceWeekIsStrictlyAfterTheDate() throws Exception {
        WeekRunDao dao = app.getData().getDao();
        // The race weeks are 20000 and 20014, and the training week between them is never
        // returned.
        week(dao, 20014, 5);
        week(dao, 20007, 1);
        week(dao, 20000, 5);
        // The argument date itself never matches: 20000 yields 20014, and after the last race week
        // the Flow emits null.
        assertEquals(20000, first(dao.observeNextRaceWeek(19999)).date);
        assertEquals(20014, first(dao.observeNextRaceWeek(20000)).date);
        assertNull(first(dao.observeNextRaceWeek(20014)));
    }

    @Test
    public void insertingAndDeletingAWeekMovesTheLaterWeeks() throws Exception {
        PlannerRepository data = app.getData();
        long monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toEpochDay();
        long firstId = week(data.getDao(), monday, 3);
        long laterId = week(data.getDao(), monday + 7, 5);
        // The run has every field set, so the copy shows which fields are kept and which are
        // reset.
        run(data.getDao(), new Run(firstId, 6, 12f, RunStatus.COMPLETED, true, RunType.LONG, "easy", 3600L, 2));

        WeekWithRuns firstWeek = first(data.getWeeks()).get(0);
        // Inserting the first week places a copy right after it, at monday + 7.
        TestData.run(c -> data.insertWeek(firstWeek, c));
        List<WeekWithRuns> weeks = first(data.getWeeks());
        assertEquals(3, weeks.size());
        Week copy = weeks.get(1).getWeek();
        assertEquals(Arrays.asList(monday + 7, 3L), Arrays.asList(copy.date, (long) copy.weekType));
        // The copied run keeps weekDay, distance, type and note and takes the copy's weekId. It
        // resets status to CREATED, preRunCompleted to false, time to null and sentiment to 0.
        assertEquals(Arrays.asList(new Run(copy.weekId, 6, 12f, RunStatus.CREATED, false, RunType.LONG, "easy", null, 0)),
                weeks.get(1).getRuns());
        // The later race week keeps its id but moves a week on, to monday + 14.
        assertEquals(Arrays.asList(laterId, monday + 14), Arrays.asList(weeks.get(2).getWeek().weekId, weeks.get(2).getWeek().date));

        // Deleting the copy moves the race week back to monday + 7 and leaves the first week's run
        // in place.
        TestData.run(c -> data.deleteWeek(copy, c));
        weeks = first(data.getWeeks());
        assertEquals(2, weeks.size());
        assertEquals(Arrays.asList(laterId, monday + 7), Arrays.asList(weeks.get(1).getWeek().weekId, weeks.get(1).getWeek().date));
        assertEquals(1, weeks.get(0).getRuns().size());
    }

    @Test
    public void addDefaultWeekAddsTheCurrentWeekOnce() throws Exception {
        PlannerRepository data = app.getData();
        TestData.run(data::addDefaultWeek);
        long weekId = first(data.getWeeks()).get(0).getWeek().weekId;
        run(data.getDao(), new Run(weekId, 1, 5f));
        // A second call must neither add a week nor clear the run already in the current one.
        TestData.run(data::addDefaultWeek);
        List<WeekWithRuns> weeks = first(data.getWeeks());
        assertEquals(1, weeks.size());
        assertEquals(weekId, weeks.get(0).getWeek().weekId);
        assertEquals(Arrays.asList(new Run(weekId, 1, 5f)), weeks.get(0).getRuns());
        assertTrue(weeks.get(0).getWeek().isCurrent());
        // The default week is the current one: this Monday's epoch day with type 1, TRAINING.
        assertEquals(LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toEpochDay(), weeks.get(0).getWeek().date);
        assertEquals(1, weeks.get(0).getWeek().weekType);
    }
}
