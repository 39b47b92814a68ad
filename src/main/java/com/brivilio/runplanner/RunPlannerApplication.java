/*
 * Builds the app-wide objects once per process in onCreate. The repository sits over the Room
 * database and the settings over the default SharedPreferences, and screens reach both through the
 * getters. It also creates the notifications manager and keeps the alarm scheduler referenced.
 */
package com.brivilio.runplanner;

import android.app.Application;

import androidx.preference.PreferenceManager;

import com.brivilio.runplaner.db.RunPlannerDatabase;

import app.data.PlannerRepository;
import app.notifications.NotificationsManager;
import app.notifications.RunAlarmScheduler;
import app.settings.AppSettings;

public class RunPlannerApplication extends Application {
    private PlannerRepository data;
    private AppSettings settings;
    /**
     * SharedPreferences keeps its listeners only weakly: the scheduler is held here so that a
     * change of the notifications setting still reaches it.
     */
    private RunAlarmScheduler alarmScheduler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the repository exists
        // before a screen asks for it.
        data = new PlannerRepository(RunPlannerDatabase.Companion.build(this));
        settings = new AppSettings(PreferenceManager.getDefaultSharedPreferences(this));
        // Its result is not stored; only the constructor call is needed here.
        new NotificationsManager(this);
        alarmScheduler = new RunAlarmScheduler(this);
    }

    public PlannerRepository getData() {
        return data;
    }

    public AppSettings getSettings() {
        return settings;
    }
}
