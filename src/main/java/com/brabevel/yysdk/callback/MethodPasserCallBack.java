/*
 * Answer from a yes/no prompt such as CommonDialog: onPass when accepted and onFail when refused.
 */
package com.brabevel.yysdk.callback;

public interface MethodPasserCallBack {
    void onPass();

    void onFail();
}
