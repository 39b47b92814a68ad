/*
 * Drives the Planner tab end to end under Robolectric. Each test writes weeks and runs straight
 * through the Room DAO. Then open() builds MainActivity, switches the bottom bar to the planner
 * and takes the WeekListBinding from the fragment's view. Helpers reach into that screen by
 * adapter position: a card's root holds one child per weekday, Monday first, and sheets are read
 * from the latest ShadowDialog. Every action that writes goes through click(), which settles so
 * the write and the refreshed week list reach the views before the asserts. weeks() and firstRun()
 * read the database back, apart from what the views show.
 */
package com.brivilio.runplanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivilio.runplanner.views.EditableIncrementView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import app.planner.WeekAdapter;
import app.run.Run;
import app.run.RunStatus;
import app.run.RunType;
import app.training.Week;
import app.training.WeekWithRuns;
import app.ui.binding.AbstractEditWeekBinding;
import app.ui.binding.AbstractRunFormBinding;
import app.ui.binding.AbstractWeekBinding;
import app.ui.binding.WeekListBinding;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

/** The Planner screen as the user reaches it: MainActivity, the bottom bar, real views, the database. */
@RunWith(RobolectricTestRunner.class)
public class PlannerScreenTest {
    /**
     * JUnit makes a new instance for each test, so this is the application Robolectric built for
     * that test; the tests count rows as if each one starts with an empty database.
     */
    final RunPlannerApplication app = (RunPlannerApplication) RuntimeEnvironment.getApplication();
    final LocalDate today = LocalDate.now();
    /**
     * Epoch day of this week's Monday, the key of a week row, so later weeks are monday + 7, + 14
     * and so on; on a Thursday, for example, monday is today's epoch day minus 3.
     */
    final long monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toEpochDay();
    /**
     * Set by open(); the helpers that read cards or the add button need it, so every test seeds
     * first and opens the screen after.
     */
    WeekListBinding screen;

    @Test
    public void cardShowsDateRangeTypeTotalAndEachDaysRun() throws Exception {
        // Type 2 shows as Recovery below; the returned row id ties the two runs to this week.
        long id = week(monday, 2);
        // Day indexes count from Monday, so 0 is Monday and 3 Thursday; 5 + 12.5 gives the 17.5
        // expected as weekly mileage.
        run(id, 0, 5f, RunType.REGULAR, RunStatus.CREATED);
        run(id, 3, 12.5f, RunType.LONG, RunStatus.COMPLETED);
        open();
        AbstractWeekBinding card = card(0);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("d MMM");
        // The range runs from Monday to Sunday (monday + 6) in d MMM form, joined by a bullet.
        assertEquals(LocalDate.ofEpochDay(monday).format(f) + " • " + LocalDate.ofEpochDay(monday + 6).format(f), text(card.mDateRange));
        assertEquals("Recovery", text(card.mWeekType));
        assertEquals(app.getSettings().formatDistance(17.5f), text(card.mWeeklyMileage));
        // The 5 km day is expected to read plainly as 5, while the 12.5 km day is checked against
        // the settings' distance format.
        assertEquals("5 Regular", text(day(0, 0)) + " " + type(0, 0));
        assertEquals(app.getSettings().formatDistance(12.5f) + " Long", text(day(0, 3)) + " " + type(0, 3));
        // A day without a run shows empty distance and type text.
        assertEquals("", text(day(0, 1)) + type(0, 1));
        // getValue gives 1 for Monday up to 7 for Sunday, so subtracting one matches the child
        // index; on a Wednesday todayIndex is 2, and only child 2 may carry a background.
        int todayIndex = today.getDayOfWeek().getValue() - 1;
        for (int d = 0; d < 7; d++)
            assertEquals("day " + d, d == todayIndex, card.mRoot.getChildAt(d).getBackground() != null);
    }

    @Test
    public void addButtonAddsTheCurrentWeekAndShowsOnlyWhileItIsMissing() throws Exception {
        open();
        // With no week for the current Monday the add button shows; after the click the inserted
        // week is dated monday, the list holds it and the button hides.
        assertEquals(View.VISIBLE, screen.fab.getVisibility());
        click(screen.fab);
        assertEquals(1, weeks().size());
        assertEquals(monday, weeks().get(0).getWeek().date);
        assertEquals(1, screen.weeksList.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.fab.getVisibility());
    }

