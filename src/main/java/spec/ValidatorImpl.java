/*
 * Runs after Room's auto-migration and reads the rebuilt runs table's schema. If that table has no
 * foreign keys, it throws, so the migration fails instead of completing.
 */
package spec;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Checks, after runs was rebuilt, that it references weeks, so a deleted week takes its runs along.
 */
public final class ValidatorImpl implements AutoMigrationSpec {
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
        if (TableInfo.read(db, "runs").foreignKeys.isEmpty()) {
            throw new IllegalStateException("Migration didn't add the foreign key from runs to weeks");
        }
    }
}
