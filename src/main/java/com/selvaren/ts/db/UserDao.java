/*
 * Operations on UserBean rows, implemented by UserDaoImpl: read all, observe as LiveData, insert,
 * update and delete all.
 */
package com.selvaren.ts.db;

import androidx.lifecycle.LiveData;

import com.selvaren.ts.bean.UserBean;

import java.util.List;

public interface UserDao {

    List<UserBean> getAll();

    LiveData<List<UserBean>> observeUsers();

    void insert(UserBean user);

    void update(UserBean userBean);

    void deleteAll();

}
