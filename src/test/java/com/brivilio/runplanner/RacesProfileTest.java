/*
 * Covers the Races and Profile tabs. Each test writes weeks and runs through the DAO, then open()
 * builds MainActivity, selects the tab and returns the binding tagged on the fragment's root view.
 * The race checks cover the countdown to the next race week, the no-race text and the list cards.
 * The profile checks read the stat texts, the chart entries through reflection, the axis label
 * formats and the settings link, using the activity kept by open().
 */
package com.brivilio.runplanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import app.run.Run;
import app.run.RunStatus;
import app.run.RunType;
import app.training.Week;
import app.training.WeekRunDao;
import app.ui.binding.ProfileBindingImpl;
import app.ui.binding.SuggestedRacesBinding;
import chartdata.Entry;
import chartdata.LineData;
import races.RaceAdapter;

@RunWith(RobolectricTestRunner.class)
public class RacesProfileTest {

    /**
     * JUnit makes a new instance for each test, so these fields are taken again for each test's
     * application.
     */
    private final RunPlannerApplication app = (RunPlannerApplication) RuntimeEnvironment.getApplication();
    private final WeekRunDao dao = app.getData().getDao();
    /**
     * today and monday are both epoch days; the countdown texts are built from their difference.
     */
    private final long today = LocalDate.now().toEpochDay();
    private final long monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toEpochDay();
    private MainActivity activity;

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void racesShowTheDaysToTheNextRaceWeekAndListTheRaces() throws Exception {
        // Weeks of type 5 lie before and after the next one; the current week has type 1 and is
        // left out of the race list.
        long past = week(monday - 28, 5, null);
        run(past, 6, 10f, RunStatus.COMPLETED, RunType.RACE);
        week(monday, 1, null);
        long next = week(monday + 21, 5, "City marathon");
        run(next, 6, 42.2f, RunStatus.CREATED, RunType.RACE);
        week(monday + 35, 5, null);

        SuggestedRacesBinding races = open(R.id.navigation_races);
        // The header counts the days to the start of the next race week, monday + 21; on a
        // Wednesday (today = monday + 2) that reads In 19 days.
        assertEquals("In " + (monday + 21 - today) + " days", races.daysText.getText().toString());
        assertEquals(View.VISIBLE, races.upcomingContainer.getVisibility());
        assertEquals(View.GONE, races.statusContainer.getVisibility());

        RecyclerView list = races.itemList;
        // All three type 5 weeks are listed, the past one included, in date order.
        assertEquals(3, list.getAdapter().getItemCount());
        // The past race card shows its run's status.
        assertEquals("Completed", card(list, 0).mStatus.getText().toString());
        assertEquals("City marathon", card(list, 1).mTitle.getText().toString());
        // The next card shows the week's note as its title and its run's distance.
        assertEquals("42.2", card(list, 1).mSubtitle.getText().toString());
        // This countdown runs to the race run's own day: day 6 of that week is monday + 27, so on
        // the same Wednesday it reads In 25 days.
        assertEquals("In " + (monday + 27 - today) + " days", card(list, 1).mStatus.getText().toString());
        // A week with no note and no run falls back to the race title string.
        assertEquals(app.getString(R.string.run_title_race), card(list, 2).mTitle.getText().toString());
    }

    @Test
    public void racesWithNonePlannedShowTheNoRaceText() throws Exception {
        week(monday, 1, null);

        SuggestedRacesBinding races = open(R.id.navigation_races);
        // With no type 5 week the upcoming block hides, the status text says no race is planned
        // and the list is empty.
        assertEquals(View.GONE, races.upcomingContainer.getVisibility());
        assertEquals(View.VISIBLE, races.statusContainer.getVisibility());
        assertEquals(View.VISIBLE, races.statusText.getVisibility());
        assertEquals(app.getString(R.string.no_race_planned), races.statusText.getText().toString());
        assertEquals(0, races.itemList.getAdapter().getItemCount());
    }

    /** The countdown counts only a race week starting after today; one already started is listed, not counted. */
    @Test
    public void aRaceWeekStartingTodayIsListedButNotCountedDown() throws Exception {
        week(today, 5, "Today's race");

        SuggestedRacesBinding races = open(R.id.navigation_races);
        assertEquals(View.GONE, races.upcomingContainer.getVisibility());
        assertEquals(View.VISIBLE, races.statusContainer.getVisibility());
        assertEquals(View.GONE, races.statusText.getVisibility());
        assertEquals(1, races.itemList.getAdapter().getItemCount());
    }

