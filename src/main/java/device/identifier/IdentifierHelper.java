/*
 * Static entry points that get the IdentifierManager instance for the given context and forward
 * each query to it, returning its result unchanged.
 */
package device.identifier;

import android.content.Context;

public class IdentifierHelper {
    /**
     * The string argument goes as is to the manager's oaid query.
     */
    public static String queryOaid(Context context, String str) {
        return IdentifierManager.getInstance(context).queryOaid(str);
    }

    public static String queryValue(Context context, String str) {
        return IdentifierManager.getInstance(context).getValue(str);
    }

    public static boolean isSupported(Context context) {
        return IdentifierManager.getInstance(context).isSupported();
    }

    public static String getIdentifier(Context context) {
        return IdentifierManager.getInstance(context).getIdentifier();
    }

    public static String getOaid(Context context) {
        return IdentifierManager.getInstance(context).getOaid();
    }
}
