/*
 * Callback that receives a selected item of type T and its position.
 */
package com.selvaren.ts.callback;

public interface ItemPositionListener<T> {
    void onItemSelected(T data, int position);
}
