/*
 * Holds two Room migrations in one class, chosen by the constructor id: id 1 runs from version 4
 * to 5, and any other id runs from 2 to 3. In migrate, id 0 rebuilds weeks with an autoincrement
 * key, while every other id, 1 included, adds isChecked to pre_run_step.
 */
package app.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class MigrationWeeksIsChecked extends Migration {
  public final int version;

  // Id 1 is the 4 -> 5 migration, any other id the 2 -> 3 migration.
  public MigrationWeeksIsChecked(final int version) {
    super(version == 1 ? 4 : 2, version == 1 ? 5 : 3);
    this.version = version;
  }

  @Override
  public  void migrate(final SupportSQLiteDatabase db) {
    switch(version) {
      case 0:
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_weeks` (`date` INTEGER NOT NULL, `type` TEXT NOT NULL, `note` TEXT, `weekId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("INSERT INTO `_new_weeks` (`date`,`weekId`,`note`,`type`) SELECT `date`,`weekId`,`note`,`type` FROM `weeks`");
        db.execSQL("DROP TABLE `weeks`");
        db.execSQL("ALTER TABLE `_new_weeks` RENAME TO `weeks`");
        // Creating the unique index fails the migration if two copied rows share a date.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_weeks_date` ON `weeks` (`date`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_weeks_date_type` ON `weeks` (`date`, `type`)");
        break;
      default:
        // SQLite needs the DEFAULT here because of NOT NULL, so existing rows get 0.
        db.execSQL("ALTER TABLE `pre_run_step` ADD COLUMN `isChecked` INTEGER NOT NULL DEFAULT 0");
        break;
    }
  }
}
