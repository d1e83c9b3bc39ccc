// Stand-in for XPopup's PopupAnimation: names the show/dismiss animation (the stand-in does not animate).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromTop
}
