// Stand-in for FancyAlertDialog's dialog animation: POP scales the dialog in and out.
package com.shashank.sony.fancydialoglib;

public enum Animation {
    POP
}
