/*
 * Hilt entry point that injects dependencies into a CameraExActivity, listing CameraModule as its
 * module.
 */
package QuasaNo;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import modules.CameraModule;

import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;

@OriginatingElement(topLevelClass = CameraExActivity.class)
@GeneratedEntryPoint
@ClassList(CameraModule.class)
public interface CameraExActivityComponent {
    /**
     * Populates the passed activity's injectable members from this entry point's bindings.
     */
    void inject(CameraExActivity cameraExActivity);
}
