/*
 * Implements WatchHistoryDao on a Room database, storing one watch_history row per played item and
 * turning rows back into WatchHistoryEntity objects. The init block builds one insertion adapter
 * and six reusable write statements. Each suspend write acquires its statement, binds arguments,
 * runs it inside a transaction through CoroutinesRoom.execute and releases the statement in a
 * finally block. Each read builds a RoomSQLiteQuery, maps cursor rows column by column into
 * entities, and closes the cursor and releases the query in a finally block. The writes shape what
 * the reads return: clearResume and clearContinueWatching each empty the getContinueWatching
 * result, and deleteOldEntries trims the table to the 100-row cap that getAllHistory also reads
 * with.
 */
package com.jalneno.app.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Every statement and query below is compiled against and run on the RoomDatabase passed in here.
 * The constructor parameter has the same name as the field it fills, which is why NAME_SHADOWING
 * is suppressed.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class WatchHistoryDao_Impl(
  __db: RoomDatabase,
) : WatchHistoryDao {
  /**
   * Shared by every method: the adapter and statements are bound to it, and each call opens its
   * transaction or runs its query on it.
   */
  private val __db: RoomDatabase

  /**
   * Holds the 15-placeholder INSERT OR REPLACE and the bind mapping for it, reused for every call
   * to insert.
   */
  private val __insertionAdapterOfWatchHistoryEntity: EntityInsertionAdapter<WatchHistoryEntity>

  /**
   * Each SharedSQLiteStatement field compiles its SQL once and hands the same compiled statement
   * out again when no other caller holds it. That is why every use below pairs acquire with
   * release in a finally block.
   */
  private val __preparedStmtOfDeleteEntry: SharedSQLiteStatement

  /**
   * Backs clearAll; it has no placeholders, so nothing is bound before it runs.
   */
  private val __preparedStmtOfClearAll: SharedSQLiteStatement

  /**
   * Backs clearResume; it touches every row regardless of type.
   */
  private val __preparedStmtOfClearResume: SharedSQLiteStatement

  /**
   * Backs clearContinueWatching; it changes only rows whose type is not 'LIVE'.
   */
  private val __preparedStmtOfClearContinueWatching: SharedSQLiteStatement

  /**
   * Backs deleteOldEntries; the cutoff of 100 is fixed in the SQL, not passed in.
   */
  private val __preparedStmtOfDeleteOldEntries: SharedSQLiteStatement

  /**
   * Backs updateFavoriteStatus: placeholder 1 is the flag, placeholder 2 the contentId.
   */
  private val __preparedStmtOfUpdateFavoriteStatus: SharedSQLiteStatement

  /**
   * Building these objects compiles no SQL yet, because createQuery is called only when a
   * statement is first acquired.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfWatchHistoryEntity = object :
        EntityInsertionAdapter<WatchHistoryEntity>(__db) {
      // With OR REPLACE, a row that conflicts on a key or unique constraint is deleted and the new
      // row inserted. Every column is then overwritten, isFavorite included, so a caller that
      // wants to keep an existing favorite flag must carry it in the entity it passes.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `watch_history` (`contentId`,`title`,`type`,`poster`,`timestamp`,`position`,`duration`,`seriesId`,`isCompleted`,`audioTrackId`,`subtitleId`,`playbackSpeed`,`category`,`watchTime`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indices are 1-based and must follow the column list in createQuery exactly. If
      // a column is added or moved in one place but not the other, values land in the wrong
      // columns without any error.
      public override fun bind(statement: SupportSQLiteStatement, entity: WatchHistoryEntity) {
        statement.bindString(1, entity.contentId)
        statement.bindString(2, entity.title)
        statement.bindString(3, entity.type)
        // Nullable text fields bind SQL NULL when absent rather than an empty string, so the
        // readers' isNull checks can turn them back into Kotlin null.
        if (entity.poster == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.poster)
        }
        // timestamp, position and duration are bound as Longs as they stand, with no conversion;
        // the readers rely on them for ordering and for the position > 0 test.
        statement.bindLong(5, entity.timestamp)
        statement.bindLong(6, entity.position)
        statement.bindLong(7, entity.duration)
        if (entity.seriesId == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.seriesId)
        }
        // Booleans are stored as integers 0 or 1, and the readers treat any non-zero value as
        // true. For example, isCompleted true is stored as 1 and read back as 1 != 0, which is
        // true.
        val _tmp: Int = if (entity.isCompleted) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        if (entity.audioTrackId == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.audioTrackId)
        }
        if (entity.subtitleId == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.subtitleId)
        }
        // The Float is widened to Double for binding and read back with getFloat. A speed such as
        // 1.25f round-trips exactly, since it is representable in both widths.
        statement.bindDouble(12, entity.playbackSpeed.toDouble())
        if (entity.category == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.category)
        }
        // watchTime is bound as a Long next to the position and duration columns and is not
        // derived from them here.
        statement.bindLong(14, entity.watchTime)
        // Same 0/1 encoding as isCompleted; the flag can also be changed later on its own through
        // updateFavoriteStatus without rewriting the row.
        val _tmp_1: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
      }
    }
    // Removes at most the rows matching one contentId; the id is bound at call time, so the
    // compiled statement is reused across ids.
    this.__preparedStmtOfDeleteEntry = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM watch_history WHERE contentId = ?"
        return _query
      }
    }
    // No WHERE clause: every row goes, favorites included.
    this.__preparedStmtOfClearAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM watch_history"
        return _query
      }
    }
    // Resets position on every row but keeps the rows. This also empties getContinueWatching,
    // whose filter requires position > 0.
    this.__preparedStmtOfClearResume = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE watch_history SET position = 0"
        return _query
      }
    }
    // Marks every non-LIVE row completed. That alone also empties getContinueWatching, whose
    // filter requires isCompleted = 0, while position values stay as they were.
    this.__preparedStmtOfClearContinueWatching = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE watch_history SET isCompleted = 1 WHERE type != 'LIVE'"
        return _query
      }
    }
    // The subquery picks the contentIds of the 100 rows with the highest timestamp, and every row
    // whose contentId is not among them is deleted. For example, with 130 rows with distinct
    // contentIds, the 30 with the lowest timestamps go. Rows tied on timestamp at the cutoff can
    // fall on either side.
    this.__preparedStmtOfDeleteOldEntries = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "DELETE FROM watch_history WHERE contentId NOT IN (SELECT contentId FROM watch_history ORDER BY timestamp DESC LIMIT 100)"
        return _query
      }
    }
    this.__preparedStmtOfUpdateFavoriteStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE watch_history SET isFavorite = ? WHERE contentId = ?"
        return _query
      }
    }
  }

  /**
   * The second argument true makes CoroutinesRoom.execute run the callable as a database write.
   * The call suspends until the row is written or the insert throws.
   */
  public override suspend fun insert(entry: WatchHistoryEntity): Unit = CoroutinesRoom.execute(__db,
      true,
      object : Callable<Unit> {
    public override fun call() {
      // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls the
      // insert back instead of committing it.
      __db.beginTransaction()
      try {
        __insertionAdapterOfWatchHistoryEntity.insert(entry)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * A contentId with no matching row deletes nothing and raises no error; the affected-row count
   * from executeUpdateDelete is discarded.
   */
  public override suspend fun deleteEntry(id: String): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // Acquiring before binding matters: the statement may be the shared compiled one, so its
      // arguments are rebound on every call.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteEntry.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, id)
      // The outer try releases the statement even when the transaction throws. Without the
      // release, the next caller would compile a fresh statement instead of reusing this one.
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteEntry.release(_stmt)
      }
    }
  })

  /**
   * Runs the same acquire, transaction and release sequence as deleteEntry, without any bound
   * argument.
   */
  public override suspend fun clearAll(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearAll.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearAll.release(_stmt)
      }
    }
  })

  /**
   * Rows stay after this call, so getRecentPlayed, getAllHistory and getEntry still return them,
   * now with position 0.
   */
  public override suspend fun clearResume(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearResume.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearResume.release(_stmt)
      }
    }
  })

  /**
   * Runs the statement that marks every non-LIVE row completed inside its own transaction; LIVE
   * rows keep their isCompleted value.
   */
  public override suspend fun clearContinueWatching(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearContinueWatching.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearContinueWatching.release(_stmt)
      }
    }
  })

  /**
   * Nothing calls this automatically after insert in this class, so the table can grow past 100
   * rows until this runs.
   */
  public override suspend fun deleteOldEntries(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOldEntries.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteOldEntries.release(_stmt)
      }
    }
  })

  /**
   * UPDATE never creates a row: for an unknown id nothing changes and no error is raised.
   */
  public override suspend fun updateFavoriteStatus(id: String, isFav: Boolean): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateFavoriteStatus.acquire()
      var _argIndex: Int = 1
      // The Boolean is bound as 0 or 1 to match the encoding used by insert; for example, isFav
      // false binds 0 to placeholder 1.
      val _tmp: Int = if (isFav) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      // The index is set explicitly to 2 because the id fills the second placeholder, after the
      // flag.
      _argIndex = 2
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateFavoriteStatus.release(_stmt)
      }
    }
  })

  /**
   * Returns null when no row has this contentId. If more than one matched, only the first row the
   * cursor yields would be returned.
   */
  public override suspend fun getEntry(contentId: String): WatchHistoryEntity? {
    val _sql: String = "SELECT * FROM watch_history WHERE contentId = ?"
    // The second argument is the number of placeholders in the SQL, here 1;
    // RoomSQLiteQuery.acquire may hand back a pooled query object, which is why it is released at
    // the end.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, contentId)
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the running read.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // The argument false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<WatchHistoryEntity?> {
      public override fun call(): WatchHistoryEntity? {
        // The query runs with the bound contentId already in place from before the callable was
        // created.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per query instead of per row.
          // getColumnIndexOrThrow throws if the table lacks a column, so a schema without any of
          // these 15 names fails here before any row is read.
          val _cursorIndexOfContentId: Int = getColumnIndexOrThrow(_cursor, "contentId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfPoster: Int = getColumnIndexOrThrow(_cursor, "poster")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_cursor, "seriesId")
          val _cursorIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "isCompleted")
          val _cursorIndexOfAudioTrackId: Int = getColumnIndexOrThrow(_cursor, "audioTrackId")
          val _cursorIndexOfSubtitleId: Int = getColumnIndexOrThrow(_cursor, "subtitleId")
          val _cursorIndexOfPlaybackSpeed: Int = getColumnIndexOrThrow(_cursor, "playbackSpeed")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfWatchTime: Int = getColumnIndexOrThrow(_cursor, "watchTime")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "isFavorite")
          val _result: WatchHistoryEntity?
          if (_cursor.moveToFirst()) {
            val _tmpContentId: String
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpPoster: String?
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster)
            }
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpPosition: Long
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition)
            val _tmpDuration: Long
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            val _tmpSeriesId: String?
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId)
            }
            val _tmpIsCompleted: Boolean
            // Decodes the 0/1 integer written by insert; any non-zero value counts as completed.
            _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted) != 0
            val _tmpAudioTrackId: String?
            if (_cursor.isNull(_cursorIndexOfAudioTrackId)) {
              _tmpAudioTrackId = null
            } else {
              _tmpAudioTrackId = _cursor.getString(_cursorIndexOfAudioTrackId)
            }
            val _tmpSubtitleId: String?
            if (_cursor.isNull(_cursorIndexOfSubtitleId)) {
              _tmpSubtitleId = null
            } else {
              _tmpSubtitleId = _cursor.getString(_cursorIndexOfSubtitleId)
            }
            val _tmpPlaybackSpeed: Float
            // Reads back the value insert stored with bindDouble, narrowed to Float.
            _tmpPlaybackSpeed = _cursor.getFloat(_cursorIndexOfPlaybackSpeed)
            val _tmpCategory: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpWatchTime: Long
            _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime)
            val _tmpIsFavorite: Boolean
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0
            // Constructor arguments follow the same 15-column order used by the insert statement.
            _result =
                WatchHistoryEntity(_tmpContentId, _tmpTitle, _tmpType, _tmpPoster, _tmpTimestamp, _tmpPosition, _tmpDuration, _tmpSeriesId, _tmpIsCompleted, _tmpAudioTrackId, _tmpSubtitleId, _tmpPlaybackSpeed, _tmpCategory, _tmpWatchTime, _tmpIsFavorite)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed before the query object is released, on both the normal and the
          // exception path.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns at most 20 rows, highest timestamp first. An empty table gives an empty list, not
   * null.
   */
  public override suspend fun getRecentPlayed(): List<WatchHistoryEntity> {
    val _sql: String = "SELECT * FROM watch_history ORDER BY timestamp DESC LIMIT 20"
    // Zero placeholders, so nothing is bound before the query runs.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<WatchHistoryEntity>> {
      public override fun call(): List<WatchHistoryEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfContentId: Int = getColumnIndexOrThrow(_cursor, "contentId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfPoster: Int = getColumnIndexOrThrow(_cursor, "poster")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_cursor, "seriesId")
          val _cursorIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "isCompleted")
          val _cursorIndexOfAudioTrackId: Int = getColumnIndexOrThrow(_cursor, "audioTrackId")
          val _cursorIndexOfSubtitleId: Int = getColumnIndexOrThrow(_cursor, "subtitleId")
          val _cursorIndexOfPlaybackSpeed: Int = getColumnIndexOrThrow(_cursor, "playbackSpeed")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfWatchTime: Int = getColumnIndexOrThrow(_cursor, "watchTime")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "isFavorite")
          // The list is presized to the cursor's row count, at most 20 here, so adding rows does
          // not resize it.
          val _result: MutableList<WatchHistoryEntity> = ArrayList<WatchHistoryEntity>(_cursor.count)
          // moveToNext starts before the first row, so this loop visits every row once and is
          // skipped entirely on an empty cursor.
          while (_cursor.moveToNext()) {
            val _item: WatchHistoryEntity
            val _tmpContentId: String
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpPoster: String?
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster)
            }
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpPosition: Long
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition)
            val _tmpDuration: Long
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            val _tmpSeriesId: String?
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId)
            }
            val _tmpIsCompleted: Boolean
            _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted) != 0
            val _tmpAudioTrackId: String?
            if (_cursor.isNull(_cursorIndexOfAudioTrackId)) {
              _tmpAudioTrackId = null
            } else {
              _tmpAudioTrackId = _cursor.getString(_cursorIndexOfAudioTrackId)
            }
            val _tmpSubtitleId: String?
            if (_cursor.isNull(_cursorIndexOfSubtitleId)) {
              _tmpSubtitleId = null
            } else {
              _tmpSubtitleId = _cursor.getString(_cursorIndexOfSubtitleId)
            }
            val _tmpPlaybackSpeed: Float
            // The speed comes back through getFloat, matching the Float the entity expects.
            _tmpPlaybackSpeed = _cursor.getFloat(_cursorIndexOfPlaybackSpeed)
            val _tmpCategory: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpWatchTime: Long
            _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime)
            val _tmpIsFavorite: Boolean
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0
            // Each row gets its own entity instance before it is appended, so the list keeps the
            // order of the query.
            _item =
                WatchHistoryEntity(_tmpContentId, _tmpTitle, _tmpType, _tmpPoster, _tmpTimestamp, _tmpPosition, _tmpDuration, _tmpSeriesId, _tmpIsCompleted, _tmpAudioTrackId, _tmpSubtitleId, _tmpPlaybackSpeed, _tmpCategory, _tmpWatchTime, _tmpIsFavorite)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Capped at 100 rows, the same number deleteOldEntries keeps. After a trim, this normally
   * returns every row left in the table.
   */
  public override suspend fun getAllHistory(): List<WatchHistoryEntity> {
    val _sql: String = "SELECT * FROM watch_history ORDER BY timestamp DESC LIMIT 100"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<WatchHistoryEntity>> {
      public override fun call(): List<WatchHistoryEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfContentId: Int = getColumnIndexOrThrow(_cursor, "contentId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfPoster: Int = getColumnIndexOrThrow(_cursor, "poster")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_cursor, "seriesId")
          val _cursorIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "isCompleted")
          val _cursorIndexOfAudioTrackId: Int = getColumnIndexOrThrow(_cursor, "audioTrackId")
          val _cursorIndexOfSubtitleId: Int = getColumnIndexOrThrow(_cursor, "subtitleId")
          val _cursorIndexOfPlaybackSpeed: Int = getColumnIndexOrThrow(_cursor, "playbackSpeed")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfWatchTime: Int = getColumnIndexOrThrow(_cursor, "watchTime")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "isFavorite")
          // Presized to the cursor count, which the LIMIT keeps at 100 or fewer.
          val _result: MutableList<WatchHistoryEntity> = ArrayList<WatchHistoryEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: WatchHistoryEntity
            val _tmpContentId: String
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpPoster: String?
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster)
            }
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpPosition: Long
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition)
            val _tmpDuration: Long
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            val _tmpSeriesId: String?
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId)
            }
            val _tmpIsCompleted: Boolean
            _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted) != 0
            val _tmpAudioTrackId: String?
            if (_cursor.isNull(_cursorIndexOfAudioTrackId)) {
              _tmpAudioTrackId = null
            } else {
              _tmpAudioTrackId = _cursor.getString(_cursorIndexOfAudioTrackId)
            }
            val _tmpSubtitleId: String?
            if (_cursor.isNull(_cursorIndexOfSubtitleId)) {
              _tmpSubtitleId = null
            } else {
              _tmpSubtitleId = _cursor.getString(_cursorIndexOfSubtitleId)
            }
            val _tmpPlaybackSpeed: Float
            _tmpPlaybackSpeed = _cursor.getFloat(_cursorIndexOfPlaybackSpeed)
            val _tmpCategory: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpWatchTime: Long
            _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime)
            val _tmpIsFavorite: Boolean
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0
            _item =
                WatchHistoryEntity(_tmpContentId, _tmpTitle, _tmpType, _tmpPoster, _tmpTimestamp, _tmpPosition, _tmpDuration, _tmpSeriesId, _tmpIsCompleted, _tmpAudioTrackId, _tmpSubtitleId, _tmpPlaybackSpeed, _tmpCategory, _tmpWatchTime, _tmpIsFavorite)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Keeps non-LIVE rows that are not completed and have a position above 0, newest first, with no
   * LIMIT. For example, a movie stopped at position 5000 with isCompleted 0 is listed, but the
   * same movie at position 0, or marked completed, is not.
   */
  public override suspend fun getContinueWatching(): List<WatchHistoryEntity> {
    val _sql: String =
        "SELECT * FROM watch_history WHERE type != 'LIVE' AND isCompleted = 0 AND position > 0 ORDER BY timestamp DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<WatchHistoryEntity>> {
      public override fun call(): List<WatchHistoryEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfContentId: Int = getColumnIndexOrThrow(_cursor, "contentId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfPoster: Int = getColumnIndexOrThrow(_cursor, "poster")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_cursor, "seriesId")
          val _cursorIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "isCompleted")
          val _cursorIndexOfAudioTrackId: Int = getColumnIndexOrThrow(_cursor, "audioTrackId")
          val _cursorIndexOfSubtitleId: Int = getColumnIndexOrThrow(_cursor, "subtitleId")
          val _cursorIndexOfPlaybackSpeed: Int = getColumnIndexOrThrow(_cursor, "playbackSpeed")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfWatchTime: Int = getColumnIndexOrThrow(_cursor, "watchTime")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "isFavorite")
          // With no LIMIT, this list can be as large as the number of matching rows in the table.
          val _result: MutableList<WatchHistoryEntity> = ArrayList<WatchHistoryEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: WatchHistoryEntity
            val _tmpContentId: String
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpPoster: String?
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster)
            }
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpPosition: Long
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition)
            val _tmpDuration: Long
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            val _tmpSeriesId: String?
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId)
            }
            val _tmpIsCompleted: Boolean
            _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted) != 0
            val _tmpAudioTrackId: String?
            if (_cursor.isNull(_cursorIndexOfAudioTrackId)) {
              _tmpAudioTrackId = null
            } else {
              _tmpAudioTrackId = _cursor.getString(_cursorIndexOfAudioTrackId)
            }
            val _tmpSubtitleId: String?
            if (_cursor.isNull(_cursorIndexOfSubtitleId)) {
              _tmpSubtitleId = null
            } else {
              _tmpSubtitleId = _cursor.getString(_cursorIndexOfSubtitleId)
            }
            val _tmpPlaybackSpeed: Float
            _tmpPlaybackSpeed = _cursor.getFloat(_cursorIndexOfPlaybackSpeed)
            val _tmpCategory: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpWatchTime: Long
            _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime)
            val _tmpIsFavorite: Boolean
            // Rows reach this point only with isCompleted = 0, so the decoded flag is always false
            // here; isFavorite is still read from the row.
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0
            _item =
                WatchHistoryEntity(_tmpContentId, _tmpTitle, _tmpType, _tmpPoster, _tmpTimestamp, _tmpPosition, _tmpDuration, _tmpSeriesId, _tmpIsCompleted, _tmpAudioTrackId, _tmpSubtitleId, _tmpPlaybackSpeed, _tmpCategory, _tmpWatchTime, _tmpIsFavorite)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Filters on the type column; the category column is read into the result but plays no part in
   * the selection. LIMIT 1 with timestamp DESC returns the row with the highest timestamp for that
   * type, or null when none match.
   */
  public override suspend fun getLastPlayedByCategory(type: String): WatchHistoryEntity? {
    val _sql: String =
        "SELECT * FROM watch_history WHERE type = ? ORDER BY timestamp DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The type string is bound as a parameter rather than joined into the SQL, so any value,
    // quotes included, is compared literally.
    _statement.bindString(_argIndex, type)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<WatchHistoryEntity?> {
      public override fun call(): WatchHistoryEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfContentId: Int = getColumnIndexOrThrow(_cursor, "contentId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfPoster: Int = getColumnIndexOrThrow(_cursor, "poster")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_cursor, "seriesId")
          val _cursorIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "isCompleted")
          val _cursorIndexOfAudioTrackId: Int = getColumnIndexOrThrow(_cursor, "audioTrackId")
          val _cursorIndexOfSubtitleId: Int = getColumnIndexOrThrow(_cursor, "subtitleId")
          val _cursorIndexOfPlaybackSpeed: Int = getColumnIndexOrThrow(_cursor, "playbackSpeed")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfWatchTime: Int = getColumnIndexOrThrow(_cursor, "watchTime")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "isFavorite")
          val _result: WatchHistoryEntity?
          if (_cursor.moveToFirst()) {
            val _tmpContentId: String
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpPoster: String?
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster)
            }
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpPosition: Long
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition)
            val _tmpDuration: Long
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            val _tmpSeriesId: String?
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId)
            }
            val _tmpIsCompleted: Boolean
            _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted) != 0
            val _tmpAudioTrackId: String?
            if (_cursor.isNull(_cursorIndexOfAudioTrackId)) {
              _tmpAudioTrackId = null
            } else {
              _tmpAudioTrackId = _cursor.getString(_cursorIndexOfAudioTrackId)
            }
            val _tmpSubtitleId: String?
            if (_cursor.isNull(_cursorIndexOfSubtitleId)) {
              _tmpSubtitleId = null
            } else {
              _tmpSubtitleId = _cursor.getString(_cursorIndexOfSubtitleId)
            }
            val _tmpPlaybackSpeed: Float
            _tmpPlaybackSpeed = _cursor.getFloat(_cursorIndexOfPlaybackSpeed)
            val _tmpCategory: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpWatchTime: Long
            _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime)
            val _tmpIsFavorite: Boolean
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0
            _result =
                WatchHistoryEntity(_tmpContentId, _tmpTitle, _tmpType, _tmpPoster, _tmpTimestamp, _tmpPosition, _tmpDuration, _tmpSeriesId, _tmpIsCompleted, _tmpAudioTrackId, _tmpSubtitleId, _tmpPlaybackSpeed, _tmpCategory, _tmpWatchTime, _tmpIsFavorite)
          } else {
            // Reached when no row has the given type, including when the table is empty.
            _result = null
          }
          return _result
        } finally {
          // Runs even if an entity cannot be built from the row, so no cursor or pooled query
          // object is held after a failure.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Room asks this for the type-converter classes this DAO needs. The list is empty because every
   * column above is bound and read directly as a String, Long, Double or 0/1 integer.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
