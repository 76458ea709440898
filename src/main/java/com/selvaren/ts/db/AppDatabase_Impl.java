/*
 * Room's generated implementation of AppDatabase. createOpenHelper supplies a delegate that
 * creates user_table for a new file, fires registered callbacks, and validates the table after
 * migrations. createInvalidationTracker watches user_table, clearAllTables deletes its rows in a
 * transaction, and userDao lazily creates one shared UserDaoImpl. The open helper invokes the
 * delegate, so its methods run when the database is first opened, not at construction.
 */
package com.selvaren.ts.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Built on the first userDao() call; it is volatile so the unlocked null check sees a completed
  // object.
  private volatile UserDao _userDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // 3 is the schema version; opening an older file runs the migrations that AppDatabase
    // registered.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // This column list must match the map in onValidateSchema exactly. A column added in only one place makes
        // the check in onValidateSchema fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`createdDate` INTEGER NOT NULL, `delFlag` INTEGER, `id` TEXT, `userName` TEXT NOT NULL, `nickName` TEXT, `userIcon` TEXT, `age` INTEGER, `gender` INTEGER, `unionId` TEXT, `openId` TEXT, `phone` TEXT, `userCode` TEXT, `password` TEXT, `inviteCode` TEXT, `firstParentId` TEXT, `secondParentId` TEXT, `isSeller` INTEGER, `isPromoter` INTEGER, `memberLevel` INTEGER, `promoterTime` INTEGER, `balance` TEXT, `levelId` TEXT, `jpPushRegisterId` TEXT, `token` TEXT, `shopId` TEXT, PRIMARY KEY(`userName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash so a later open can compare it with the hash passed to
        // RoomOpenHelper and detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '64732d4ad02fa99bd6b3cf4394586f4e')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The table is dropped before the entries in mCallbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `user_table`");
        // mCallbacks may be null, and then the loop is skipped.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new file, handing the database to each registered
      // callback.
      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // _db is kept in mDatabase before internalInitInvalidationTracker(_db) and the loop run.
        AppDatabase_Impl.this.mDatabase = _db;
        // Starts change tracking on this connection before any callback runs.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migrations run; onPostMigrate adds
        // nothing back.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The expected schema has 25 columns keyed by name, so column order in the file does not
        // matter; this lets the migrated shopId and jpPushRegisterId columns sit at the end.
        final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(25);
        // Arguments are name, type, NOT NULL, primary-key position (0 for none), then default
        // value; createdDate is required but outside the key.
        _columnsUserTable.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
        _columnsUserTable.put("delFlag", new TableInfo.Column("delFlag", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        // userName is NOT NULL with position 1, making it the single-column primary key.
        _columnsUserTable.put("userName", new TableInfo.Column("userName", "TEXT", true, 1, null, 1));
        _columnsUserTable.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("userIcon", new TableInfo.Column("userIcon", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("unionId", new TableInfo.Column("unionId", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("userCode", new TableInfo.Column("userCode", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("inviteCode", new TableInfo.Column("inviteCode", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("firstParentId", new TableInfo.Column("firstParentId", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("secondParentId", new TableInfo.Column("secondParentId", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("isSeller", new TableInfo.Column("isSeller", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("isPromoter", new TableInfo.Column("isPromoter", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("memberLevel", new TableInfo.Column("memberLevel", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("promoterTime", new TableInfo.Column("promoterTime", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("levelId", new TableInfo.Column("levelId", "TEXT", false, 0, null, 1));
        // Added by MIGRATION_2_3 as CHARACTER; Room compares column types by affinity, so the
        // column still matches TEXT.
        _columnsUserTable.put("jpPushRegisterId", new TableInfo.Column("jpPushRegisterId", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("shopId", new TableInfo.Column("shopId", "TEXT", false, 0, null, 1));
        // With these sets empty, the existing table must have no foreign keys and no indices to
        // pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTable = new TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        // Reads the live schema; any difference in columns, foreign keys or indices makes equals
        // fail.
        final TableInfo _existingUserTable = TableInfo.read(_db, "user_table");
        if (! _infoUserTable.equals(_existingUserTable)) {
          // An invalid result makes RoomOpenHelper throw IllegalStateException carrying this
          // expected-versus-found text.
          return new RoomOpenHelper.ValidationResult(false, "user_table(com.selvaren.ts.bean.UserBean).\n"
                  + " Expected:\n" + _infoUserTable + "\n"
                  + " Found:\n" + _existingUserTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "64732d4ad02fa99bd6b3cf4394586f4e", "9e81df70741b35dd7fdf20c7e27e4db7");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
    // config.name is the file name given to Room.databaseBuilder, which is user.db for
    // AppDatabase.
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory from the builder config creates the real SQLite helper, which calls
    // _openCallback on open, create and upgrade.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only user_table is observed; no shadow tables or views are mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_table");
  }

  @Override
  public void clearAllTables() {
    // The thread check runs before the writable database is opened.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the transaction back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public UserDao userDao() {
    // Fast path without locking once the DAO exists.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so that two threads racing here still create only one
        // UserDaoImpl.
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}
