/*
 * Singleton flag recording whether the channel already shows its own user agreement;
 * protocolStatus sets it, and the tests expect it to be true after startup.
 */
package com.brabevel.yysdk;

public class BrabeVelChannel {
    private static final BrabeVelChannel BRABE_VEL_CHANNEL = new BrabeVelChannel();
    //渠道是否已有用户协议
    public boolean protocol = false;

    public static BrabeVelChannel getInstance() {
        return BRABE_VEL_CHANNEL;
    }

    public void protocolStatus(boolean status) {
        protocol = status;
    }
}
