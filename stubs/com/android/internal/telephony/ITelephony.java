// Stand-in for the hidden Android interface com.android.internal.telephony.ITelephony (its endCall is gone
// from current platforms): asInterface wraps the binder; endCall answers false, no call is ended.
package com.android.internal.telephony;

import android.os.IBinder;

public interface ITelephony {
    boolean endCall();

    abstract class Stub implements ITelephony {
        public static ITelephony asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return () -> false;
        }
    }
}
