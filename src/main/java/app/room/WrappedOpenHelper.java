package app.room;

import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Objects;

/**
 * Name and write-ahead logging calls go straight to delegate, which must be set before either is
 * used. getDelegate hands the same instance out through DelegatingOpenHelper.
 */
public final class WrappedOpenHelper implements SupportSQLiteOpenHelper, DelegatingOpenHelper {

    public SupportSQLiteOpenHelper delegate;

    public WrappedDatabase database;

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        Objects.requireNonNull(database);
        throw null;
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return delegate.getReadableDatabase();
    }

    @Override
    public SupportSQLiteOpenHelper getDelegate() {
        return delegate;
    }

    @Override
    public void close() {
        Objects.requireNonNull(database);
        throw null;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean z) {
        delegate.setWriteAheadLoggingEnabled(z);
    }

    public static final class WrappedDatabase {

    }
}
