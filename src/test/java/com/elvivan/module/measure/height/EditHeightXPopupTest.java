/*
 * Opens the height editing popup on a plain activity with a stored height of 170 in unit 2. The
 * test confirms without touching anything and checks that both prefs are unchanged.
 */
package com.elvivan.module.measure.height;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.measure.height.wiget.EditHeightXPopup;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Editing the stored height: saving again without touching the unit keeps the stored unit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class EditHeightXPopupTest {
    @Test
    public void savingAgainKeepsTheShownUnit() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An AppCompat theme is set on the activity before the popup is built from it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppPrefs.setHeightNum("170");
        AppPrefs.setHeightUnit(2);

        EditHeightXPopup popup = new EditHeightXPopup(activity);
        new XPopup.Builder(activity).asCustom(popup).show();
        // The popup is shown first, and loadSavedHeight then fills it from the two prefs set
        // above.
        popup.loadSavedHeight();
        com.elvivan.start.ScreenWalker.settle();
        com.elvivan.start.ScreenWalker.show("features-edit-height", activity);
        // Confirms with the fields exactly as loaded, so any change to the prefs would come from
        // the popup itself.
        popup.findViewById(com.elvivan.module.measure.R.id.tv_confirm2).performClick();

        assertEquals("170", AppPrefs.getHeightNum());
        assertEquals(2, AppPrefs.getHeightUnit());
    }
}
