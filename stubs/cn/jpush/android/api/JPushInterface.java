// Stand-in for the JiGuang push SDK (cn.jpush): no push service; alias calls only record the alias locally.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static String getAlias() {
        return alias;
    }
}
