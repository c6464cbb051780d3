/*
 * Shows a non-cancellable two-button alert with the given message and reports the choice to a
 * MethodPasserCallBack: the positive button "同意" calls onPass and the negative button "拒绝" calls
 * onFail.
 */
package com.brabevel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.brabevel.yysdk.callback.MethodPasserCallBack;

public class CommonDialog extends AlertDialog {

    public CommonDialog(Context context, Activity activity, int theme) {
        super(context, theme);
    }

    public void show(String text, MethodPasserCallBack callBack) {
        setMessage(text);
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> callBack.onPass());
        setButton(BUTTON_NEGATIVE, "拒绝", (dialog, which) -> callBack.onFail());
        // With cancelling off, back presses and outside taps don't close it, so the user can leave
        // only through one of the two buttons.
        setCancelable(false);
        show();
    }
}
