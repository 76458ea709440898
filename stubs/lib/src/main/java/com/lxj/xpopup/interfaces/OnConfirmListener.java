// Stand-in for XPopup (com.lxj.xpopup), written from the app's calls: confirm callback of asConfirm.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
