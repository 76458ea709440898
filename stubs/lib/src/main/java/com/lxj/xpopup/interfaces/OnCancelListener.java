// Stand-in for XPopup (com.lxj.xpopup), written from the app's calls: cancel callback of asConfirm.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
