// Stand-in for com.github.lzyzsd.jsbridge.CallBackFunction (lzyzsd/JsBridge, JitPack only).
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
