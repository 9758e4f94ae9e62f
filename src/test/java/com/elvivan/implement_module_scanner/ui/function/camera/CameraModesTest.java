package com.elvivan.implement_module_scanner.ui.function.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_scanner.ui.function.camera.adapter.LicenseAdapter;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.IdentifyFragment;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.SmartCountFragment;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan.HomeWorkFragment;
import com.elvivan.start.ScreenWalker;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.ScannerStore;

/** The camera's mode tabs: each opens its mode fragment, which lists that mode's kinds or the counting material. */
@RunWith(RobolectricTestRunner.class)
public class CameraModesTest {

    @Before
    public void clearCountChoice() {
        ScannerStore.INSTANCE.setSelectCountBean("");
        ScannerStore.INSTANCE.setCoutRedyJson("");
        SmartCountFragment.Companion.setSelectedMaterial(null);
    }

    private CameraExActivity open(int function) {
        Intent intent = new Intent(ScreenWalker.app(), CameraExActivity.class).putExtra("mFunctionId", function);
        CameraExActivity screen = Robolectric.buildActivity(CameraExActivity.class, intent).setup().get();
        ScreenWalker.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return screen;
    }

    private static <T extends Fragment> T mode(CameraExActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " is not a tab");
    }

    @Test
    public void theHomeworkTabListsBookPaperAndHandwritingEraseWithPaperChosen() {
        CameraExActivity screen = open(CameraExActivity.TYPE_HOMEWORK);
        HomeWorkFragment homework = mode(screen, HomeWorkFragment.class);
        assertTrue(homework.isVisible());

        RecyclerView list = (RecyclerView) ScreenWalker.findByName(homework.requireView(), "license_recycler_view");
        LicenseAdapter adapter = (LicenseAdapter) list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals("去手写", adapter.getItem(2).getTitle());
        assertTrue("the paper mode is chosen", adapter.getItem(1).isSelected());
    }

    @Test
    public void theCardTabListsTheNineCardTypesWithTheIdCardChosen() {
        CameraExActivity screen = open(CameraExActivity.TYPE_IDENTIFY);
        IdentifyFragment cards = mode(screen, IdentifyFragment.class);

        RecyclerView list = (RecyclerView) ScreenWalker.findByName(cards.requireView(), "license_recycler_view");
        LicenseAdapter adapter = (LicenseAdapter) list.getAdapter();
        assertEquals(9, adapter.getItemCount());
        assertTrue("the ID card is chosen", adapter.getItem(1).isSelected());
        assertEquals(CameraExActivity.TYPE_ID_CARD, cards.getCameraType());
    }

    @Test
    public void theCountTabChoosesTheFirstMaterialOfTheStoredListAndKeepsIt() {
        ScannerStore.INSTANCE.setCoutRedyJson("[{\"id\":\"1\",\"name\":\"建材\",\"materials\":"
                + "[{\"id\":\"11\",\"name\":\"钢管\"},{\"id\":\"12\",\"name\":\"木方\"}]}]");
        CameraExActivity screen = open(CameraExActivity.TYPE_SCAN_COUNT);
        SmartCountFragment count = mode(screen, SmartCountFragment.class);

        TextView title = (TextView) ScreenWalker.findByName(count.requireView(), "count_text");
        assertEquals("钢管", title.getText().toString());
        assertTrue(ScannerStore.INSTANCE.getSelectCountBean().contains("\"id\":\"11\""));
    }
}
