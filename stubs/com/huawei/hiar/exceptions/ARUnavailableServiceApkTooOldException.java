// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar.exceptions;

public class ARUnavailableServiceApkTooOldException extends ARUnavailableException {
    public ARUnavailableServiceApkTooOldException() {
        super("AR Engine service is too old");
    }
}
