/*
 * Checks the service center reached through its extension function, under a tourist session made
 * at the loopback backend. Values set on its config come back through its getters, its user id
 * matches UserInfoManager's, and the config names the entrance MainActivity as the main route.
 */
package servicecenter.impl;

import static org.junit.Assert.assertEquals;

import backend.LoopbackBackend;

import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter;
import com.elvivan.start.ScreenWalker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servicecenter.IServiceCenterExtKt;
import userinfo.UserInfoManager;

/** The service center found at its route answers the app's key and channel from its config, and the signed-in user's id. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterImplTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theKeyChannelAndUserIdAreTheAppsNotPages() {
        IServiceCenter center = IServiceCenterExtKt.getServiceCenter();
        // The getters are expected to read the same config object that these setters change.
        center.getConfig().setAppKey("key-1");
        center.getConfig().setChannel("store-2");
        assertEquals("key-1", center.getAppKey());
        assertEquals("store-2", center.getChannel());
        assertEquals(String.valueOf(UserInfoManager.getUserId()), center.getUserId());
        assertEquals("/app/entrance/MainActivity", center.getConfig().getMainRouterPath());
    }
}
