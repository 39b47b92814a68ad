/*
 * Shared Function instances whose index selects one of eleven conversions over database objects,
 * Weeks, Runs, statuses, lists and dates. apply casts the argument to the type each case expects.
 * Indexes 0 to 9 have their own case, and 10 or any other value falls to the default.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.List;

import app.util.UiConstants;
import app.training.Week;
import androidx.arch.core.util.Function;
import app.run.Run;
import app.run.RunStatus;
import app.today.TodayModel;

public final class ValueMapper implements Function {

    public static final ValueMapper FORMAT_DATE = new ValueMapper(7);

    public static final ValueMapper IS_ACTIVE = new ValueMapper(9);

    public static final ValueMapper IS_COMPLETE = new ValueMapper(10);

    public static final ValueMapper IS_EMPTY = new ValueMapper(0);

    public static final ValueMapper DAYS_UNTIL = new ValueMapper(5);

    public static final ValueMapper IS_EMPTY_LIST = new ValueMapper(3);

    public static final ValueMapper IS_NOT_EMPTY = new ValueMapper(6);

    public static final ValueMapper IS_MISSING = new ValueMapper(4);

    public static final ValueMapper IS_NULL = new ValueMapper(1);

    public static final ValueMapper IS_SET = new ValueMapper(2);

    public static final ValueMapper MAP_STATUS = new ValueMapper(8);

    public final int index;

    public ValueMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        RunStatus runStatus = RunStatus.CREATED;

        switch (this.index) {
            case 0:
                // Returns null whatever the input.
                return null;
            case 1:
                return ((SupportSQLiteDatabase) obj).isWriteAheadLoggingEnabled();
            case 2:
                return ((SupportSQLiteStatement) obj).simpleQueryForString();
            case 3:
                List list = (List) obj;
                // A null list gives false, not true.
                return Boolean.valueOf(list != null && list.size() == 0);
            case 4:
                return (Week) obj == null;
            case 5:
                Week week = (Week) obj;
                if (week == null) {
                    return null;
                }
                // week.date is read on the epoch-day scale: 105 against today's 100 gives 5, and a
                // past week gives a negative count.
                return Long.valueOf(week.date - LocalDate.now().toEpochDay());
            case 6:
                // The collection must be non-null.
                return Boolean.valueOf(!((Collection) obj).isEmpty());
            case 7:
                LocalDate date = (LocalDate) obj;
                // The pattern uses the default locale for the month abbreviation and is rebuilt on
                // each call.
                return date.format(DateTimeFormatter.ofPattern("d MMM y"));
            case 8:
                RunStatus mapStatus = (RunStatus) obj;
                int mapped;
                if (mapStatus == null) {
                    mapped = -1;
                } else {
                    mapped = mapStatus.ordinal();
                }
                // The -1 for null falls through to noRunsState, as does any ordinal other than 1,
                // 2 or 3.
                if (mapped == 1) {
                    return UiConstants.completedState;
                } else if (mapped == 2) {
                    return UiConstants.injuryState;
                } else if (mapped == 3) {
                    return UiConstants.canceledState;
                }
                return UiConstants.noRunsState;
            case 9:
                // A null Run gives false here.
                return ((Run) obj) != null && ((Run) obj).status != runStatus;
            default:
                RunStatus status = null;
                Run run = (Run) obj;
                if (run != null) {
                    status = run.status;
                }
                // A null Run leaves status null, which differs from CREATED, so the result is
                // true, the opposite of case 9.
                return status != runStatus;

        }
    }
}
