/*
 * Robolectric tests of start-up behaviour. The enableNotifications preference schedules and
 * cancels a daily alarm, and that alarm's broadcast leads to a notification naming today's run. A
 * user name entered in settings appears on the profile screen after returning to the main
 * activity. hasText searches a view tree for an exact text.
 */
package com.brivilio.runplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import app.run.Run;
import app.run.RunStatus;
import app.run.RunType;
import app.training.Week;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void notificationsSettingSchedulesTheAlarmAndCancelsIt() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // No alarm may exist before the preference is first turned on.
        assertNull(alarms.getNextScheduledAlarm());

        // commit is used so the change is written before the alarm is read.
        preferences.edit().putBoolean("enableNotifications", true).commit();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The expected trigger is 5:00 on tomorrow's date in the default time zone, in epoch
        // milliseconds, repeating every AlarmManager.INTERVAL_DAY.
        long fiveTomorrow = LocalDate.now().plusDays(1).atTime(5, 0)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(fiveTomorrow, alarm.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        preferences.edit().putBoolean("enableNotifications", false).commit();
        // Turning the preference off must leave no scheduled alarm.
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void alarmPostsANotificationNamingTodaysRun() throws Exception {
        RunPlannerApplication app = (RunPlannerApplication) RuntimeEnvironment.getApplication();
        LocalDate today = LocalDate.now();
        // The week and run use the keys the receiver queries: this Monday's epoch day and today's
        // 0-based weekday. For example, a Friday run gets weekDay 4.
        long monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toEpochDay();
        long weekId = (Long) TestData.run(c -> app.getData().getDao().insertWeek(new Week(monday, 1, null), c));
        Run run = new Run(weekId, today.getDayOfWeek().getValue() - 1, 8f, RunStatus.CREATED, false, RunType.LONG, null, null, 0);
        TestData.run(c -> app.getData().getDao().insertRun(run, c));

        // The scheduled alarm's broadcast reaches the receiver as at 5 a.m.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enableNotifications", true).commit();
        // Fires the scheduled PendingIntent directly instead of waiting for the trigger time.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // The receiver posts from a coroutine, so the test polls up to 40 times, settling between
        // checks, before requiring exactly one notification.
        for (int i = 0; i < 40 && posted.isEmpty(); i++) {
            TestData.settle();
            posted = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, posted.size());
        // The text must carry both the distance as AppSettings formats it and the run type's label
        // string.
        String text = posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.contains(app.getSettings().formatDistance(8f)));
        assertTrue(text, text.contains(app.getString(RunType.LONG.label)));
    }

    @Test
    public void settingsOpenFromProfileAndTheNameTypedThereShowsOnReturn() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.navigation_profile);
        TestData.settle();
        // Before any name is entered, the profile shows Runner.
        assertTrue(hasText(activity.getWindow().getDecorView(), "Runner"));

        activity.findViewById(R.id.option_settings_icon).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        // Pausing and stopping the main activity mirrors it being covered by the settings screen,
        // so resuming it later goes through restart.
        main.pause().stop();

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.get()
                .getSupportFragmentManager().findFragmentById(R.id.settings);
        EditTextPreference name = fragment.findPreference("userName");
        // setText stores the preference under userName, which the profile reads once the main
        // activity resumes.
        name.setText("Alex");
        settings.pause().stop().destroy();

        // restart, start and resume replay the return from settings, after which the test expects
        // the new name.
        main.restart().start().resume();
        TestData.settle();
        assertTrue(hasText(activity.getWindow().getDecorView(), "Alex"));
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly. contentEquals
     * compares any CharSequence, such as styled text, character by character.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                if (hasText(group.getChildAt(i), text))
                    return true;
        }
        return false;
    }
}
