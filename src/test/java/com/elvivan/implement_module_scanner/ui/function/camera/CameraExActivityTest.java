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

import storage.ScannerStore;

/** The camera opened on the ID-photo mode lists the ID-photo specs kept in the store and hides the shutter. */
@RunWith(RobolectricTestRunner.class)
public class CameraExActivityTest {

    @Test
    public void theIdPhotoModeListsTheStoredSpecs() {
        ScannerStore.setMTakeIdentJson("[{\"name\":\"一寸\",\"routeParamId\":\"wide=295,413\"},"
                + "{\"name\":\"二寸\",\"routeParamId\":\"wide=413,579\"}]");
        Intent intent = new Intent(ScreenWalker.app(), CameraExActivity.class)
                .putExtra("mFunctionId", CameraExActivity.TYPE_IDENTIFY_PHOTO);
        CameraExActivity screen = Robolectric.buildActivity(CameraExActivity.class, intent).setup().get();
        ScreenWalker.settle();

        View root = screen.getWindow().getDecorView();
        RecyclerView specs = (RecyclerView) ScreenWalker.findByName(root, "recycler_view_ident");
        assertEquals(2, specs.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, ScreenWalker.findByName(root, "take_photo").getVisibility());
    }
}
