/*
 * Seeds the stored count models with one category holding one material and its three examples,
 * then opens the counting camera tab. It calls showFalseImages directly and clicks the first
 * example. That preview's next step leads to the demo result, which must show the material's name
 * and the first example's count. All the store and fragment state the test touches is reset
 * afterwards.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.falsemake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.SmartCountFragment;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import storage.ScannerStore;

/** Signed out, the counting mode shows the material's examples; one runs as a demo count to its result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CountFalseMakeActivityTest {

    @Before
    public void setUp() throws Exception {
        RouterContext.useThisTestsApplication();
        ScannerStore.INSTANCE.setSelectCountBean("");
        // Cleared so the final check, that the material's name is noted, can only pass because of
        // this run.
        ScannerStore.INSTANCE.setHaveMakeFalse("");
        // One category with id 1 holding material 11, with example pictures and counts for N = 1
        // to 3. The first example's count "12" is what the result shows as 12 with the unit.
        ScannerStore.INSTANCE.setCoutRedyJson("[{\"id\":\"1\",\"name\":\"建材\",\"materials\":[{\"id\":\"11\",\"name\":\"钢管\","
                + "\"falseImage1\":\"f1.png\",\"trueImage1\":\"t1.png\",\"falseImage1Count\":\"12\","
                + "\"falseImage2\":\"f2.png\",\"trueImage2\":\"t2.png\",\"falseImage2Count\":\"30\","
                + "\"falseImage3\":\"f3.png\",\"trueImage3\":\"t3.png\",\"falseImage3Count\":\"7\"}]}]");
    }

    @After
    public void tearDown() {
        ScannerStore.INSTANCE.setCoutRedyJson("");
        ScannerStore.INSTANCE.setSelectCountBean("");
        SmartCountFragment.Companion.setSelectedMaterial(null);
    }

    @Test
    public void anExampleRunsAsADemoCountToItsResult() throws Exception {
        Intent open = new Intent(ScreenWalker.app(), CameraExActivity.class)
                .putExtra("mFunctionId", CameraExActivity.TYPE_SCAN_COUNT);
        CameraExActivity camera = Robolectric.buildActivity(CameraExActivity.class, open).setup().get();
        ScreenWalker.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Keeps the last SmartCountFragment found; if none is added, count stays null and the next
        // call throws.
        SmartCountFragment count = null;
        for (Fragment f : camera.getSupportFragmentManager().getFragments()) {
            if (f instanceof SmartCountFragment) count = (SmartCountFragment) f;
        }
        count.showFalseImages(); // what choosing a material does for a signed-out user
        RecyclerView examples = (RecyclerView) ScreenWalker.findByName(count.requireView(), "shili_recycler");
        assertEquals(3, examples.getAdapter().getItemCount());
        ScreenWalker.settle();
        ScreenWalker.show("scanner-camera-count-examples", camera);
        // Measuring and laying out at 600x400 creates the view holders; without it
        // findViewHolderForAdapterPosition returns null.
        examples.measure(0, 0);
        examples.layout(0, 0, 600, 400);
        examples.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent preview = ScreenWalker.nextStarted();
        assertEquals(CountFalseMakePreviewActivity.class.getName(), preview.getComponent().getClassName());
        CountFalseMakePreviewActivity previewScreen = (CountFalseMakePreviewActivity) ScreenWalker.start(preview);
        ScreenWalker.show("scanner-camera-count-preview", previewScreen);
        previewScreen.findViewById(R.id.next_step).performClick();
        // Moves the main looper 2.1 seconds ahead, so the preview's delayed step to the result
        // screen gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent result = ScreenWalker.nextStarted();
        assertEquals(CountFalseMakeResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue("the preview closes behind the result", previewScreen.isFinishing());

        CountFalseMakeResultActivity resultScreen = (CountFalseMakeResultActivity) ScreenWalker.start(result);
        assertEquals("钢管", ((TextView) resultScreen.findViewById(R.id.tv_name)).getText().toString());
        // The first example's count of 12 with the unit appended.
        assertEquals("12个", ((TextView) resultScreen.findViewById(R.id.ad_enabled)).getText().toString());
        ScreenWalker.show("scanner-camera-count-demo-result", resultScreen);
        assertTrue("the example is noted as shown", ScannerStore.INSTANCE.getHaveMakeFalse().contains("钢管"));
    }
}
