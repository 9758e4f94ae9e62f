// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk): one-key login is unavailable here.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
