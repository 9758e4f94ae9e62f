/*
 * Opens the PictureSelector image picker for an Activity or Fragment and returns one picked
 * image's file path. It can also crop a picked image through a headless fragment. pickImage and
 * selectImage do not open the picker themselves. Each builds a join point from a static part made
 * in the static block, and wraps the matching open method in a closure. It also looks up its own
 * RequiresPermissions annotation by reflection once and caches it. Both go to PermissionsAspect,
 * and the picker opens only if the aspect proceeds into the closure.
 */
package com.elvivan.module.common.util;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.annotation.Nullable;
import android.content.Intent;
import android.os.Bundle;

import BelbeNor.GlideImageEngine;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elvivan.module.common.reloading.common.activity.OnCustomResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.lang.annotation.Annotation;

import me.charity.core.aop.PermissionsAspect;
import me.charity.core.aop.RequiresPermissions;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PictureSelectorUtil {

    /**
     * Receives the path of the one picked image. It is called only when getValidImagePath returned
     * a path that FileUtils.isFileExists accepts.
     */
    public interface OnResultCallback {
        void onResult(String path);
    }

    /**
     * These permissions are read back by reflection below and passed to the aspect, so a change
     * here changes what is checked.
     */
    @RequiresPermissions(value = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void pickImage(Activity activity, OnResultCallback onResultCallback) {

        // The join point records the activity and callback as its arguments, with no this or
        // target; its static part comes from initJoinPoints.
        JoinPoint joinPoint = Factory.makeJP(startCameraGalleryActivityPoint, null, null, activity, onResultCallback);
        PermissionsAspect permissionsAspect = PermissionsAspect.getInstance();
        // The state order (activity, callback, join point) must match the casts in
        // ActivityCameraGalleryClosure.run.
        ProceedingJoinPoint proceedingJoinPoint = new ActivityCameraGalleryClosure(new Object[]{activity, onResultCallback, joinPoint}).linkClosureAndJoinPoint(65536);
        Annotation annotation = startCameraGalleryActivityAnnotation;
        // The lookup runs only on the first call and is cached in the static field. It names this
        // method and its exact parameter types, so renaming the method or changing its parameters
        // makes getDeclaredMethod throw NoSuchMethodException, which is rethrown unchecked.
        if (annotation == null) {
            try {
                annotation = PictureSelectorUtil.class.getDeclaredMethod("pickImage", new Class[]{Activity.class, OnResultCallback.class}).getAnnotation(RequiresPermissions.class);
                startCameraGalleryActivityAnnotation = annotation;
            } catch (NoSuchMethodException e) {
                throw sneakyRethrow(e);
            }
        }
        // Opening the picker is left to the aspect, which receives the closure-backed join point
        // and the annotation.
        permissionsAspect.checkPermissions(proceedingJoinPoint, (RequiresPermissions) annotation);

    }

    /**
     * Static part for the Activity pickImage join point, assigned in initJoinPoints.
     */
    private static JoinPoint.StaticPart startCameraGalleryActivityPoint;
    /**
     * Cached annotation for the Activity pickImage; null until the first call.
     */
    private static Annotation startCameraGalleryActivityAnnotation;

    /**
     * Same as pickImage(Activity), but for a Fragment. The reflective lookup below must name "pickImage" with Fragment
     * parameters.
     */
    @RequiresPermissions(value = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void pickImage(Fragment fragment, OnResultCallback onResultCallback) {

        JoinPoint joinPoint = Factory.makeJP(startCameraGalleryFragmentPoint, null, null, fragment, onResultCallback);
        PermissionsAspect permissionsAspect = PermissionsAspect.getInstance();
        // The state order (fragment, callback, join point) must match the casts in
        // FragmentCameraGalleryClosure.run.
        ProceedingJoinPoint proceedingJoinPoint = new FragmentCameraGalleryClosure(new Object[]{fragment, onResultCallback, joinPoint}).linkClosureAndJoinPoint(65536);
        Annotation annotation = startCameraGalleryFragmentAnnotation;
        if (annotation == null) {
            try {
                annotation = PictureSelectorUtil.class.getDeclaredMethod("pickImage", new Class[]{Fragment.class, OnResultCallback.class}).getAnnotation(RequiresPermissions.class);
                startCameraGalleryFragmentAnnotation = annotation;
            } catch (NoSuchMethodException e) {
                throw sneakyRethrow(e);
            }
        }
        // The picker opens only through the aspect, as in the Activity form.
        permissionsAspect.checkPermissions(proceedingJoinPoint, (RequiresPermissions) annotation);

    }

    /**
     * Static part for the Fragment pickImage join point, assigned in initJoinPoints.
     */
    private static JoinPoint.StaticPart startCameraGalleryFragmentPoint;
    /**
     * Cached annotation for the Fragment pickImage; null until the first call.
     */
    private static Annotation startCameraGalleryFragmentAnnotation;

    /**
     * Opens an image-only gallery with a camera entry, single-selection mode with direct return,
     * preview enabled and a four-column grid. The joinPoint parameter is not used here.
     */
    final static void openCameraGallery(Activity activity, final OnResultCallback onResultCallback, JoinPoint joinPoint) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstanceOrCreate())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(new ActivityCameraGalleryCallback(onResultCallback));
    }

    /**
     * Fragment form of the same picker; the result is handled by FragmentCameraGalleryCallback.
     */
    final static void openCameraGallery(Fragment fragment, final OnResultCallback onResultCallback, JoinPoint joinPoint) {
        PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstanceOrCreate())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(new FragmentCameraGalleryCallback(onResultCallback));
    }

    /**
     * Gallery-only counterpart of pickImage: camera permission is not listed, and the closure
     * opens the picker without the camera entry.
     */
    @RequiresPermissions(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void selectImage(Activity activity, OnResultCallback onResultCallback) {

        JoinPoint joinPoint = Factory.makeJP(startGalleryActivityPoint, null, null, activity, onResultCallback);
        PermissionsAspect permissionsAspect = PermissionsAspect.getInstance();
        // The state order (activity, callback, join point) must match the casts in
        // ActivityGalleryClosure.run.
        ProceedingJoinPoint proceedingJoinPoint = new ActivityGalleryClosure(new Object[]{activity, onResultCallback, joinPoint}).linkClosureAndJoinPoint(65536);
        Annotation annotation = startGalleryActivityAnnotation;
        if (annotation == null) {
            try {
                // The lookup names selectImage with Activity parameters and must follow any change
                // to this method's name or signature.
                annotation = PictureSelectorUtil.class.getDeclaredMethod("selectImage", new Class[]{Activity.class, OnResultCallback.class}).getAnnotation(RequiresPermissions.class);
                startGalleryActivityAnnotation = annotation;
            } catch (NoSuchMethodException e) {
                throw sneakyRethrow(e);
            }
        }
        // As with pickImage, the picker opens only if the aspect proceeds.
        permissionsAspect.checkPermissions(proceedingJoinPoint, (RequiresPermissions) annotation);

    }

    /**
     * Static part for the Activity selectImage join point, assigned in initJoinPoints.
     */
    private static JoinPoint.StaticPart startGalleryActivityPoint;
    /**
     * Cached annotation for the Activity selectImage; null until the first call.
     */
    private static Annotation startGalleryActivityAnnotation;

    /**
     * Gallery-only picker for a Fragment. The reflective lookup must name "selectImage" with Fragment
     * parameters.
     */
    @RequiresPermissions(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void selectImage(Fragment fragment, OnResultCallback onResultCallback) {

        JoinPoint joinPoint = Factory.makeJP(startGalleryFragmentPoint, null, null, fragment, onResultCallback);
        PermissionsAspect permissionsAspect = PermissionsAspect.getInstance();
        // The state order (fragment, callback, join point) must match the casts in
        // FragmentGalleryClosure.run.
        ProceedingJoinPoint proceedingJoinPoint = new FragmentGalleryClosure(new Object[]{fragment, onResultCallback, joinPoint}).linkClosureAndJoinPoint(65536);
        Annotation annotation = startGalleryFragmentAnnotation;
        if (annotation == null) {
            try {
                annotation = PictureSelectorUtil.class.getDeclaredMethod("selectImage", new Class[]{Fragment.class, OnResultCallback.class}).getAnnotation(RequiresPermissions.class);
                startGalleryFragmentAnnotation = annotation;
            } catch (NoSuchMethodException e) {
                throw sneakyRethrow(e);
            }
        }
        permissionsAspect.checkPermissions(proceedingJoinPoint, (RequiresPermissions) annotation);
    }

    /**
     * Static part for the Fragment selectImage join point, assigned in initJoinPoints.
     */
    private static JoinPoint.StaticPart startGalleryFragmentPoint;
    /**
     * Cached annotation for the Fragment selectImage; null until the first call.
     */
    private static Annotation startGalleryFragmentAnnotation;

    /**
     * Same settings as openCameraGallery(Activity, ...) except isDisplayCamera(false), so only
     * stored images are offered.
     */
    final static void openGallery(Activity activity, final OnResultCallback onResultCallback, JoinPoint joinPoint) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstanceOrCreate())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .forResult(new ActivityGalleryCallback(onResultCallback));
    }

    /**
     * Fragment form of the gallery-only picker; the result is handled by FragmentGalleryCallback.
     */
    final static void openGallery(Fragment fragment, final OnResultCallback onResultCallback, JoinPoint joinPoint) {
        PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstanceOrCreate())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .forResult(new FragmentGalleryCallback(onResultCallback));
    }

    /**
     * Single-image gallery pick for the face screens: the picked image's path goes to listener; a
     * cancelled pick or an unreadable file reports nothing.
     */
    public static void openGallery(Activity activity, final OnCustomResultCallbackListener listener) {
        // Unlike the other pickers, this one does not pass through the permission aspect and sets
        // no minimum count, grid size or preview.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstanceOrCreate())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result leaves path null; a null listener is also
                        // skipped.
                        String path = result == null || result.isEmpty() ? null : getValidImagePath(result.get(0));
                        if (path != null && listener != null) {
                            listener.onCustomResultCallbackListener(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Crops the first picked image with cropEngine (into a new file of the cache folder) and hands
     * the cropped file's path to listener. Nothing is reported when there is no readable image, the
     * host is not a FragmentActivity, or the crop is cancelled or writes nothing.
     */
    public static void cropImage(Activity activity, ArrayList<LocalMedia> result, CropFileEngine cropEngine,
                                 OnCustomResultCallbackListener listener) {
        // Only the first picked item is cropped; the rest of the list is ignored.
        String path = result == null || result.isEmpty() ? null : getValidImagePath(result.get(0));
        if (path == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        // The fragment's fields are set directly before it is added and are not stored in its
        // arguments, so a recreated fragment has no request to run.
        CropResultFragment fragment = new CropResultFragment();
        fragment.engine = cropEngine;
        fragment.source = path;
        // The output file name uses the current time in milliseconds, as crop_<millis>.jpg, so
        // separate crops get separate files.
        fragment.destination = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PictureSelectorUtil.crop").commitAllowingStateLoss();
    }

    /** Headless fragment that starts the crop screen and receives its result. */
    public static class CropResultFragment extends Fragment {
        /**
         * Request code given to the crop engine and matched in onActivityResult.
         */
        private static final int REQUEST_CROP = 69;
        /**
         * These four fields are filled by cropImage before the fragment is added.
         */
        CropFileEngine engine;
        String source;
        File destination;
        OnCustomResultCallbackListener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (engine == null || savedInstanceState != null) {
                // Recreated without its request: nothing to crop.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The engine receives the source path as a one-item list, together with URIs built
            // from the source and destination files.
            ArrayList<String> dataSource = new ArrayList<>();
            dataSource.add(source);
            engine.onStartCrop(this, UriUtils.file2Uri(new File(source)), UriUtils.file2Uri(destination), dataSource, REQUEST_CROP);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results for other requests are ignored, and the fragment stays attached.
            if (requestCode != REQUEST_CROP) {
                return;
            }
            // A cancelled crop or an empty or missing output file (File.length returns 0) reports
            // nothing.
            if (resultCode == Activity.RESULT_OK && destination.length() > 0 && listener != null) {
                listener.onCustomResultCallbackListener(destination.getAbsolutePath());
            }
            // The fragment is removed whatever the crop returned, so each crop leaves no fragment
            // behind.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * A content-scheme path is first resolved to a File through UriUtils.uri2File. Any path that FileUtils.isFileExists
     * rejects comes back as null.
     */
    public static String getValidImagePath(LocalMedia localMedia) {
        // Starts from LocalMedia.getAvailablePath; a null localMedia throws NullPointerException.
        String avaliablePath = localMedia.getAvailablePath();
        // Example: a content URI is replaced by the absolute path of the file UriUtils resolves,
        // while a plain file path is checked as it is.
        if (PictureMimeType.isContent(avaliablePath)) {
            File file = UriUtils.uri2File(Uri.parse(avaliablePath));
            // A content URI that UriUtils cannot map to a File returns null at once.
            if (file == null) {
                return null;
            }
            avaliablePath = file.getAbsolutePath();
        }
        return FileUtils.isFileExists(avaliablePath) ? avaliablePath : null;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the original checked exception is
        // thrown unchanged. The RuntimeException return type only lets callers write throw
        // sneakyRethrow(e).
        throw (T) thrown;
    }

    // Builds the static join points used by the permission aspect.
    private static void initJoinPoints() {
        // One factory creates all four static parts, for the Activity and Fragment forms of the
        // gallery-only and camera-and-gallery entry points. Each part carries a method-execution
        // signature with the declaring class, parameter types and parameter names.
        Factory factory = new Factory("PictureSelectorUtil.java", PictureSelectorUtil.class);
        startGalleryActivityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startGallery", "com.elvivan.module.common.util.PictureSelectorUtil", "android.app.Activity:com.elvivan.module.common.util.PictureSelectorUtil$OnResultCallback", "activity:onResultCallback", "", "void"), 40);
        startCameraGalleryActivityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startCameraGallery", "com.elvivan.module.common.util.PictureSelectorUtil", "android.app.Activity:com.elvivan.module.common.util.PictureSelectorUtil$OnResultCallback", "activity:onResultCallback", "", "void"), 77);
        startGalleryFragmentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startGallery", "com.elvivan.module.common.util.PictureSelectorUtil", "androidx.fragment.app.Fragment:com.elvivan.module.common.util.PictureSelectorUtil$OnResultCallback", "fragment:onResultCallback", "", "void"), 114);
        startCameraGalleryFragmentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startCameraGallery", "com.elvivan.module.common.util.PictureSelectorUtil", "androidx.fragment.app.Fragment:com.elvivan.module.common.util.PictureSelectorUtil$OnResultCallback", "fragment:onResultCallback", "", "void"), 151);
    }

    static {
        // Must run before pickImage or selectImage is used, because each of them reads a static part assigned
        // here.
        initJoinPoints();
    }
}