    @Test
    public void tapOnAFreeDayOpensTheRunSheetAndSavesTheRun() throws Exception {
        week(monday, 1);
        open();
        // Friday (index 4) has no run, so a tap opens the new-run sheet prefilled with 5 and
        // Regular.
        day(0, 4).performClick();
        AbstractRunFormBinding sheet = runSheet();
        assertEquals(5f, sheet.mDistanceInput.getValue(), 0f);
        assertEquals("Regular", sheet.mTypeSpinner.getSelectedItem());
        // One increment takes 5 to 6; the spinner position used is the RunType ordinal, so the
        // sheet's item order must follow the enum.
        sheet.mDistanceInput.findViewById(R.id.increment_btn).performClick();
        select(sheet.mTypeSpinner, RunType.TEMPO.ordinal());
        click(sheet.mSubmitButton);
        Run run = firstRun();
        // Concatenation prints the float as 6.0 and the enum by name, so the stored run must be
        // day 4, 6 km, TEMPO.
        assertEquals("4 6.0 TEMPO", run.weekDay + " " + run.distance + " " + run.type);
        assertEquals("6 Tempo", text(day(0, 4)) + " " + type(0, 4));
        // Submitting must also dismiss the sheet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newRunOnTheWeekendIsTenKmLongFromALongPressToo() throws Exception {
        week(monday, 1);
        open();
        // Saturday (index 5) through a long press, with the sheet submitted untouched: a weekend
        // day defaults to 10 km LONG, unlike the 5 km Regular of a weekday.
        day(0, 5).performLongClick();
        click(runSheet().mSubmitButton);
        assertEquals(1, weeks().get(0).getRuns().size());
        assertEquals("5 10.0 LONG", firstRun().weekDay + " " + firstRun().distance + " " + firstRun().type);
    }

    @Test
    public void tapOnARunCyclesItsStatusWithAToastAndSavesIt() throws Exception {
        run(week(monday, 1), 1, 8f, RunType.REGULAR, RunStatus.CREATED);
        open();
        // Day 0 holds no run, yet its tile already has a background tinted light_grey, the same
        // tint the planned run returns to at the end of the cycle.
        assertEquals(app.getColor(R.color.light_grey), tile(day(0, 0)));
        // Four taps go CREATED, COMPLETED, INJURY, CANCELED and back to CREATED; each entry pairs
        // the toast text with the stored status name after one tap.
        String[] cycle = {"Completed COMPLETED", "Injury INJURY", "Canceled CANCELED", "Planned CREATED"};
        int[] tints = {R.color.light_green, R.color.soft_red, R.color.dark_gray, R.color.light_grey};
        for (int i = 0; i < 4; i++) {
            click(day(0, 1));
            assertEquals(cycle[i], ShadowToast.getTextOfLatestToast() + " " + firstRun().status);
            // The tile tint follows the saved status; the cycle entry is the failure message, so a
            // broken step is named.
            assertEquals(cycle[i], app.getColor(tints[i]), tile(day(0, 1)));
        }
    }

    @Test
    public void longPressOnARunUpdatesItOrDeletesIt() throws Exception {
        run(week(monday, 1), 1, 8f, RunType.REGULAR, RunStatus.CREATED);
        open();
        // A long press on a day that has a run opens the sheet filled from that run, here 8 km.
        day(0, 1).performLongClick();
        AbstractRunFormBinding sheet = runSheet();
        assertEquals(8f, sheet.mDistanceInput.getValue(), 0f);
        // 8 minus one step is 7, and the day then shows 7 with no decimal.
        sheet.mDistanceInput.findViewById(R.id.decrement_btn).performClick();
        select(sheet.mTypeSpinner, RunType.INTERVALS.ordinal());
        click(sheet.mSubmitButton);
        assertEquals(7f, firstRun().distance, 0f);
        assertEquals(RunType.INTERVALS, firstRun().type);
        assertEquals("7", text(day(0, 1)));

        day(0, 1).performLongClick();
        // The delete button of the same sheet removes the run, leaving the week without runs and
        // the day blank.
        click(runSheet().mDeleteButton);
        assertTrue(weeks().get(0).getRuns().isEmpty());
        assertEquals("", text(day(0, 1)));
    }

