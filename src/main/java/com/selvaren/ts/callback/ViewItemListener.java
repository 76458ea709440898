/*
 * Click callback that passes the clicked view, the untyped item and its position.
 */
package com.selvaren.ts.callback;

import android.view.View;

/**
 * view item监听
 */
public interface ViewItemListener {

    void onItemClick(View view, Object item, int position);

}
