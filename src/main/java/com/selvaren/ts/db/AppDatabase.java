package com.selvaren.ts.db;

import android.content.Context;

import androidx.room.i_2;
import androidx.room.j_2;

public abstract class AppDatabase extends j_2 {
    public abstract UserDao userDao();

    /**
     * The field is volatile so the double-checked lock in getInstance publishes a fully built
     * instance.
     */
    private static volatile AppDatabase INSTANCE;

    private static AppDatabase buildDatabase(final Context appContext) {
        j_2.a builder = i_2.a(appContext, AppDatabase.class, "user.db");
        builder.b();
        builder.a(MIGRATION_1_2, MIGRATION_2_3);
        return (AppDatabase)builder.c();
    }

    /**
     * Uses the application context, so the single shared instance never holds on to an Activity.
     */
    public static AppDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    // Old->New
    static final androidx.room.s.a MIGRATION_1_2 = new androidx.room.s.a(1, 2) {
        @Override
        public void a(c.f.a.b database) {
            database.v("ALTER TABLE user_table  ADD COLUMN shopId CHARACTER");
        }
    };
    // 第二版本到3的变更
    static final androidx.room.s.a MIGRATION_2_3 = new androidx.room.s.a(2, 3) {
        @Override
        public void a(c.f.a.b database) {
            // 添加推送ID 字段
            database.v("ALTER TABLE user_table  ADD COLUMN jpPushRegisterId CHARACTER");
        }
    };
}
