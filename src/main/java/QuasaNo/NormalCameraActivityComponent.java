/*
 * Hilt entry point that injects dependencies into a NormalCameraActivity, listing CameraModule
 * like the other camera entry point.
 */
package QuasaNo;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import modules.CameraModule;

import com.elvivan.implement_module_scanner.ui.function.camera.NormalCameraActivity;

@OriginatingElement(topLevelClass = NormalCameraActivity.class)
@GeneratedEntryPoint
@ClassList(CameraModule.class)
public interface NormalCameraActivityComponent {

    /**
     * Populates the given activity's injectable members.
     */
    void inject(NormalCameraActivity cameraActivity);
}
