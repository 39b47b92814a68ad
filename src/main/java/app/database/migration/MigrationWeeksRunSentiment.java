/*
 * Holds two Room migrations chosen by the constructor id: id 1 runs from version 5 to 6, and any
 * other id runs from 1 to 2. In migrate, id 0 rebuilds weeks with weekId as a plain primary key,
 * while every other id, 1 included, adds a sentiment column to runs.
 */
package app.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class MigrationWeeksRunSentiment extends Migration {
  public final int version;

  // Id 1 is the 5 -> 6 migration, any other id the 1 -> 2 migration.
  public MigrationWeeksRunSentiment(int version) {
    super(version == 1 ? 5 : 1, version == 1 ? 6 : 2);
    this.version = version;
  }

  @Override
  public  void migrate(final SupportSQLiteDatabase db) {
    switch(version) {
      case 0:
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_weeks` (`date` INTEGER NOT NULL, `type` TEXT NOT NULL, `note` TEXT, `weekId` INTEGER NOT NULL, PRIMARY KEY(`weekId`))");
        db.execSQL("INSERT INTO `_new_weeks` (`date`,`weekId`,`note`,`type`) SELECT `date`,`weekId`,`note`,`type` FROM `weeks`");
        db.execSQL("DROP TABLE `weeks`");
        db.execSQL("ALTER TABLE `_new_weeks` RENAME TO `weeks`");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_weeks_date_type` ON `weeks` (`date`, `type`)");
        break;
      default:
        // The column is nullable with a NULL default, so existing runs need no value.
        db.execSQL("ALTER TABLE `runs` ADD COLUMN `sentiment` TEXT DEFAULT NULL");
        break;
    }
  }
}
