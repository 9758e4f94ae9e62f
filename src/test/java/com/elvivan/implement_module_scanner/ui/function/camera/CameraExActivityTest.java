package com.elvivan.implement_module_scanner.ui.function.camera;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.start.ScreenWalker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import storage.ScannerStore;

/** The camera opened on the ID-photo mode lists the ID-photo specs kept in the store and hides the shutter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraExActivityTest {

    @Test
    public void theIdPhotoModeListsTheStoredSpecs() throws Exception {
        ScannerStore.setMTakeIdentJson("[{\"name\":\"一寸\",\"content\":\"一寸照\",\"routeParamId\":\"wide=295,413&high=25,35\"},"
                + "{\"name\":\"二寸\",\"content\":\"二寸照\",\"routeParamId\":\"wide=413,579&high=35,49\"}]");
        Intent intent = new Intent(ScreenWalker.app(), CameraExActivity.class)
                .putExtra("mFunctionId", CameraExActivity.TYPE_IDENTIFY_PHOTO);
        CameraExActivity screen = Robolectric.buildActivity(CameraExActivity.class, intent).setup().get();
        ScreenWalker.settle();

        View root = screen.getWindow().getDecorView();
        RecyclerView specs = (RecyclerView) ScreenWalker.findByName(root, "recycler_view_ident");
        assertEquals(2, specs.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, ScreenWalker.findByName(root, "take_photo").getVisibility());
        ScreenWalker.show("scanner-camera-idphoto", screen);
    }
}
