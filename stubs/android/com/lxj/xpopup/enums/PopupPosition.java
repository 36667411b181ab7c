package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupPosition (com.lxj:xpopup): where an attached popup opens next to its anchor. */
public enum PopupPosition {
    Top, Bottom
}
