package com.selvaren.ts.db;

import androidx.room.g_2;
import androidx.room.j_2;
import androidx.room.l;
import androidx.room.t.e_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile UserDao _userDao;

  @Override
  protected c.f.a.c_2 f(androidx.room.a config) {
    // The 3 must match the target of MIGRATION_2_3.
    final l _openCallback = new l(config, new l.a(3) {
      @Override
      public void a(c.f.a.b _db) {
        // This column list must match the map in g exactly. A column added in only one place makes
        // the check in g fail.
        _db.v("CREATE TABLE IF NOT EXISTS `user_table` (`createdDate` INTEGER NOT NULL, `delFlag` INTEGER, `id` TEXT, `userName` TEXT NOT NULL, `nickName` TEXT, `userIcon` TEXT, `age` INTEGER, `gender` INTEGER, `unionId` TEXT, `openId` TEXT, `phone` TEXT, `userCode` TEXT, `password` TEXT, `inviteCode` TEXT, `firstParentId` TEXT, `secondParentId` TEXT, `isSeller` INTEGER, `isPromoter` INTEGER, `memberLevel` INTEGER, `promoterTime` INTEGER, `balance` TEXT, `levelId` TEXT, `jpPushRegisterId` TEXT, `token` TEXT, `shopId` TEXT, PRIMARY KEY(`userName`))");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the first string passed after this callback, so change both
        // together.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '64732d4ad02fa99bd6b3cf4394586f4e')");
      }

      @Override
      public void b(c.f.a.b _db) {
        // The table is dropped before the entries in h are told.
        _db.v("DROP TABLE IF EXISTS `user_table`");
        // h may be null, and then the loop is skipped.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((j_2.b) AppDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void c(c.f.a.b _db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((j_2.b) AppDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(c.f.a.b _db) {
        // _db is kept in a before o(_db) and the loop run.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.o(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((j_2.b) AppDatabase_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(c.f.a.b _db) {
      }

      @Override
      public void f(c.f.a.b _db) {
        androidx.room.t.c_2.a(_db);
      }

      @Override
      protected l.b g(c.f.a.b _db) {
        // Capacity 25 equals the column count. The third argument is true exactly for the NOT NULL
        // columns createdDate and userName. The fourth is 1 only for userName, the primary key.
        final HashMap<String, e_2.a> _columnsUserTable = new HashMap<String, e_2.a>(25);
        _columnsUserTable.put("createdDate", new e_2.a("createdDate", "INTEGER", true, 0, null, 1));
        _columnsUserTable.put("delFlag", new e_2.a("delFlag", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("id", new e_2.a("id", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("userName", new e_2.a("userName", "TEXT", true, 1, null, 1));
        _columnsUserTable.put("nickName", new e_2.a("nickName", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("userIcon", new e_2.a("userIcon", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("age", new e_2.a("age", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("gender", new e_2.a("gender", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("unionId", new e_2.a("unionId", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("openId", new e_2.a("openId", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("phone", new e_2.a("phone", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("userCode", new e_2.a("userCode", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("password", new e_2.a("password", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("inviteCode", new e_2.a("inviteCode", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("firstParentId", new e_2.a("firstParentId", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("secondParentId", new e_2.a("secondParentId", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("isSeller", new e_2.a("isSeller", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("isPromoter", new e_2.a("isPromoter", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("memberLevel", new e_2.a("memberLevel", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("promoterTime", new e_2.a("promoterTime", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("balance", new e_2.a("balance", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("levelId", new e_2.a("levelId", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("jpPushRegisterId", new e_2.a("jpPushRegisterId", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("token", new e_2.a("token", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("shopId", new e_2.a("shopId", "TEXT", false, 0, null, 1));
        final HashSet<e_2.b> _foreignKeysUserTable = new HashSet<e_2.b>(0);
        final HashSet<e_2.d_2> _indicesUserTable = new HashSet<e_2.d_2>(0);
        final e_2 _infoUserTable = new e_2("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        final e_2 _existingUserTable = e_2.a(_db, "user_table");
        // Any difference from the table read from _db gives a false result whose text lists both
        // the expected and the found layouts.
        if (! _infoUserTable.equals(_existingUserTable)) {
          return new l.b(false, "user_table(com.selvaren.ts.bean.UserBean).\n"
                  + " Expected:\n" + _infoUserTable + "\n"
                  + " Found:\n" + _existingUserTable);
        }
        return new l.b(true, null);
      }
    }, "64732d4ad02fa99bd6b3cf4394586f4e", "9e81df70741b35dd7fdf20c7e27e4db7");
    // The open callback built above takes effect only through this config and the helper it
    // yields.
    final c.f.a.c_2.b.a _sqliteConfigBuilder = c.f.a.c_2.b.a(config.b);
    _sqliteConfigBuilder.c(config.c);
    _sqliteConfigBuilder.b(_openCallback);
    final c.f.a.c_2.b _sqliteConfig = _sqliteConfigBuilder.a();
    final c.f.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected g_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only user_table is passed, with no shadow tables or views.
    return new g_2(this, _shadowTablesMap, _viewTables, "user_table");
  }

  // _userDao is volatile and checked again under the lock, so one UserDaoImpl is shared per
  // database.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}
