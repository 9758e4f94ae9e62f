/*
 * Relays content change notifications to an IdentifierManager, tagged with the type and key fixed
 * at construction.
 */
package device.identifier;

import android.database.ContentObserver;

public class PropertyObserver extends ContentObserver {
    public static final String TAG = "VMS_IDLG_SDK_Observer";
    public IdentifierManager manager;
    public int type;
    public String key;
    public PropertyObserver(IdentifierManager identifierManager, int type, String key) {
        // A null handler delivers onChange directly instead of posting it.
        super(null);
        this.manager = identifierManager;
        this.type = type;
        this.key = key;
    }
    // Forwards content changes to the manager with this observer's type and key
    @Override
    public void onChange(boolean selfChange) {
        IdentifierManager identifierManager = this.manager;
        // Without a manager, the change is silently dropped.
        if (identifierManager != null) {
            identifierManager.onPropertyChanged(this.type, this.key);
        }
    }
}
