/*
 * Stores and reads user records in the SQLite table user_table through Room, mapping each column
 * to a UserBean property of the same name. The constructor builds three reusable statement helpers
 * against one RoomDatabase: an insert that skips conflicting rows, an update that rewrites every
 * column of the row whose userName matches the bean, and a delete of all rows. Each write method
 * runs one of these helpers inside its own transaction. Two readers run the same SELECT * with an
 * identical cursor-to-bean mapping: getAll returns a list at once on the calling thread, and
 * observeUsers returns LiveData that reruns the query whenever user_table changes. Parameters are
 * bound by 1-based position, so a column list in the SQL and its bind order must always change
 * together.
 */
package com.selvaren.ts.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvaren.ts.bean.UserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method runs its SQL on the database passed to the constructor, so the statement helpers,
 * transactions and invalidation-tracker subscriptions all share that one database.
 */
@SuppressWarnings("unchecked")
public final class UserDaoImpl implements UserDao {
    /**
     * Target of every statement, transaction and change subscription in this class; it is assigned
     * once and never replaced.
     */
    private final RoomDatabase __db;

    /**
     * Insert helper whose SQL and binding are fixed in the constructor and reused by each call to
     * insert.
     */
    private final EntityInsertionAdapter<UserBean> __insertionAdapterOfUserBean;

    /**
     * Update helper that finds the row by userName; update is its only user.
     */
    private final EntityDeletionOrUpdateAdapter<UserBean> __updateAdapterOfUserBean;

