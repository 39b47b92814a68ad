/*
 * Tests the Today tab, which MainActivity shows at start. openWithRun() writes a week for this
 * Monday, one LONG 12.5 km run on today's weekday and three steps. Then open() builds the activity
 * and takes the ChecklistItemBinding from the Today fragment. Actions go through click(), whose
 * settle() waits for database work and layout. steps() and run() then read the saved state back,
 * and row() reaches checklist rows, which need the TALL screen.
 */
package com.brivilio.runplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivilio.runplanner.ui.today.TodayFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import app.checklist.CheckItem;
import app.data.PlannerRepository;
import app.run.Run;
import app.run.RunStatus;
import app.run.RunType;
import app.today.ChecklistAdapter;
import app.training.Week;
import app.ui.binding.CheckItemBinding;
import app.ui.binding.ChecklistItemBinding;
import app.ui.binding.DialogEditBinding;
import kotlinx.coroutines.flow.FlowKt;

/** The Today screen in MainActivity, over a week with a run planned for today and three steps. */
@RunWith(RobolectricTestRunner.class)
public class TodayScreenTest {
    /** A phone-sized screen: on Robolectric's small default the checklist card has no room for rows. */
    private static final String TALL = "w411dp-h891dp";
    private final LocalDate today = LocalDate.now();
    private final long monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toEpochDay();
    /**
     * 0 for Monday up to 6 for Sunday, the same day index the run is stored and queried with.
     */
    private final int weekDay = today.getDayOfWeek().getValue() - 1;
    private RunPlannerApplication app;
    private PlannerRepository data;
    private ChecklistItemBinding screen;

    @Before
    public void setUp() {
        // Read in setUp, so each test takes the application Robolectric built for it.
        app = (RunPlannerApplication) RuntimeEnvironment.getApplication();
        data = app.getData();
    }

    /** Adds today's run (12.5 km, LONG) and the steps, checked or not; then opens the app. */
    private void openWithRun(RunStatus status, boolean stepsChecked) throws Exception {
        // A type 1 week dated this Monday, which holds today's run.
        long weekId = (Long) TestData.run(c -> data.getDao().insertWeek(new Week(monday, 1, null), c));
        Run run = new Run(weekId, weekDay, 12.5f, status, false, RunType.LONG, null, null, 0);
        TestData.run(c -> data.getDao().insertRun(run, c));
        // Inserted in order, so Stretch, Water and Shoes sit at positions 0, 1 and 2 in steps()
        // and in the list, as the tests assume.
        for (String name : new String[]{"Stretch", "Water", "Shoes"})
            TestData.run(c -> data.getStepDao().insert(new CheckItem(name, null, 0, stepsChecked), c));
        open();
    }

    private void open() throws Exception {
        // No tab is selected: the fragment in main_container at start is the Today one, and the
        // cast fails if it is not.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        TodayFragment fragment = (TodayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        screen = (ChecklistItemBinding) fragment.requireView().getTag(R.id.dataBinding);
    }

    private static void settle() throws InterruptedException {
        // The first wait lets the Room queries deliver the run and the steps.
        TestData.settle();
        // Lets the frames run that lay out the rows that came in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A second wait covers work queued by that layout.
        TestData.settle();
    }

