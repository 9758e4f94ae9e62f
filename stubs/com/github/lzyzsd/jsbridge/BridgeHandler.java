// Stand-in for com.github.lzyzsd.jsbridge.BridgeHandler (lzyzsd/JsBridge, JitPack only).
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
