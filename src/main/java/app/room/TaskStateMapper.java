/*
 * Shared Function instances whose index picks one of ten conversions, from database and statement
 * queries to checks on a Run or a list. apply casts its argument to the type each case expects, so
 * a mismatched input throws ClassCastException. Only index decides the behavior, not the
 * constant's name.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.arch.core.util.Function;
import app.run.Run;
import app.run.RunStatus;

public final class TaskStateMapper implements Function {

    public static final TaskStateMapper RUN_STATUS = new TaskStateMapper(7);

    public static final TaskStateMapper STATE_CREATED = new TaskStateMapper(0);

    public static final TaskStateMapper IS_PRE_RUN_PENDING = new TaskStateMapper(5);

    public static final TaskStateMapper IS_CREATED = new TaskStateMapper(9);

    public static final TaskStateMapper STATE_PAUSED = new TaskStateMapper(3);

    public static final TaskStateMapper STATE_PENDING = new TaskStateMapper(8);

    public static final TaskStateMapper STATE_RESUMED = new TaskStateMapper(1);

    public static final TaskStateMapper FIRST_RUN = new TaskStateMapper(6);

    public static final TaskStateMapper STATE_STARTED = new TaskStateMapper(2);

    public static final TaskStateMapper STATE_STOPPED = new TaskStateMapper(4);

    public final int index;

    public TaskStateMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        // CREATED is the status compared against in case 5 and in the default.
        RunStatus runStatus = RunStatus.CREATED;

        switch (this.index) {
            case 0:
                return ((SupportSQLiteDatabase) obj).getAttachedDbs();
            case 1:
                return ((SupportSQLiteDatabase) obj).isDatabaseIntegrityOk();
            case 2:
                return ((SupportSQLiteDatabase) obj).getPath();
            case 3:
                // Row id of the insert, boxed as a Long.
                return ((SupportSQLiteStatement) obj).executeInsert();
            case 4:
                return (Long) obj != null;
            case 5:
                Run run = (Run) obj;
                // True only for a non-null Run still CREATED whose preRunCompleted is false.
                return run == null || run.status != runStatus || run.preRunCompleted ? false : true;
            case 6:
                // First Run of the list, or null when the list is empty.
                return (Run) CollectionsKt.firstOrNull((List) obj);
            case 7:
                Run run2 = (Run) obj;
                if (run2 == null) {
                    return null;
                }
                return run2.status;
            case 8:
                return ((Run) obj) != null;
            // Index 9 and any unlisted index land here: true only for a non-null Run with status
            // CREATED.
            default:
                Run run3 = (Run) obj;
                return run3 == null || run3.status != runStatus ? false : true;
        }
    }
}
