/*
 * Declares the Room database with its two DAOs and a builder for its single file. Each build call
 * returns a new instance; the application builds it once.
 */
package com.brivilio.runplaner.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.training.WeekRunDao
import steps.StepDao

/**
 * Version 6 of the app's database; RunPlannerDatabase_Impl holds its schema. An older file is
 * migrated by the five migrations that RunPlannerDatabase_Impl.getAutoMigrations returns, which
 * Room adds to every database this builds.
 */
abstract class RunPlannerDatabase : RoomDatabase() {
    abstract fun getStepDao(): StepDao

    abstract fun getPlanDao(): WeekRunDao

    companion object {
        /**
         * File name inside the app's database directory.
         */
        const val DATABASE_NAME = "run_planner.db"

        fun build(context: Context): RunPlannerDatabase =
            Room.databaseBuilder(context, RunPlannerDatabase::class.java, DATABASE_NAME).build()
    }
}
