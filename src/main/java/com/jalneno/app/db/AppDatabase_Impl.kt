/*
 * Concrete database behind AppDatabase. It builds the SQLite open helper whose delegate creates,
 * drops, validates and opens the single watch_history table, and it clears that table on request.
 * When the delegate's onOpen runs, it stores the opened database and starts invalidation tracking
 * before any registered callbacks run. The DAO is created lazily and shared. No auto-migrations or
 * auto-migration specs are declared, and the only type converters listed are those the DAO
 * reports.
 */
package com.jalneno.app.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first call to watchHistoryDao and reused afterwards, so each database instance
   * hands out one DAO.
   */
  private val _watchHistoryDao: Lazy<WatchHistoryDao> = lazy {
    WatchHistoryDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate's 1 is the schema version; the two hashes passed after the delegate let Room
    // compare the stored schema with this one.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // contentId is the primary key, so each content item has at most one history row. poster,
        // seriesId, audioTrackId, subtitleId and category are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `watch_history` (`contentId` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `poster` TEXT, `timestamp` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `seriesId` TEXT, `isCompleted` INTEGER NOT NULL, `audioTrackId` TEXT, `subtitleId` TEXT, `playbackSpeed` REAL NOT NULL, `category` TEXT, `watchTime` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`contentId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the schema identity hash in the master table so a later open can compare it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd74bc29550189024948b5cafa281ec9')")
      }

      // Used for destructive migration: the table is dropped first, then callbacks are told
      // through onDestructiveMigration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `watch_history`")
        if (mCallbacks != null) {
          for (_i in 0 until mCallbacks!!.size) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in 0 until mCallbacks!!.size) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        // mDatabase is set and the invalidation tracker is initialised on this database before any
        // callback's onOpen runs.
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in 0 until mCallbacks!!.size) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes full-text-search sync triggers before a migration runs.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsWatchHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
        // Each Column gives name, SQL type, NOT NULL flag and primary-key position. contentId has
        // position 1 and every other column 0, which matches the CREATE statement.
        _columnsWatchHistory.put("contentId", TableInfo.Column("contentId", "TEXT", true, 1, null, 1))
        _columnsWatchHistory.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsWatchHistory.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsWatchHistory.put("poster", TableInfo.Column("poster", "TEXT", false, 0, null, 1))
        _columnsWatchHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        _columnsWatchHistory.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, 1))
        _columnsWatchHistory.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        _columnsWatchHistory.put("seriesId", TableInfo.Column("seriesId", "TEXT", false, 0, null, 1))
        _columnsWatchHistory.put("isCompleted", TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1))
        _columnsWatchHistory.put("audioTrackId", TableInfo.Column("audioTrackId", "TEXT", false, 0, null, 1))
        _columnsWatchHistory.put("subtitleId", TableInfo.Column("subtitleId", "TEXT", false, 0, null, 1))
        _columnsWatchHistory.put("playbackSpeed", TableInfo.Column("playbackSpeed", "REAL", true, 0, null, 1))
        _columnsWatchHistory.put("category", TableInfo.Column("category", "TEXT", false, 0, null, 1))
        _columnsWatchHistory.put("watchTime", TableInfo.Column("watchTime", "INTEGER", true, 0, null, 1))
        _columnsWatchHistory.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
        val _foreignKeysWatchHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWatchHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWatchHistory: TableInfo = TableInfo("watch_history", _columnsWatchHistory, _foreignKeysWatchHistory, _indicesWatchHistory)
        val _existingWatchHistory: TableInfo = TableInfo.read(db, "watch_history")
        // Any difference in columns, types, nullability, keys or indices fails validation. The
        // message prints both the expected and the found table.
        if (!_infoWatchHistory.equals(_existingWatchHistory)) {
          return RoomOpenHelper.ValidationResult(false, "watch_history(com.jalneno.app.db.WatchHistoryEntity).\n Expected:\n" +
              _infoWatchHistory + "\n Found:\n" + _existingWatchHistory)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "cd74bc29550189024948b5cafa281ec9", "df1dd5347076cfde2995881772f3fcf7")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The factory from the configuration creates the actual helper, and the delegate-backed
    // callback drives its create, upgrade and open events.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only watch_history is observed, with no shadow tables or views, so observed queries are
    // invalidated only by writes to that table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "watch_history")
  }

  public override fun clearAllTables() {
    // Must run off the main thread. The delete runs inside a transaction, and the cleanup in
    // finally runs even if the delete throws.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `watch_history`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint and then VACUUM reclaim space. VACUUM is
      // skipped while an outer transaction is still open, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Maps the DAO class to the converters it reports needing, so Room can check they were
    // supplied.
    _typeConvertersMap.put(WatchHistoryDao::class.java, WatchHistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, and the next method returns no auto-migrations.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun watchHistoryDao(): WatchHistoryDao = _watchHistoryDao.value
}
