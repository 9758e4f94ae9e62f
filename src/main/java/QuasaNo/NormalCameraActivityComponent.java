package QuasaNo;

import origin.OriginatingClass;

import injection.InjectorMarker;

import app.annotations.ClassList;

import modules.CameraModule;

import com.elvivan.implement_module_scanner.ui.function.camera.NormalCameraActivity;

@OriginatingClass(topLevelClass = NormalCameraActivity.class)
@InjectorMarker
@ClassList(CameraModule.class)
public interface NormalCameraActivityComponent {

    /**
     * Lists the same CameraModule as CameraExActivityComponent and differs only in the activity
     * type it injects.
     */
    void inject(NormalCameraActivity cameraActivity);
}
