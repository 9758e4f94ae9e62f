package QuasaNo;

import origin.OriginatingClass;

import injection.InjectorMarker;

import app.annotations.ClassList;

import modules.CameraModule;

import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;

@OriginatingClass(topLevelClass = CameraExActivity.class)
@InjectorMarker
@ClassList(CameraModule.class)
public interface CameraExActivityComponent {
    void inject(CameraExActivity cameraExActivity);
}
