/*
 * Room database holding user_table, shared as a process-wide singleton. getInstance builds it once
 * from the application context, with main-thread queries allowed and migrations from version 1 up
 * to 3 registered.
 */
package com.selvaren.ts.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao userDao();

    private static volatile AppDatabase INSTANCE;

    private static AppDatabase buildDatabase(final Context appContext) {
        RoomDatabase.Builder builder = Room.databaseBuilder(appContext, AppDatabase.class, "user.db");
        // Lets DAO calls run on the main thread instead of throwing.
        builder.allowMainThreadQueries();
        builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3);
        return (AppDatabase)builder.build();
    }

    public static AppDatabase getInstance(final Context context) {
        // Double-checked locking; the volatile field makes a fully built instance visible to other
        // threads.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding on to the caller's
                    // own context.
                    INSTANCE = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    // Old->New
    static final androidx.room.migration.Migration MIGRATION_1_2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // A version-1 database runs this, then MIGRATION_2_3; SQLite gives a CHARACTER column
            // text affinity.
            database.execSQL("ALTER TABLE user_table  ADD COLUMN shopId CHARACTER");
        }
    };
    // 第二版本到3的变更
    static final androidx.room.migration.Migration MIGRATION_2_3 = new androidx.room.migration.Migration(2, 3) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // 添加推送ID 字段
            database.execSQL("ALTER TABLE user_table  ADD COLUMN jpPushRegisterId CHARACTER");
        }
    };
}