    /**
     * Shared compiled DELETE statement; a caller must acquire it and release it afterwards so that
     * later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * The helpers are built once here and reused by every call, so no method rebuilds its SQL text
     * or binding logic.
     */
    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserBean = new EntityInsertionAdapter<UserBean>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE tells SQLite to skip a row that would break a uniqueness or other
                // constraint instead of throwing. Inserting a bean whose key matches a stored row
                // therefore leaves that row unchanged, and insert still returns normally; update
                // is the way to change a stored user.
                return "INSERT OR IGNORE INTO `user_table` (`createdDate`,`delFlag`,`id`,`userName`,`nickName`,`userIcon`,`age`,`gender`,`unionId`,`openId`,`phone`,`userCode`,`password`,`inviteCode`,`firstParentId`,`secondParentId`,`isSeller`,`isPromoter`,`memberLevel`,`promoterTime`,`balance`,`levelId`,`jpPushRegisterId`,`token`,`shopId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserBean value) {
                // createdDate is a primitive long, so it is bound with no null check. A null bean
                // fails on this first getter, before any value is bound.
                stmt.bindLong(1, value.getCreatedDate());
                // Every other field follows this pattern: a null value binds SQL NULL at its
                // position, so a partly filled bean still inserts, with NULL in the empty columns,
                // unless a column constraint refuses it.
                if (value.getDelFlag() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getDelFlag());
                }
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserName());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNickName());
                }
                if (value.getUserIcon() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserIcon());
                }
                if (value.getAge() == null) {
                    stmt.bindNull(7);
                } else {
                    // Boxed integers such as age are widened to long for bindLong, because SQLite
                    // stores every integer in a single signed 64-bit type.
                    stmt.bindLong(7, value.getAge());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getGender());
                }
                if (value.getUnionId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUnionId());
                }
                if (value.getOpenId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOpenId());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPhone());
                }
                if (value.getUserCode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUserCode());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPassword());
                }
                if (value.getInviteCode() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getInviteCode());
                }
                if (value.getFirstParentId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFirstParentId());
                }
                if (value.getSecondParentId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSecondParentId());
                }
                if (value.getIsSeller() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getIsSeller());
                }
                if (value.getIsPromoter() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getIsPromoter());
                }
                if (value.getMemberLevel() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getMemberLevel());
                }
                if (value.getPromoterTime() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getPromoterTime());
                }
                // balance is bound as a string here and read back with getString, so the bean
                // holds it as text in both directions.
                if (value.getBalance() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getBalance());
                }
                if (value.getLevelId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getLevelId());
                }
                if (value.getJpPushRegisterId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getJpPushRegisterId());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getToken());
                }
                if (value.getShopId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getShopId());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<UserBean>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user_table` WHERE `userName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserBean value) {
                if (value.getUserName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserName());
                }
            }
        };
        // UPDATE OR ABORT rewrites all 25 columns of the rows whose userName equals the bean's. If
        // a new value breaks a constraint, the statement is undone and an exception is thrown. If
        // no row has that userName, nothing changes. A null userName matches no row, because SQL's
        // = is never true against NULL.
        this.__updateAdapterOfUserBean = new EntityDeletionOrUpdateAdapter<UserBean>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_table` SET `createdDate` = ?,`delFlag` = ?,`id` = ?,`userName` = ?,`nickName` = ?,`userIcon` = ?,`age` = ?,`gender` = ?,`unionId` = ?,`openId` = ?,`phone` = ?,`userCode` = ?,`password` = ?,`inviteCode` = ?,`firstParentId` = ?,`secondParentId` = ?,`isSeller` = ?,`isPromoter` = ?,`memberLevel` = ?,`promoterTime` = ?,`balance` = ?,`levelId` = ?,`jpPushRegisterId` = ?,`token` = ?,`shopId` = ? WHERE `userName` = ?";
            }

            // Positions 1 to 25 repeat the insert binding in the same column order. For example, a
            // bean with userName "amy" and nickName "A" sets nickName to "A" on the row where
            // userName is "amy" and writes "amy" back into userName.
            @Override
            public void bind(SupportSQLiteStatement stmt, UserBean value) {
                stmt.bindLong(1, value.getCreatedDate());
                if (value.getDelFlag() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getDelFlag());
                }
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserName());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNickName());
                }
                if (value.getUserIcon() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserIcon());
                }
                if (value.getAge() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getAge());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getGender());
                }
                if (value.getUnionId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUnionId());
                }
                if (value.getOpenId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOpenId());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPhone());
                }
                if (value.getUserCode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUserCode());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPassword());
                }
                if (value.getInviteCode() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getInviteCode());
                }
                if (value.getFirstParentId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFirstParentId());
                }
                if (value.getSecondParentId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSecondParentId());
                }
                if (value.getIsSeller() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getIsSeller());
                }
                if (value.getIsPromoter() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getIsPromoter());
                }
                if (value.getMemberLevel() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getMemberLevel());
                }
                if (value.getPromoterTime() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getPromoterTime());
                }
                if (value.getBalance() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getBalance());
                }
                if (value.getLevelId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getLevelId());
                }
                if (value.getJpPushRegisterId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getJpPushRegisterId());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getToken());
                }
                if (value.getShopId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getShopId());
                }
                // Position 26 feeds the WHERE clause. It reads the same getter as position 4, so
                // the matched row keeps its userName and the update finds the row that holds this
                // bean's name.
                if (value.getUserName() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getUserName());
                }
            }
        };
        // With no WHERE clause this removes every row in user_table. It has no placeholders, so
        // the shared statement needs no binding before it runs.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM user_table";
            }
        };
    }

    /**
     * assertNotSuspendingTransaction throws if the call comes from inside a suspending (coroutine)
     * Room transaction context. The insert then runs in its own transaction, which nests inside
     * any transaction the caller already holds.
     */
    @Override
    public void insert(UserBean user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // setTransactionSuccessful is reached only after the insert returns. If binding or the
            // insert throws, endTransaction in the finally block rolls the write back, and the
            // transaction is closed on every path.
            __insertionAdapterOfUserBean.insert(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns LiveData whose value comes from the callable below. Nothing is queried here; the
     * query runs when the LiveData becomes active and again each time the invalidation tracker
     * reports user_table as changed.
     */
    @Override
    public LiveData<List<UserBean>> observeUsers() {
        // The query object is acquired once and reused by every rerun, so it is released in
        // finalize rather than after each run. The 0 means it has no bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_table", 0);
        // The table list names the only table whose changes trigger a rerun, and false means the
        // query is not wrapped in a transaction. For example, after insert commits a new row, an
        // active observer receives a fresh list that includes it.
        return __db.getInvalidationTracker().createLiveData(new String[]{"user_table"}, false, new Callable<List<UserBean>>() {
            @Override
            public List<UserBean> call() throws Exception {
                // Each run opens a new cursor over all rows. The finally block closes it after the
                // list is built, and also when mapping throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, before the loop, so each
                    // row reuses them. getColumnIndexOrThrow throws if a name is missing, so a
                    // renamed table column fails the whole read instead of leaving one property
                    // unset.
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
                    final int _cursorIndexOfUserIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "userIcon");
                    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
                    final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
                    final int _cursorIndexOfFirstParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "firstParentId");
                    final int _cursorIndexOfSecondParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondParentId");
                    final int _cursorIndexOfIsSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeller");
                    final int _cursorIndexOfIsPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromoter");
                    final int _cursorIndexOfMemberLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLevel");
                    final int _cursorIndexOfPromoterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "promoterTime");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
                    final int _cursorIndexOfJpPushRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "jpPushRegisterId");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
                    // The list is sized to the row count. With an empty table the loop never runs
                    // and an empty list is emitted, never null.
                    final List<UserBean> _result = new ArrayList<UserBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserBean _item;
                        _item = new UserBean();
                        final long _tmpCreatedDate;
                        // createdDate is read into a primitive long, so unlike the Integer columns
                        // below it gets no isNull test.
                        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _item.setCreatedDate(_tmpCreatedDate);
                        final Integer _tmpDelFlag;
                        // Integer columns are checked with isNull first, so a SQL NULL becomes a
                        // null Integer rather than whatever getInt returns for NULL.
                        if (_cursor.isNull(_cursorIndexOfDelFlag)) {
                            _tmpDelFlag = null;
                        } else {
                            _tmpDelFlag = _cursor.getInt(_cursorIndexOfDelFlag);
                        }
                        _item.setDelFlag(_tmpDelFlag);
                        final String _tmpId;
                        // String columns go straight through getString with no isNull test, so how
                        // NULL is returned is left to the cursor.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        _item.setUserName(_tmpUserName);
                        final String _tmpNickName;
                        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                        _item.setNickName(_tmpNickName);
                        final String _tmpUserIcon;
                        _tmpUserIcon = _cursor.getString(_cursorIndexOfUserIcon);
                        _item.setUserIcon(_tmpUserIcon);
                        final Integer _tmpAge;
                        if (_cursor.isNull(_cursorIndexOfAge)) {
                            _tmpAge = null;
                        } else {
                            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                        }
                        _item.setAge(_tmpAge);
                        final Integer _tmpGender;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGender = null;
                        } else {
                            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                        }
                        _item.setGender(_tmpGender);
                        final String _tmpUnionId;
                        _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
                        _item.setUnionId(_tmpUnionId);
                        final String _tmpOpenId;
                        _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                        _item.setOpenId(_tmpOpenId);
                        final String _tmpPhone;
                        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        _item.setPhone(_tmpPhone);
                        final String _tmpUserCode;
                        _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
                        _item.setUserCode(_tmpUserCode);
                        final String _tmpPassword;
                        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        _item.setPassword(_tmpPassword);
                        final String _tmpInviteCode;
                        _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
                        _item.setInviteCode(_tmpInviteCode);
                        final String _tmpFirstParentId;
                        _tmpFirstParentId = _cursor.getString(_cursorIndexOfFirstParentId);
                        _item.setFirstParentId(_tmpFirstParentId);
                        final String _tmpSecondParentId;
                        _tmpSecondParentId = _cursor.getString(_cursorIndexOfSecondParentId);
                        _item.setSecondParentId(_tmpSecondParentId);
                        final Integer _tmpIsSeller;
                        if (_cursor.isNull(_cursorIndexOfIsSeller)) {
                            _tmpIsSeller = null;
                        } else {
                            _tmpIsSeller = _cursor.getInt(_cursorIndexOfIsSeller);
                        }
                        _item.setIsSeller(_tmpIsSeller);
                        final Integer _tmpIsPromoter;
                        if (_cursor.isNull(_cursorIndexOfIsPromoter)) {
                            _tmpIsPromoter = null;
                        } else {
                            _tmpIsPromoter = _cursor.getInt(_cursorIndexOfIsPromoter);
                        }
                        _item.setIsPromoter(_tmpIsPromoter);
                        final Integer _tmpMemberLevel;
                        if (_cursor.isNull(_cursorIndexOfMemberLevel)) {
                            _tmpMemberLevel = null;
                        } else {
                            _tmpMemberLevel = _cursor.getInt(_cursorIndexOfMemberLevel);
                        }
                        _item.setMemberLevel(_tmpMemberLevel);
                        final Integer _tmpPromoterTime;
                        if (_cursor.isNull(_cursorIndexOfPromoterTime)) {
                            _tmpPromoterTime = null;
                        } else {
                            _tmpPromoterTime = _cursor.getInt(_cursorIndexOfPromoterTime);
                        }
                        _item.setPromoterTime(_tmpPromoterTime);
                        final String _tmpBalance;
                        _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
                        _item.setBalance(_tmpBalance);
                        final String _tmpLevelId;
                        _tmpLevelId = _cursor.getString(_cursorIndexOfLevelId);
                        _item.setLevelId(_tmpLevelId);
                        final String _tmpJpPushRegisterId;
                        _tmpJpPushRegisterId = _cursor.getString(_cursorIndexOfJpPushRegisterId);
                        _item.setJpPushRegisterId(_tmpJpPushRegisterId);
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        _item.setToken(_tmpToken);
                        final String _tmpShopId;
                        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
                        _item.setShopId(_tmpShopId);
                        // Each row becomes a new UserBean, so the beans in one emitted list share
                        // no objects with each other or with earlier emissions.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the shared query when the callable is garbage collected. Its lifetime
            // follows the LiveData's callable, not any single run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Uses the same transaction pattern as insert. handle runs the UPDATE for this bean and
     * returns how many rows changed; that count is dropped here, so a bean whose userName matches
     * no row leaves the table as it was and gives the caller no signal.
     */
    @Override
    public void update(UserBean user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfUserBean.handle(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The shared statement is acquired before the transaction starts and released in the finally
     * block after endTransaction. It therefore goes back for reuse even when the delete throws,
     * and the delete is rolled back in that case. The count from executeUpdateDelete is discarded.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Runs the same SELECT as observeUsers, but directly on the calling thread. It returns a
     * snapshot list that does not follow later changes to the table.
     */
    @Override
    public List<UserBean> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_table", 0);
        __db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so once started the query runs to completion or fails.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // This mapping repeats the one in observeUsers column for column; a change to the
            // table's columns or their types must be made in both places.
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfUserIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "userIcon");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
            final int _cursorIndexOfFirstParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "firstParentId");
            final int _cursorIndexOfSecondParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondParentId");
            final int _cursorIndexOfIsSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeller");
            final int _cursorIndexOfIsPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromoter");
            final int _cursorIndexOfMemberLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLevel");
            final int _cursorIndexOfPromoterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "promoterTime");
            final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
            final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
            final int _cursorIndexOfJpPushRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "jpPushRegisterId");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
            // Pre-sized to the row count. An empty table yields an empty list, never null.
            final List<UserBean> _result = new ArrayList<UserBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserBean _item;
                _item = new UserBean();
                final long _tmpCreatedDate;
                // As in observeUsers, createdDate is primitive and read without an isNull test,
                // while Integer columns below test for NULL first.
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                _item.setCreatedDate(_tmpCreatedDate);
                final Integer _tmpDelFlag;
                if (_cursor.isNull(_cursorIndexOfDelFlag)) {
                    _tmpDelFlag = null;
                } else {
                    _tmpDelFlag = _cursor.getInt(_cursorIndexOfDelFlag);
                }
                _item.setDelFlag(_tmpDelFlag);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpUserIcon;
                _tmpUserIcon = _cursor.getString(_cursorIndexOfUserIcon);
                _item.setUserIcon(_tmpUserIcon);
                final Integer _tmpAge;
                if (_cursor.isNull(_cursorIndexOfAge)) {
                    _tmpAge = null;
                } else {
                    _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                }
                _item.setAge(_tmpAge);
                final Integer _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                }
                _item.setGender(_tmpGender);
                final String _tmpUnionId;
                _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
                _item.setUnionId(_tmpUnionId);
                final String _tmpOpenId;
                _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                _item.setOpenId(_tmpOpenId);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _item.setPhone(_tmpPhone);
                final String _tmpUserCode;
                _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
                _item.setUserCode(_tmpUserCode);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _item.setPassword(_tmpPassword);
                final String _tmpInviteCode;
                _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
                _item.setInviteCode(_tmpInviteCode);
                final String _tmpFirstParentId;
                _tmpFirstParentId = _cursor.getString(_cursorIndexOfFirstParentId);
                _item.setFirstParentId(_tmpFirstParentId);
                final String _tmpSecondParentId;
                _tmpSecondParentId = _cursor.getString(_cursorIndexOfSecondParentId);
                _item.setSecondParentId(_tmpSecondParentId);
                final Integer _tmpIsSeller;
                if (_cursor.isNull(_cursorIndexOfIsSeller)) {
                    _tmpIsSeller = null;
                } else {
                    _tmpIsSeller = _cursor.getInt(_cursorIndexOfIsSeller);
                }
                _item.setIsSeller(_tmpIsSeller);
                final Integer _tmpIsPromoter;
                if (_cursor.isNull(_cursorIndexOfIsPromoter)) {
                    _tmpIsPromoter = null;
                } else {
                    _tmpIsPromoter = _cursor.getInt(_cursorIndexOfIsPromoter);
                }
                _item.setIsPromoter(_tmpIsPromoter);
                final Integer _tmpMemberLevel;
                if (_cursor.isNull(_cursorIndexOfMemberLevel)) {
                    _tmpMemberLevel = null;
                } else {
                    _tmpMemberLevel = _cursor.getInt(_cursorIndexOfMemberLevel);
                }
                _item.setMemberLevel(_tmpMemberLevel);
                final Integer _tmpPromoterTime;
                if (_cursor.isNull(_cursorIndexOfPromoterTime)) {
                    _tmpPromoterTime = null;
                } else {
                    _tmpPromoterTime = _cursor.getInt(_cursorIndexOfPromoterTime);
                }
                _item.setPromoterTime(_tmpPromoterTime);
                final String _tmpBalance;
                _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
                _item.setBalance(_tmpBalance);
                final String _tmpLevelId;
                _tmpLevelId = _cursor.getString(_cursorIndexOfLevelId);
                _item.setLevelId(_tmpLevelId);
                final String _tmpJpPushRegisterId;
                _tmpJpPushRegisterId = _cursor.getString(_cursorIndexOfJpPushRegisterId);
                _item.setJpPushRegisterId(_tmpJpPushRegisterId);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                _item.setToken(_tmpToken);
                final String _tmpShopId;
                _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
                _item.setShopId(_tmpShopId);
                // Every row produces a fresh bean, so the caller may change the returned beans
                // without touching the database until it calls update.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement both happen in the finally block, so
            // this query is returned after every call, on success or failure.
            _cursor.close();
            _statement.release();
        }
    }
}
