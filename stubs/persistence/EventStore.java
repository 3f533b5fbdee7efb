// Stands in for the transport runtime's SQLite event store (not on the class path).
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import dispatch.CursorCallback;
import java.util.ArrayList;
import java.util.List;
import metrics.FailureReason;
import transport.TransportKey;

public class EventStore implements MetricsStore, EventCleaner {
    public Clock clock;
    public Config config;

    /**
     * Null here; the runtime's store opens its database.
     */
    public SQLiteDatabase getDatabase() {
        return null;
    }

    public void recordDroppedEvents(int count, FailureReason reason, String transportName) {
    }

    public void recordLogEventDropped(long count, FailureReason reason, String logSource) {
    }

    public List<Object> loadEvents(SQLiteDatabase db, TransportKey key, int limit) {
        return new ArrayList<>();
    }

    /**
     * Always "()"; the runtime lists each event's id inside.
     */
    public static String toIdList(Iterable<?> events) {
        return "()";
    }

    public static Object withCursor(Cursor cursor, CursorCallback callback) {
        return null;
    }

    public interface Clock {
        long getTime();
    }

    public static class Config {
        public long maxAgeMs;
        public int loadBatchSize;
    }
}
