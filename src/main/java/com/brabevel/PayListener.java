/*
 * Listener for platform server answers: pay config, created order, order query, ad order and ad
 * notify. Every method is a default no-op, so an implementer overrides only the answers it waits
 * for.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

public interface PayListener {
    default void addChannelPayConfig(UserDataBean userDataBean) {
    }

    default void addChannelCreateOrder(UserDataBean userDataBean) {
    }

    default void queryOrder(UserDataBean userDataBean) {
    }

    default void adOrder(UserDataBean userDataBean) {
    }

    default void adNotify(UserDataBean userDataBean) {
    }
}