    private void click(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    private CheckItemBinding row(int position) {
        RecyclerView.ViewHolder holder = screen.checklistRecycler.findViewHolderForAdapterPosition(position);
        // Gives a clear message instead of a NullPointerException when a row is not laid out.
        assertNotNull("row " + position + " is not shown", holder);
        return (CheckItemBinding) ((ChecklistAdapter.ChecklistViewHolder) holder).binding;
    }

    private List<CheckItem> steps() throws Exception {
        // The first emission of the steps Flow, in the same order as the rows.
        return (List<CheckItem>) TestData.run(c -> FlowKt.first(data.getSteps(), c));
    }

    private Run run() throws Exception {
        // Runs of this Monday's week on today's day index; the first is the one openWithRun()
        // added.
        return ((List<Run>) TestData.run(c -> data.getDao().getRunsForWeekDay(monday, weekDay, c))).get(0);
    }

    private DialogEditBinding sheet() {
        // Starts at the dialog's text field and climbs the parents to the first view tagged with a
        // binding.
        View view = ShadowDialog.getLatestDialog().findViewById(R.id.edit_field);
        while (view.getTag(R.id.dataBinding) == null)
            view = (View) view.getParent();
        return (DialogEditBinding) view.getTag(R.id.dataBinding);
    }

    @Test
    public void showsTodaysDateAndPlannedRun() throws Exception {
        openWithRun(RunStatus.CREATED, false);
        // The title is today's date in d MMM y form, and the subtitle is the run's distance.
        assertEquals(today.format(DateTimeFormatter.ofPattern("d MMM y")), screen.nameText.getText().toString());
        assertEquals("12.5", screen.subtitleText.getText().toString());
        assertEquals(app.getString(R.string.run_title_long), screen.actionText.getText().toString());
        assertEquals(app.getString(R.string.run_description_long), screen.badgeText.getText().toString());
        assertNotNull(screen.actionText.getCompoundDrawables()[0]);
        // With a planned run the status card hides, the second card shows and the three steps are
        // listed.
        assertEquals(View.GONE, screen.itemLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.secondCard.getVisibility());
        assertEquals(3, screen.checklistRecycler.getAdapter().getItemCount());
    }

    @Test
    public void statusCardSaysNoRunsWithoutARunToday() throws Exception {
        // Nothing is inserted, so there is no run today.
        open();
        assertEquals(View.VISIBLE, screen.itemLayout.getVisibility());
        assertEquals(app.getString(R.string.no_runs_today), screen.progressText.getText().toString());
        assertEquals(View.GONE, screen.firstCard.getVisibility());
        assertEquals(View.GONE, screen.secondCard.getVisibility());
    }

    @Test
    @Config(qualifiers = TALL)
    public void tapTogglesAStep() throws Exception {
        openWithRun(RunStatus.CREATED, false);
        // Tapping Water's label checks it alone, and a second tap unchecks it.
        click(row(1).label);
        assertTrue(steps().get(1).checked);
        assertFalse(steps().get(0).checked);
        click(row(1).label);
        assertFalse(steps().get(1).checked);
    }

    @Test
    @Config(qualifiers = TALL)
    public void longPressOpensTheSheetThatSavesARenamedStep() throws Exception {
        openWithRun(RunStatus.CREATED, false);
        row(2).label.performLongClick();
        settle();
        DialogEditBinding sheet = sheet();
        // The sheet opens with the step's name, and its cancelButton carries the update label: it
        // is the button that saves.
        assertEquals("Shoes", sheet.inputField.getText().toString());
        assertEquals(app.getString(R.string.update), sheet.cancelButton.getText().toString());
        sheet.inputField.setText("Socks");
        click(sheet.cancelButton);
        // Saving closes the dialog, stores the new name at the same position and updates the row.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Socks", steps().get(2).name);
        assertEquals("Socks", row(2).label.getText().toString());
    }

    @Test
    @Config(qualifiers = TALL)
    public void stepRenamedToAnEmptyNameIsSavedEmpty() throws Exception {
        openWithRun(RunStatus.CREATED, false);
        row(0).label.performLongClick();
        settle();
        // An empty name is stored as it is: no step is dropped and the count stays at 3.
        sheet().inputField.setText("");
        click(sheet().cancelButton);
        List<CheckItem> steps = steps();
        assertEquals(3, steps.size());
        assertEquals("", steps.get(0).name);
        assertEquals("", row(0).label.getText().toString());
    }

    @Test
    public void addsANewStep() throws Exception {
        openWithRun(RunStatus.CREATED, false);
        // The header text can be tapped only after editing shows it; it opens the sheet, whose
        // button then reads add.
        click(screen.editIcon);
        click(screen.headerText);
        DialogEditBinding sheet = sheet();
        assertEquals(app.getString(R.string.add), sheet.cancelButton.getText().toString());
        sheet.inputField.setText("Warm up");
        click(sheet.cancelButton);
        List<CheckItem> steps = steps();
        assertEquals(4, steps.size());
        // The new step goes to the end, after the three seeded ones.
        assertEquals("Warm up", steps.get(3).name);
        assertEquals(4, screen.checklistRecycler.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = TALL)
    public void editIconSwitchesEditingWhereAStepsIconDeletesIt() throws Exception {
        openWithRun(RunStatus.CREATED, false);
        // Outside editing, the step icons and the header are hidden.
        assertEquals(View.GONE, row(0).checkIcon.getVisibility());
        assertEquals(View.GONE, screen.headerText.getVisibility());
        click(screen.editIcon);
        assertEquals(View.VISIBLE, row(0).checkIcon.getVisibility());
        assertEquals(View.VISIBLE, screen.headerText.getVisibility());
        // While editing, a label tap changes nothing and a step's icon deletes it, so Water moves
        // up to position 0.
        click(row(0).label);
        assertFalse("a tap while editing toggles nothing", steps().get(0).checked);
        click(row(0).checkIcon);
        List<CheckItem> steps = steps();
        assertEquals(2, steps.size());
        assertEquals("Water", steps.get(0).name);
        // A second tap on the edit icon leaves editing and hides the icons again.
        click(screen.editIcon);
        assertEquals(View.GONE, row(0).checkIcon.getVisibility());
    }

    @Test
    public void preRunDoneUnchecksEveryStepAndMarksTheRun() throws Exception {
        // All steps start checked, which shows the first card with its refresh button.
        openWithRun(RunStatus.CREATED, true);
        assertEquals(View.VISIBLE, screen.firstCard.getVisibility());
        assertEquals(View.VISIBLE, screen.refreshButton.getVisibility());
        // Refresh unchecks every step, marks the run's pre-run as done, and then hides the card
        // and the button.
        click(screen.refreshButton);
        for (CheckItem step : steps())
            assertFalse(step.name, step.checked);
        assertTrue(run().preRunCompleted);
        assertEquals(View.GONE, screen.firstCard.getVisibility());
        assertEquals(View.GONE, screen.refreshButton.getVisibility());
    }

    @Test
    public void marksTheRunCompletedOrInjured() throws Exception {
        openWithRun(RunStatus.CREATED, false);
        // Completing saves the status, shows its feedback text and hides the second card.
        click(screen.completedButton);
        assertEquals(RunStatus.COMPLETED, run().status);
        assertEquals(app.getString(R.string.feedback_completed), screen.progressText.getText().toString());
        assertEquals(View.GONE, screen.secondCard.getVisibility());

        // Resets the run to CREATED through the DAO, then settles so the screen offers the buttons
        // again before the injury tap.
        Run reopened = run();
        reopened.status = RunStatus.CREATED;
        TestData.run(c -> data.getDao().updateRun(reopened, c));
        settle();
        click(screen.injuryButton);
        assertEquals(RunStatus.INJURY, run().status);
        assertEquals(app.getString(R.string.feedback_injury), screen.progressText.getText().toString());
    }

    @Test
    public void ratesTheRunWithOneOfThreeSentiments() throws Exception {
        openWithRun(RunStatus.CREATED, false);
        // btn_on_padding marks the chosen option and btn_padding the others; the 0.5 tolerance
        // allows for dimensions rounded to whole pixels.
        float on = app.getResources().getDimension(R.dimen.btn_on_padding);
        float off = app.getResources().getDimension(R.dimen.btn_padding);
        // The third option stores 3 and the first stores 1; only the latest choice keeps the on
        // padding.
        click(screen.thirdOptionLayout);
        assertEquals(3, run().sentiment);
        assertEquals(on, screen.thirdOptionLayout.getPaddingTop(), 0.5f);
        click(screen.firstOptionLayout);
        assertEquals(1, run().sentiment);
        assertEquals(on, screen.firstOptionLayout.getPaddingTop(), 0.5f);
        assertEquals(off, screen.thirdOptionLayout.getPaddingTop(), 0.5f);
        assertEquals(off, screen.secondOptionLayout.getPaddingTop(), 0.5f);
    }

    @Test
    public void statusCardFollowsTheRunStatus() throws Exception {
        openWithRun(RunStatus.CANCELED, false);
        // A canceled run shows the status card with the canceled feedback and hides both other
        // cards.
        assertEquals(View.VISIBLE, screen.itemLayout.getVisibility());
        assertEquals(app.getString(R.string.feedback_canceled), screen.progressText.getText().toString());
        assertEquals(View.GONE, screen.firstCard.getVisibility());
        assertEquals(View.GONE, screen.secondCard.getVisibility());

        // A planned run whose pre-run is done: no status card, no checklist card, feedback shown.
        Run run = run();
        run.status = RunStatus.CREATED;
        run.preRunCompleted = true;
        // Written through the DAO and settled, so the open screen follows the change without being
        // reopened.
        TestData.run(c -> data.getDao().updateRun(run, c));
        settle();
        assertEquals(View.GONE, screen.itemLayout.getVisibility());
        assertEquals(View.GONE, screen.firstCard.getVisibility());
        assertEquals(View.VISIBLE, screen.secondCard.getVisibility());
    }
}
