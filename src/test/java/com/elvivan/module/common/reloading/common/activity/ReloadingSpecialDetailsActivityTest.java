/*
 * Checks that ReloadingSpecialDetailsActivity lists exactly the templates the backend returns for
 * a special id. The test seeds three templates under facespecial/special/7, each with one face in
 * template_face_array. It starts the screen with specialId 7 and lays the list out before counting
 * its items. setUp takes the backend and resets the ad gate, and tearDown stops the backend.
 */
package com.elvivan.module.common.reloading.common.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A special collection lists its templates as the server sends them (with their multi-face arrays). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReloadingSpecialDetailsActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AdGateAspect.aspectOf().reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theSpecialListsItsTemplates() throws Exception {
        JsonArray templates = new JsonArray();
        // Ids 700 to 702, each 720 by 1280 with one face, f0 to f2.
        for (int i = 0; i < 3; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", 700 + i);
            o.addProperty("title", "模板" + i);
            o.addProperty("cover", "");
            o.addProperty("width", 720);
            o.addProperty("height", 1280);
            JsonObject face = new JsonObject();
            face.addProperty("id", "f" + i);
            face.addProperty("image", "");
            JsonArray faces = new JsonArray();
            faces.add(face);
            o.add("template_face_array", faces);
            templates.add(o);
        }
        // Keyed by the special id 7, which the intent below passes as a long.
        backend.set("facespecial/special/7", templates);

        Activity special = ScreenWalker.start(new Intent(ScreenWalker.app(), ReloadingSpecialDetailsActivity.class).putExtra("specialId", 7L));
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(special.getWindow().getDecorView(), "recycler_view");
        // Measured and laid out at 1080 by 1600 and settled before the count, so the list has been
        // through a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        ScreenWalker.settle();
        assertEquals(3, list.getAdapter().getItemCount());
        ScreenWalker.show("common-face-special", special);
    }
}