    @Test
    public void weekMenuChangesTheTypeOrDeletesTheWeekMovingLaterWeeksBack() throws Exception {
        // Three consecutive weeks; the third has type 3, so its later move can be told apart.
        week(monday, 1);
        week(monday + 7, 1);
        week(monday + 14, 3);
        open();
        AbstractEditWeekBinding sheet = weekMenu(0);
        // Spinner position 3 is stored as weekType 4, labelled No running, and that week's day row
        // is hidden.
        select(sheet.mTypeSpinner, 3);
        click(sheet.mSubmitButton);
        assertEquals(4, weeks().get(0).getWeek().weekType);
        assertEquals("No running", text(card(0).mWeekType));
        assertEquals(View.GONE, card(0).mRoot.getVisibility());

        // Deleting the middle week pulls the week after it back one slot, so the type 3 week now
        // sits at monday + 7.
        click(weekMenu(1).mDeleteButton);
        List<WeekWithRuns> weeks = weeks();
        assertEquals(2, weeks.size());
        assertEquals(monday + 7, weeks.get(1).getWeek().date);
        assertEquals(3, weeks.get(1).getWeek().weekType);
        assertEquals(2, screen.weeksList.getAdapter().getItemCount());
    }

    @Test
    public void cardIconAddsACopyOfTheWeekAfterItMovingLaterWeeksOn() throws Exception {
        // There is no current week: card 0 is the week of monday + 7, holding one completed HILLS
        // run on day 2.
        run(week(monday + 7, 3), 2, 9f, RunType.HILLS, RunStatus.COMPLETED);
        week(monday + 14, 5);
        open();
        assertEquals(View.VISIBLE, card(0).mIcon.getVisibility());
        // The icon inserts a copy right after card 0 and pushes the old monday + 14 week to monday
        // + 21, so three weeks result.
        click(card(0).mIcon);
        List<WeekWithRuns> weeks = weeks();
        assertEquals(3, weeks.size());
        assertEquals(monday + 14, weeks.get(1).getWeek().date);
        assertEquals(3, weeks.get(1).getWeek().weekType);
        Run run = weeks.get(1).getRuns().get(0);
        // The copied run keeps its day, distance and type, but its status is reset to CREATED.
        assertEquals("2 9.0 HILLS CREATED", run.weekDay + " " + run.distance + " " + run.type + " " + run.status);
        assertEquals(monday + 21, weeks.get(2).getWeek().date);
        assertEquals(3, screen.weeksList.getAdapter().getItemCount());
    }

    @Test
    public void endedWeekIsNeitherDeletedNorFollowedByANewWeek() throws Exception {
        // The only week is last week's, which has already ended.
        week(monday - 7, 1);
        open();
        // The delete press leaves the menu dialog showing, and the ended week is not deleted.
        click(weekMenu(0).mDeleteButton);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The icon adds no copy after it: one week stays, and with no current week the add button
        // still shows.
        click(card(0).mIcon);
        assertEquals(1, weeks().size());
        assertEquals(View.VISIBLE, screen.fab.getVisibility());
    }

    @Test
    public void stepperStepsByOneOrFiveAndTakesATypedValue() throws Exception {
        week(monday, 1);
        open();
        day(0, 0).performClick();
        AbstractRunFormBinding sheet = runSheet();
        EditableIncrementView stepper = sheet.mDistanceInput;
        View plus = stepper.findViewById(R.id.increment_btn), minus = stepper.findViewById(R.id.decrement_btn);
        // A tap steps by one and a long press by five: 5 → 6 → 11, then 11 → 6 → 5.
        plus.performClick();
        assertEquals(6f, stepper.getValue(), 0f);
        plus.performLongClick();
        assertEquals(11f, stepper.getValue(), 0f);
        minus.performLongClick();
        minus.performClick();
        assertEquals(5f, stepper.getValue(), 0f);
        // A typed value counts once it is committed with Enter; the submitted run then holds 42.
        enter(stepper, "42");
        click(sheet.mSubmitButton);
        assertEquals(42f, firstRun().distance, 0f);
    }

