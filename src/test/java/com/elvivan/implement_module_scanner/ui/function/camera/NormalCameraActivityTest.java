/*
 * Opens IdentDetailActivity with an IdentBean that has only a name and a route parameter set, then
 * taps its camera button. The started intent must target NormalCameraActivity with from set to
 * identPhoto. Started under Robolectric, that camera is finishing right away and starts nothing
 * further.
 */
package com.elvivan.implement_module_scanner.ui.function.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.elvivan.implement_module_scanner.bean.IdentBean;
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.IdentDetailActivity;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "Take a photo" on an ID-photo spec opens the ID-photo camera; without the camera SDK it closes at once. */
@RunWith(RobolectricTestRunner.class)
public class NormalCameraActivityTest {

    @Test
    public void theIdPhotoCameraClosesWhenTheCameraSdkIsMissing() throws Exception {
        RouterContext.useThisTestsApplication();
        IdentBean bean = new IdentBean();
        bean.setName("一寸");
        bean.setRouteParamId("/scanner/IdentDetailActivity?wide=295,413&high=25,35");
        // The bean goes in as the "bean" extra, which is where the spec page reads it from.
        Intent intent = new Intent(ScreenWalker.app(), IdentDetailActivity.class).putExtra("bean", bean);
        IdentDetailActivity spec = Robolectric.buildActivity(IdentDetailActivity.class, intent).setup().get();
        ScreenWalker.settle();
        ScreenWalker.findByName(spec.getWindow().getDecorView(), "btn_from_camera").performClick();
        ScreenWalker.settle();

        Intent opened = ScreenWalker.nextStarted();
        assertEquals(NormalCameraActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("identPhoto", opened.getStringExtra("from"));
        // isFinishing is checked straight after start, so the camera has to call finish during its
        // creation.
        Activity camera = ScreenWalker.start(opened);
        assertTrue(camera.isFinishing());
        // Any intent left over from the camera start would fail here, so the camera must start no
        // other screen.
        assertNull("no result screen is opened", ScreenWalker.nextStarted());
    }
}
