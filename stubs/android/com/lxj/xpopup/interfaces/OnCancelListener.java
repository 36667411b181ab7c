package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnCancelListener (com.lxj:xpopup): called when a confirm popup's cancel button is tapped. */
public interface OnCancelListener {
    void onCancel();
}
