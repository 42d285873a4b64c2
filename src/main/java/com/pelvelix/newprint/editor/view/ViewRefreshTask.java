/*
 * Holds a panel and a mode, and run takes the same branch for every mode value. Each instance
 * therefore focuses the panel's input view and then raises the keyboard for it.
 */
package com.pelvelix.newprint.editor.view;

import com.pelvelix.newprint.tattoo.util.DisplayUtils;

/**
 * 聚焦输入框并弹出键盘
 */
public final class ViewRefreshTask implements Runnable {

    public final int mode;
    public final SheetPanel panel;

    public ViewRefreshTask(SheetPanel panel, int style){
        this.mode = style;
        this.panel = panel;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
            default:
                panel.inputTextView.focusEditText();
                DisplayUtils.showKeyboard(panel.inputTextView);
                break;
        }
    }
}
