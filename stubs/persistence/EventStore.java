// Stands in for the transport runtime's SQLite event store (not on the class path).
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import dispatch.CursorCallback;
import metrics.FailureReason;

public class EventStore implements MetricsStore, EventCleaner {
    public Clock clock;
    public Config config;

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public void recordDroppedEvents(int count, FailureReason reason, String transportName) {
    }

    public static Object withCursor(Cursor cursor, CursorCallback callback) {
        return null;
    }

    public interface Clock {
        long getTime();
    }

    public static class Config {
        public long maxAgeMs;
    }
}
