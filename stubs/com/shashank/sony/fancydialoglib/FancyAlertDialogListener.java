// Stand-in for FancyAlertDialog's button listener: run when its button is pressed.
package com.shashank.sony.fancydialoglib;

public interface FancyAlertDialogListener {
    void OnClick();
}