    @Test
    public void profileShowsStatsAndChartsOfFinishedWeeksOnly() throws Exception {
        long first = week(monday - 14, 1, null);
        run(first, 0, 5f, RunStatus.COMPLETED, RunType.REGULAR);
        run(first, 2, 12f, RunStatus.COMPLETED, RunType.LONG);
        long second = week(monday - 7, 1, null);
        run(second, 0, 6f, RunStatus.COMPLETED, RunType.REGULAR);
        run(second, 3, 15f, RunStatus.COMPLETED, RunType.LONG);
        // The canceled 3 km run and all of the current week's runs must not count.
        run(second, 4, 3f, RunStatus.CANCELED, RunType.REGULAR);
        long current = week(monday, 1, null);
        run(current, 0, 9f, RunStatus.COMPLETED, RunType.REGULAR);
        run(current, 1, 8f, RunStatus.CREATED, RunType.REGULAR);

        ProfileBindingImpl profile = open(R.id.navigation_profile);
        // The figures fit the two finished weeks of 17 and 21 km: 38 is their sum, 19 their mean,
        // 15 the longest run and 21 the larger week.
        assertEquals("2", profile.statValue1.getText().toString());
        assertEquals("2", profile.statValue2.getText().toString());
        assertEquals("19", profile.statValue3.getText().toString());
        assertEquals("38", profile.statValue4.getText().toString());
        assertEquals("15", profile.statValue5.getText().toString());
        assertEquals("21", profile.statValue6.getText().toString());

        // One chart point per finished week, with x the week's epoch day: 17 and 21 for weekly
        // distance, and the long runs 12 and 15.
        assertEntries(profile.weeklyDistanceChart, monday - 14, 17f, monday - 7, 21f);
        assertEntries(profile.longRunsChart, monday - 14, 12f, monday - 7, 15f);
        LineChart chart = profile.weeklyDistanceChart;
        // The x axis turns an epoch day back into a d MMM date, and the left axis writes a
        // distance with a K suffix.
        assertEquals(LocalDate.ofEpochDay(monday - 7).format(DateTimeFormatter.ofPattern("d MMM")),
                chart.getXAxis().formatLabel(monday - 7));
        assertEquals("21K", chart.getAxisLeft().formatLabel(21f));
    }

    @Test
    public void settingsOpenFromTheProfileLabel() throws Exception {
        ProfileBindingImpl profile = open(R.id.navigation_profile);
        // open() stored the activity, so the intent the label started is read from its shadow.
        profile.optionSettingsLabel.performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private long week(long date, int type, String note) throws Exception {
        return (Long) TestData.run(c -> dao.insertWeek(new Week(date, type, note), c));
    }

    private void run(long weekId, int day, float distance, RunStatus status, RunType type) throws Exception {
        TestData.run(c -> dao.insertRun(new Run(weekId, day, distance, status, false, type, null, null, 0), c));
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T open(int item) throws Exception {
        // Kept in the field so settingsOpenFromTheProfileLabel can read the activities it started.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(item);
        TestData.settle();
        View root = activity.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
        // The unchecked cast takes its type from the caller's variable, so a tab bound to another
        // class fails there with a ClassCastException.
        return (T) root.getTag(R.id.dataBinding);
    }

    private static app.ui.binding.RunDayBinding card(RecyclerView list, int position) {
        // Null for a position that is not laid out; the tall screen of the first test leaves room
        // for all three cards.
        return ((RaceAdapter.RaceViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** The entries ChartRenderer handed to the chart: one per finished week, its date and distance. */
    private static void assertEntries(LineChart chart, long x1, float y1, long x2, float y2) throws Exception {
        // getDeclaredField finds only a field declared on LineChart itself, not an inherited one;
        // setAccessible lets it be read even if it is not public.
        Field data = LineChart.class.getDeclaredField("data");
        data.setAccessible(true);
        List<Entry> entries = ((LineData) data.get(chart)).dataSets.get(0).entries;
        // Exactly two entries, because the current week is not finished yet and adds none.
        assertEquals(2, entries.size());
        // x holds whole epoch days and is compared exactly; y gets a small tolerance for float
        // sums.
        assertEquals(x1, entries.get(0).x, 0f);
        assertEquals(y1, entries.get(0).y, 0.01f);
        assertEquals(x2, entries.get(1).x, 0f);
        assertEquals(y2, entries.get(1).y, 0.01f);
    }
}
