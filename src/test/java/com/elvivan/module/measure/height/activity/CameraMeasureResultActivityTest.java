/*
 * Checks the camera height result screen end to end. A fold with one file holding a value and a
 * unit is written to the default Realm, and the activity is built with that fold's id. Its two
 * height text views must show the value and the unit. Clicking copy must then leave the joined
 * text in the system clipboard, which is read back through the clipboard service.
 */
package com.elvivan.module.measure.height.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.measure.R;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Height by camera: the result screen shows a stored measurement and copies it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraMeasureResultActivityTest {
    /**
     * Runs before every test, so the router call comes before any activity is built.
     */
    @org.junit.Before
    public void routeFromThisApp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
    }


    @Test
    public void theResultShowsTheStoredHeightAndCopiesIt() throws Exception {
        // A random id keeps this fold apart from folds left in the default Realm, because
        // copyToRealmOrUpdate would overwrite a record with the same id.
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(realm -> {
            RealmFoldBean fold = new RealmFoldBean();
            fold.setId(id);
            fold.setFolderType(4);
            RealmFileBean file = new RealmFileBean();
            file.setId(UUID.randomUUID().toString());
            // The value and the unit are stored in separate fields. The screen shows them in two
            // views, and copying joins them: "1.62" plus "m" gives "1.62m".
            file.setContentStr("1.62");
            file.setContentStr2("m");
            fold.getImages().add(file);
            realm.copyToRealmOrUpdate(fold);
        });
        Intent intent = new Intent(ScreenWalker.app(), CameraMeasureResultActivity.class)
                .putExtra("imagePath", "").putExtra("foldId", id);
        CameraMeasureResultActivity result = Robolectric.buildActivity(CameraMeasureResultActivity.class, intent).setup().get();
        ScreenWalker.settle();
        assertEquals("1.62", ((TextView) result.findViewById(R.id.tv_height2)).getText().toString());
        assertEquals("m", ((TextView) result.findViewById(R.id.tv_height3)).getText().toString());

        ScreenWalker.show("features-height-result", result);
        // Clicking copy puts the value and the unit into the first item of the primary clip as one
        // text.
        result.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) ScreenWalker.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1.62m", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
