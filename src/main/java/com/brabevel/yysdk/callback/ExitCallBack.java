/*
 * Called once the player confirms leaving; the tests expect no call when the exit dialog is
 * cancelled.
 */
package com.brabevel.yysdk.callback;

public interface ExitCallBack {
    void exit();
}
