/*
 * Abstract Room database exposing the watch history DAO, with one shared instance built on the
 * application context.
 */
package com.jalneno.app.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun watchHistoryDao(): WatchHistoryDao

    companion object {
        @Volatile private var INSTANCE: AppDatabase? = null
        fun getDatabase(context: Context): AppDatabase {
            // The volatile read skips locking once the instance is built; the second check inside
            // the lock keeps two threads from building two databases.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "smart_play_db").build()
                INSTANCE = instance
                instance
            }
        }
    }
}
