/*
 * Timer tick for periodic reporting. Each tick raises the SDK's shared counter and reports level
 * data; every tenth tick, for example counts 10 and 20, also sends a heartbeat.
 */
package com.brabevel.yysdk;

import java.util.TimerTask;

public class BrabeVelSDKHeartbeatTask extends TimerTask {
    public final BrabeVelSDK sdk;

    public BrabeVelSDKHeartbeatTask(BrabeVelSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {//每计数10次发送一次心跳，每次都上报等级信息
        sdk.heartbeatEventFrequency++;
        if (sdk.heartbeatEventFrequency % 10 == 0) {
            BrabeVelSDK.sendHeartbeat(sdk);
        }
        sdk.batchLevel();
    }
}
