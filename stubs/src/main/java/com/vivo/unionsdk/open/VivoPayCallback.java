// Stand-in for the vivo union SDK: see README.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int resultCode, OrderResultInfo payResultInfo);
}