    @Test
    public void stepperTakesOneToNinetyNineAndNeverStepsBelowOneStep() throws Exception {
        week(monday, 1);
        open();
        day(0, 0).performClick();
        EditableIncrementView stepper = runSheet().mDistanceInput;
        // Typed values must lie in 1 to 99: 100 is refused and the field is rewritten with the
        // kept value, printed as 99.0.
        enter(stepper, "99");
        enter(stepper, "100");
        assertEquals("99.0", text(field(stepper)));
        // An empty field and 0 are refused as well, leaving 99.
        enter(stepper, "");
        enter(stepper, "0");
        assertEquals(99f, stepper.getValue(), 0f);
        enter(stepper, "1");
        assertEquals(1f, stepper.getValue(), 0f);
        // At 1 a single step down is refused.
        stepper.findViewById(R.id.decrement_btn).performClick();
        assertEquals(1f, stepper.getValue(), 0f);
        enter(stepper, "9");
        // From 9 the five-step down is refused and the value stays 9.
        stepper.findViewById(R.id.decrement_btn).performLongClick();
        assertEquals(9f, stepper.getValue(), 0f);
        enter(stepper, "98");
        // 98 + 5 = 103 lies past 99, so the long-press step up is refused.
        stepper.findViewById(R.id.increment_btn).performLongClick();
        assertEquals(98f, stepper.getValue(), 0f);
    }

    void open() throws Exception {
        // setup() takes the activity through create, start and resume before the tab is switched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.navigation_planner);
        // Lets the planner's queries finish and bind before the binding is read.
        TestData.settle();
        // The binding is searched for from the fragment's root view down, since the tag may sit on
        // a child.
        screen = (WeekListBinding) binding(activity.getSupportFragmentManager().findFragmentById(R.id.main_container).getView());
    }

    long week(long date, int type) throws Exception {
        // insertWeek is suspending; TestData.run waits for it and hands back the new row id, boxed
        // as a Long.
        return (Long) TestData.run(c -> app.getData().getDao().insertWeek(new Week(date, type, null), c));
    }

    void run(long weekId, int day, float km, RunType type, RunStatus status) throws Exception {
        TestData.run(c -> app.getData().getDao().insertRun(new Run(weekId, day, km, status, false, type, null, null, 0), c));
    }

    @SuppressWarnings("unchecked")
    List<WeekWithRuns> weeks() throws Exception {
        // Takes the first value the weeks Flow emits, which reads the database as it is now; the
        // raw Continuation cast lets the Java lambda's continuation pass to the Kotlin call.
        return (List<WeekWithRuns>) TestData.run(c -> FlowKt.first(app.getData().getWeeks(), (Continuation) c));
    }

    Run firstRun() throws Exception {
        // Fails with an index error when the first week has no run.
        return weeks().get(0).getRuns().get(0);
    }

    AbstractWeekBinding card(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // this line then throws a NullPointerException.
        return ((WeekAdapter.WeekViewHolder) screen.weeksList.findViewHolderForAdapterPosition(position)).binding;
    }

    TextView day(int position, int d) {
        // Child d of the card's root is that weekday's tile, Monday at 0.
        return card(position).mRoot.getChildAt(d).findViewById(R.id.runItem);
    }

    /** The colour a day's tile shows: the tint of its background, which the tile must have. */
    int tile(TextView day) {
        assertNotNull(day.getBackground());
        return day.getBackgroundTintList().getDefaultColor();
    }

    String type(int position, int d) {
        return text(card(position).mRoot.getChildAt(d).findViewById(R.id.runType));
    }

    AbstractRunFormBinding runSheet() {
        // Asserted before idling, so a sheet that never opened fails here rather than as a missing
        // binding.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Runs the posted work so the dialog's content is laid out and bound before its binding is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AbstractRunFormBinding) binding(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    AbstractEditWeekBinding weekMenu(int position) {
        // The card's menu button opens the week sheet; the looper is idled for the same reason as
        // in runSheet().
        card(position).getRoot().findViewById(R.id.week_menu_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AbstractEditWeekBinding) binding(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static Object binding(View view) {
        // Depth-first: the view's own tag is checked before its children, and the first binding
        // found ends the search; null comes back when no view is tagged.
        Object found = view.getTag(R.id.dataBinding);
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found = binding(((ViewGroup) view).getChildAt(i));
        return found;
    }

    static void click(View view) throws Exception {
        view.performClick();
        // Waits so a database write started by the click, and the refreshed data, reach the screen
        // before the next assert.
        TestData.settle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Idling runs what setSelection left pending, such as the selection callback, so the sheet
        // has the new type before submit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EditText field(EditableIncrementView stepper) {
        return stepper.findViewById(R.id.edit_field);
    }

    static void enter(EditableIncrementView stepper, String text) {
        field(stepper).setText(text);
        // Only an ACTION_UP Enter is sent; the stepper commits the typed text on it, as these
        // tests rely on.
        field(stepper).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }
}
