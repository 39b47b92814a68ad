/*
 * Moves the Room database from schema version 3 to 4 by rebuilding the runs table so that weekId
 * gets a foreign key to weeks with cascading deletes. migrate copies every row into a new table,
 * swaps it in under the old name, and recreates the indexes. It then checks foreign keys and
 * finally passes the database to the validator's post-migrate hook.
 */
package app.database.migration;

import android.database.Cursor;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import spec.ValidatorImpl;

public class MigrationRunsForeignKeys extends Migration {
  public final AutoMigrationSpec validator = new ValidatorImpl();

  public MigrationRunsForeignKeys() {
    super(3, 4);
  }

  @Override
  public  void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_runs` (`weekId` INTEGER NOT NULL, `weekDay` INTEGER NOT NULL, `distance` REAL NOT NULL, `status` TEXT NOT NULL, `preRunCompleted` INTEGER NOT NULL, `type` TEXT NOT NULL, `note` TEXT, `time` INTEGER, `runId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`weekId`) REFERENCES `weeks`(`weekId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Rows keep their runId values, so AUTOINCREMENT continues after the largest copied id instead
    // of restarting.
    db.execSQL("INSERT INTO `_new_runs` (`weekId`,`preRunCompleted`,`note`,`distance`,`weekDay`,`time`,`runId`,`type`,`status`) SELECT `weekId`,`preRunCompleted`,`note`,`distance`,`weekDay`,`time`,`runId`,`type`,`status` FROM `runs`");
    db.execSQL("DROP TABLE `runs`");
    db.execSQL("ALTER TABLE `_new_runs` RENAME TO `runs`");
    // Dropping the old table also dropped its indexes, so they are recreated on the renamed table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_runs_status` ON `runs` (`status`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_runs_type` ON `runs` (`type`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_runs_weekId_weekDay_status` ON `runs` (`weekId`, `weekDay`, `status`)");
    // Fails the migration if the rebuilt table has foreign key violations.
    final Cursor _cursor = db.query("PRAGMA foreign_key_check(`runs`)");
    try {
    	if(_cursor.getCount() > 0) {
    		final String _message = "Foreign key violation(s) detected in 'runs': " + _cursor.getCount();
    		throw new IllegalStateException(_message);
    	}
    } finally {
    	_cursor.close();
    }
    // This is reached only when the foreign key check found no violations, because a violation
    // throws first.
    validator.onPostMigrate(db);
  }
}
