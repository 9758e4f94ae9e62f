/*
 * Shows the root level of the document library: folders first, then scanned documents, imported
 * files and word records, all with an empty folderId, read from Realm into a DocumentNewAdapter
 * list. loadData is the one refresh path: it re-reads the saved sort choice, clears documents,
 * runs queryDocuments against Realm and then updateViews. Pull-to-refresh, resume, the sort,
 * create, rename and delete popups and both import flows all end in it. Imports arrive either as a
 * result for importRequestCode in onActivityResult or as a CS_WX_1 event listing remote files, and
 * both reload after a one-second timer. Clicks, image selection and the file import popup go
 * through AspectJ join points built once in the static initializer, so SingleClickAspect and
 * PermissionsAspect run around them.
 */
package com.elvivan.implement_module_scanner.ui.tab.file;

import com.lxj.xpopup.XPopup;

import io.reactivex.rxjava3.core.Observable;

import BelbeNor.FolderDeleter;
import com.blankj.utilcode.util.SPUtils;


import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.realm.CenterServicesUtils;
import app.realm.ToastHelper;

import ui.fragment.hilt.FragmentHookClosure;
import ui.fragment.hilt.HiltBindingFragment;
import ui.fragment.hilt.IntArgsHookClosure;
import ui.fragment.hilt.ViewHookClosure;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.bean.Data;
import com.elvivan.implement_module_scanner.bean.WxFilesBean;
import com.elvivan.implement_module_scanner.databinding.FragmentDocumentBinding;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.implement_module_scanner.ui.function.documentChange.fromwx.GoWxXPopup;
import com.elvivan.implement_module_scanner.widget.dialog.FoldOperationNewXPopup;
import com.elvivan.implement_module_scanner.widget.dialog.FoldRangeNewXPopup;
import com.elvivan.implement_module_scanner.widget.dialog.ImportFileXPopup;
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup;
import com.elvivan.implement_module_scanner.widget.dialog.SmartMsgXPopup;
import com.elvivan.module.bean.DocumentNewBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.bean.arealm.RealmMyImportBean;
import com.elvivan.module.bean.arealm.RealmWordBean;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.URL;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FileIOUtils;

import storage.FileOpener;
import storage.PathResolver;

import app.callback2.RealmOutFileUtils;
import com.elvivan.module.common.realm.RealmManager;

import app.ui.ArouterHost;

import com.luck.picture.lib.basic.PictureSelector;

import BelbeNor.GlideImageEngine;


import me.charity.core.aop.PermissionsAspect;
import me.charity.core.aop.SingleClickAspect;
import me.charity.core.aop.SingleClick;
import me.charity.core.aop.RequiresPermissions;

import app.wechat.MiniProgramInfo;
import app.wechat.WxMiniProgramLauncher;


import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import download.FileDownloader;
import com.blankj.utilcode.util.UriUtils;
import android.net.Uri;

import callback.Callback;

import event.MessageEvent;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import com.luck.picture.lib.config.SelectMimeType;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.RealmResults;
import io.realm.Sort;

@Route(path = "/scanner/fragment/DocumentFragment")
@AndroidEntryPoint
public class DocumentFragment extends HiltBindingFragment<FragmentDocumentBinding>{
    /**
     * Number of non-folder items (documents, imports, word records) found by the last
     * queryDocuments, shown in tvCount; folders are not counted.
     */
    public int resultCount = 0;
    public DocumentNewAdapter adapter;
    public RenameFolderXPopup renameFolderPopup;
    /**
     * Rebuilt on each loadData: cleared first, then folders appended, then the sorted non-folder
     * items; updateViews hands this same list to the adapter.
     */
    public List<DocumentNewBean> documents = new ArrayList<>();
    /**
     * One of updateTime, createTime or title; loadData overwrites it and sortOrder from the
     * DOCUMENT_SORT preference before each query.
     */
    public String sortField = "updateTime";
    public Sort sortOrder = Sort.DESCENDING;
    /**
     * Lets onResume skip the first resume, because initViews has already called loadData.
     */
    public boolean firstResume = true;
    /**
     * onActivityResult handles a result only when it carries this request code together with
     * RESULT_OK.
     */
    public int importRequestCode = 1000;


    //导入文件
    public ImportFileXPopup importFilePopup;
    //导入图片
    public ImportFileXPopup imageImportPopup;
    /**
     * The popups in these fields are built on first use and then reused, so the listener set at
     * creation stays in place for every later show.
     */
    public FoldOperationNewXPopup foldOperationPopup;
    //创建文件夹
    public CreateFolderXPopup createFolderPopup;
    public GoWxXPopup goWxPopup;
    //排序弹框
    public FoldRangeNewXPopup foldRangePopup;
    /**
     * False while the main screen's first-run camera guide is on screen (set by MainActivity).
     */
    public boolean guideFinished = true;

    public void setGuideFinished(boolean finished) {
        guideFinished = finished;
    }

    static {
        // Builds the join point static parts before any instance exists, since selectImage,
        // showImpotFileXPopup and onClick all read them.
        initJoinPoints();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Every view listed here sends its clicks to onClick; handleClickAspect then dispatches on
        // the view id.
        setClickListeners(getBinding().layerOutFile, getBinding().ivCreateFile, getBinding().ivCreateFold, getBinding().ivOrder, getBinding().importImageBtn, getBinding().importFileBtn,
                getBinding().ivSelect, getBinding().ivVip, getBinding().topSearch, getBinding().ivOrder);

        // Only pull-to-refresh is used; load more is off, so onLoadMore stays empty.
        getBinding().refreshLayout.setEnableLoadMore(false);
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //执行刷新
                DocumentFragment.reloadDocuments(DocumentFragment.this);
                ((FragmentDocumentBinding) DocumentFragment.bindingOf(DocumentFragment.this)).refreshLayout.finishRefresh();
            }
        });

        // The adapter must exist before loadData, because updateViews writes into it.
        initAdapter();
        loadData();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(getBinding().titleBar).init();
    }

    /**
     * The method names and parameter types given here describe selectImage, showImpotFileXPopup
     * and onClick; keep them in step if those signatures change.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("DocumentFragment.java", DocumentFragment.class);
        showImportFileJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showImpotFileXPopup", "com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment", "", "", "", "void"), 585);
        selectImageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "selectImage", "com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment", "int:int", "selectNum:selecMin", "", "void"), 630);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment", "android.view.View", "v", "", "void"), 714);
    }

    /**
     * 经权限切面检查后执行选图
     */
    @RequiresPermissions({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    private void selectImage(int selectNum, int selecMin) {
        try {
            // Boxes both int arguments into the join point and the closure;
            // PermissionsAspect.checkPermissions receives the closure together with the
            // RequiresPermissions annotation naming the two storage permissions.
            JoinPoint point = Factory.makeJP(selectImageJoinPoint, this, this, Conversions.intObject(selectNum), Conversions.intObject(selecMin));
            PermissionsAspect helper = PermissionsAspect.getInstance();
            ProceedingJoinPoint aroundJoinPoint = new IntArgsHookClosure(new Object[]{this, Conversions.intObject(selectNum), Conversions.intObject(selecMin), point}).linkClosureAndJoinPoint(69648);
            // The annotation is looked up by reflection only on the first call and cached in a
            // static field after that.
            Annotation annotation = selectImageAnnotation;
            if (annotation == null) {
                annotation = DocumentFragment.class.getDeclaredMethod("selectImage", Integer.TYPE, Integer.TYPE).getAnnotation(RequiresPermissions.class);
                selectImageAnnotation = annotation;
            }
            helper.checkPermissions(aroundJoinPoint, (RequiresPermissions) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Resets importedPaths so this pick does not mix with an earlier import, then opens an
     * image-only gallery with the given maximum and minimum, no camera entry and five images per
     * row; DocumentImageResultListener receives the result.
     */
    public static final void selectImageBody(DocumentFragment fragment, int selectNum, int selecMin, JoinPoint point) {
        fragment.importedPaths = new ArrayList<>();
        PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage()).setMaxSelectNum(selectNum)
                .setMinSelectNum(selecMin)
                .setImageEngine(GlideImageEngine.Companion.getInstanceOrCreate())
                .isDisplayCamera(false).setImageSpanCount(5)
                .forResult(new DocumentImageResultListener(fragment));
    }

    /**
     * Static entry so the anonymous popup listener can reach the private, permission-checked
     * selectImage.
     */
    public static void requestSelectImage(DocumentFragment fragment, int selectNum, int selecMin) {
        fragment.selectImage(selectNum, selecMin);
    }

    /**
     * Parallel to pinyinInitials: both hold 23 entries, and entry i here is the letter for
     * boundary i there. There are no entries for I, U or V.
     */
    public static final char[] initialLetters = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    /**
     * Boundary characters in collator order; getPinyinInitial scans them from the first to the
     * last.
     */
    public static final String[] pinyinInitials = {"阿", "芭", "擦", "搭", "蛾", "发", "噶", "哈", "机", "喀", "垃", "妈", "拿", "哦", "啪", "期", "然", "撒", "塌", "挖", "昔", "压", "匝"};
    /**
     * Chinese-locale collator, used both to order titles that start with a CJK character and to
     * place a single character among pinyinInitials.
     */
    public final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    @SuppressLint("CheckResult")
    public void messageEventBusMain(MessageEvent messageEvent) {
        // Only the CS_WX_1 event is handled; its data is JSON that parses into a WxFilesBean
        // listing remote files.
        if (messageEvent.getCode().equals("CS_WX_1")) {
            LogUtils.d("文件页导入文件+图片", messageEvent.getData().toString());

            WxFilesBean bean = GsonUtils.fromJson(messageEvent.getData().toString(), WxFilesBean.class);
            // Collects the local paths of this event's downloaded images; it is reset here so the
            // count check in the callback starts from zero.
            importedPaths = new ArrayList<>();
            int imageTotal = 0;
            for (Data item : bean.getData()) {
                if (item.getUrl().endsWith(".png") || item.getUrl().endsWith(".jpeg") || item.getUrl().endsWith(".jpg")) imageTotal++;
            }
            // Counted up front so each download callback can tell whether it is the last one; with
            // 3 images, navigation happens on the third callback. With no images the callback
            // never runs.
            final int imageCount = imageTotal;
            for (Data data : bean.getData()) {

                // Starts at 1, so a URL with none of the listed extensions is treated as a Word
                // document and takes the download-and-record path.
                int fileType = 1;
                if (data.getUrl().endsWith(".doc") || data.getUrl().endsWith(".docx")) {
                    //docx文件
                    fileType = 1;
                } else if (data.getUrl().endsWith(".pdf")) {
                    //pdf文件
                    fileType = 2;
                } else if (data.getUrl().endsWith(".xls") || data.getUrl().endsWith(".xlsx")) {
                    //excl文件
                    fileType = 3;
                } else if (data.getUrl().endsWith(".png") || data.getUrl().endsWith(".jpeg") || data.getUrl().endsWith(".jpg")) {
                    //图片
                    fileType = 4;
                }
                LogUtils.d("文件页导入文件+图片", "文件类型：" + fileType);
                // Only images, type 4, reach this branch.
                if (fileType != 1 && fileType != 2 && fileType != 3) {
                    // 图片先下载到本地，全部下载完成后进入图片编辑
                    String url = data.getUrl();
                    FileDownloader.download(requireContext(), url, new Callback<String>() {
                        @Override
                        public void onCall(String localPath) {
                            // When the download yields no local path, the remote URL is stored
                            // instead so the count can still reach imageCount.
                            if (localPath != null && localPath.length() > 0) {
                                DocumentFragment.this.importedPaths.add(localPath);
                            } else {
                                DocumentFragment.this.importedPaths.add(url);
                            }
                            if (DocumentFragment.this.importedPaths.size() == imageCount) {
                                // A single image opens the single-image editor with isSingle set;
                                // two or more open the multi-image editor. Both receive the path
                                // list and the scan-document function id.
                                if (DocumentFragment.this.importedPaths.size() == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putStringArrayList("imagePaths", DocumentFragment.this.importedPaths);
                                    bundle.putInt("PARAM_FUNCTION_ID", CameraExActivity.TYPE_SCAN_DOCUMENT);
                                    bundle.putBoolean("isSingle", true);
                                    ArouterHost.navigate(DocumentFragment.this.requireActivity(), "/scanner/fragment/PicEditActivity", bundle, false);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putStringArrayList("imagePaths", DocumentFragment.this.importedPaths);
                                    bundle.putInt("PARAM_FUNCTION_ID", CameraExActivity.TYPE_SCAN_DOCUMENT);
                                    ArouterHost.navigate(DocumentFragment.this.requireActivity(), "/scanner/fragment/PicEditMutipleNewActivity", bundle, false);
                                }
                            }
                        }
                    });
                    // Images do not become import records here; they go to the editor instead.
                    continue;
                }
                int finalFileType = fileType;
                // The download runs on an io thread and the record is added back on the main
                // thread; an empty path from downloadFile makes addDownloadedRecord store the
                // remote URL.
                Observable.fromCallable(() -> downloadFile(data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(path -> {
                    addDownloadedRecord(data, finalFileType, path);
                });
            }

            LogUtils.d("文件页导入文件+图片", "开始查询数据库");
            // The reload is driven by a fixed one-second timer, not by the downloads or record
            // writes, so an item whose download finishes later shows up only on a later load.
            Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::delayedReload);
        }


    }

    //下载文件到临时目录，失败时返回空字符串
    public static String downloadFile(Data data) throws Exception {
        // The target is the temp dir plus the name from data; for example, the name report.pdf
        // gives tempFileDir() + report.pdf.
        String fileName = data.getName();
        String path = PathResolver.tempFileDir() + fileName;
        // A name that resolves outside the temp dir, such as one containing ../, returns ""
        // without opening the URL.
        if (!isInsideDir(PathResolver.tempFileDir(), path)) {
            return "";
        }
        boolean success = false;
        // try-with-resources closes the stream; any exception from opening or writing counts as
        // failure.
        try (InputStream inputStream = new URL(data.getUrl()).openStream()) {
            success = FileIOUtils.writeFileFromIS(path, inputStream);
        } catch (Exception e) {
            success = false;
        }
        // Callers treat "" as failure.
        return (!success) ? "" : path;
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. The
     * separator appended to the base keeps a sibling such as /data/tmp2/x from passing as inside
     * /data/tmp. Returns false when canonicalization throws.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == importRequestCode) {
            // 获取返回的值
            ArrayList<String> paths = data.getStringArrayListExtra("paths");
            // A paths extra is used as given; otherwise the result is read as content URIs.
            if (paths == null) {
                // Files picked in the system picker come back as content URIs.
                paths = new ArrayList<>();
                // Multiple selections arrive in the clip data and a single one in getData; a URI
                // that UriUtils cannot turn into a File is dropped.
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        File file = UriUtils.uri2File(data.getClipData().getItemAt(i).getUri());
                        if (file != null) paths.add(file.getAbsolutePath());
                    }
                } else if (data.getData() != null) {
                    File file = UriUtils.uri2File(data.getData());
                    if (file != null) paths.add(file.getAbsolutePath());
                }
            }
            // 处理返回的值
            for (String path : paths) {
                LogUtils.d("文件页导入文件+图片", "系统文件选择完成：" + path);
                // Unknown extensions fall back to 1, so every path here ends up as type 1, 2 or 3
                // and is imported.
                int fileType = 1;
                if (path.endsWith(".doc") || path.endsWith(".docx")) {
                    //docx文件
                    fileType = 1;
                } else if (path.endsWith(".pdf")) {
                    //pdf文件
                    fileType = 2;
                } else if (path.endsWith(".xls") || path.endsWith(".xlsx")) {
                    //excl文件
                    fileType = 3;
                } else {
                    fileType = 1;
                }
                LogUtils.d("文件页导入文件+图片", "文件类型：" + fileType);
                if (fileType == 1 || fileType == 2 || fileType == 3) {
                    String title = FileUtils.getFileName(path);
                    int finalFileType = fileType;
                    // Each record is added after a 500 ms timer on the main thread, with an empty
                    // size and a final argument of 0, while the download path passes the size and
                    // 1.
                    Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> importFileAfterDelay(title, path, finalFileType, aLong));
                }
            }
            LogUtils.d("文件页导入文件+图片", "开始查询数据库");
            // The reload at 1000 ms fires after the 500 ms import timers, but it is timed and not
            // chained to the record writes.
            Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::reloadAfterDelay);
        }

    }

    /**
     * Timer consumer; the tick value is ignored.
     */
    private void reloadAfterDelay(Long aLong) throws Throwable {
        loadData();
    }

    /**
     * Timer consumer for the CS_WX_1 flow; the tick value is ignored.
     */
    private void delayedReload(Long aLong) throws Throwable {
        loadData();
    }

    public static void importFileAfterDelay(String title, String path, int finalFileType, Long aLong) throws Throwable {
        LogUtils.d("文件页导入文件+图片", "开始添加数据库");
        RealmOutFileUtils.addImportRecordAsync(title, path, "", finalFileType, 0);
    }

    /**
     * Prefers the local download path; when it is null or empty, the remote URL is stored instead.
     */
    public static void addDownloadedRecord(Data data, int type, String path) throws Throwable {
        String url = "";
        if (path != null && path.length() > 0) {
            url = path;
        } else {
            url = data.getUrl();
        }
        LogUtils.d("文件页导入文件+图片", "开始添加数据库(文档)");
        RealmOutFileUtils.addImportRecordAsync(data.getName(), url, data.getSize(), type, 1);
    }

    /**
     * 经权限切面检查后显示导入文件弹窗
     */
    @RequiresPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")
    private void showImpotFileXPopup() {
        // Same pattern as selectImage, with no arguments and the MANAGE_EXTERNAL_STORAGE
        // requirement.
        try {
            JoinPoint point = Factory.makeJP(showImportFileJoinPoint, this, this);
            PermissionsAspect helper = PermissionsAspect.getInstance();
            ProceedingJoinPoint aroundJoinPoint = new FragmentHookClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648);
            Annotation annotation = showImportFileAnnotation;
            if (annotation == null) {
                annotation = DocumentFragment.class.getDeclaredMethod("showImpotFileXPopup").getAnnotation(RequiresPermissions.class);
                showImportFileAnnotation = annotation;
            }
            helper.checkPermissions(aroundJoinPoint, (RequiresPermissions) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static caches: the static parts are filled by initJoinPoints, and each annotation on the
     * first call of its method.
     */
    public static Annotation selectImageAnnotation;
    public static JoinPoint.StaticPart selectImageJoinPoint;
    public static Annotation showImportFileAnnotation;
    public static JoinPoint.StaticPart showImportFileJoinPoint;
    public static Annotation onClickAnnotation;
    public static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    @SingleClick()
    public void onClick(@NonNull View v) {
        // SingleClickAspect.aroundJoinPoint receives the closure for this view together with the
        // cached SingleClick annotation.
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint aroundJoinPoint = new ViewHookClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = DocumentFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            aspectOf.aroundJoinPoint(aroundJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Dispatches by view id; an id that is not listed does nothing.
     */
    public static final void handleClickAspect(DocumentFragment fragment, View v, JoinPoint point) {
        if (v.getId() == R.id.layer_outFile) {
            //导出文件页
            ArouterHost.navigate(fragment.requireActivity(), "/scanner/fragment/DocumentMyImportActivity", null, false);
        } else if (v.getId() == R.id.cons_change) {
            ArouterHost.navigate(fragment.requireActivity(), "/scanner/fragment/DocumentResultsActivity", null, false);
        } else if (v.getId() == R.id.iv_create_file) {
            // Opens the camera in document-scan mode.
            CameraExActivity.LAUNCHER.INSTANCE.launch(fragment.requireActivity(), CameraExActivity.TYPE_SCAN_DOCUMENT);
        } else if (v.getId() == R.id.iv_create_fold) {
            fragment.createFolderPopupShow();
        } else if (v.getId() == R.id.iv_order) {
            fragment.showSortPopup();
        } else if (v.getId() == R.id.import_image_btn) {
            fragment.showImportImagePopup();
        } else if (v.getId() == R.id.import_file_btn) {
            // Goes through the permission-checked wrapper, not straight to the popup body.
            fragment.showImpotFileXPopup();
        } else if (v.getId() == R.id.iv_select) {
            Bundle bundle1 = new Bundle();
            // An empty currentId and foldId open the selection screen at the root level.
            bundle1.putString("currentId", "");
            bundle1.putString("foldId", "");
            ArouterHost.navigate(fragment.requireActivity(), "/scanner/fragment/DocumentSelectNewActivity", bundle1, false);
        } else if (v.getId() == R.id.iv_vip) {
            Bundle bundle = new Bundle();
            bundle.putString("orderFrom", "Vipicon");
            CenterServicesUtils.openVip(bundle);
        } else if (v.getId() == R.id.top_search) {
            //跳转搜索界面【文件夹，文档，导入】
            Bundle bundle = new Bundle();
            // An empty currentId starts the search at the root level.
            bundle.putString("currentId", "");
            ArouterHost.navigate(fragment.requireActivity(), "/scanner/fragment/DocumentSearchNewActivity", bundle, false);
        }
    }

    /**
     * Shared by the gallery pick and the CS_WX_1 image downloads; each one resets it before
     * filling it.
     */
    public ArrayList<String> importedPaths = new ArrayList<>();

    /**
     * Changes the empty view only while the adapter holds no items; when items are present, the
     * call has no effect.
     */
    public void setEmptyVisible(boolean isShow) {
        if (adapter.getData().isEmpty())
            getBinding().emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void reloadAfterDeleteFolder() {
        DocumentFragment documentFragment = this;
        // Posts the toast and the reload to the UI thread, so it works whichever thread the Realm
        // callback runs on.
        ThreadUtils.runOnUiThread(() -> {
            documentFragment.onDeleteSuccess();
        });
    }

    private void updateViews() {
        // The same list instance becomes both the displayed data and the source list.
        adapter.setList(documents);
        adapter.setSourceList(documents);

        // Exactly one of recyclerView and emptyView ends up visible, depending on whether
        // documents is empty.
        getBinding().recyclerView
                .setVisibility(documents.size() > 0 ? View.VISIBLE : View.GONE);
        getBinding().emptyView
                .setVisibility(documents.size() > 0 ? View.GONE : View.VISIBLE);

        // Shows resultCount; for example, five non-folder items give "(5)".
        getBinding().tvCount
                .setText("(" + resultCount + ")");
    }

    /**
     * Reads four root-level sets: folders, non-folder RealmFoldBean entries, imports and word
     * records. Realm sorts the folders on sortField and sortOrder, while the other three are
     * merged and sorted in memory with compareDocuments. Folder titles therefore follow Realm's
     * string order, not the custom title rules.
     */
    private void queryDocuments(Realm baseRealm) {
        RealmResults folderResults = baseRealm.where(RealmFoldBean.class)
                .equalTo("folderId", "")
                .equalTo("isFolder", true).sort(sortField, sortOrder).findAll();

        RealmResults fileResults = baseRealm.where(RealmFoldBean.class)
                .equalTo("folderId", "")
                .equalTo("isFolder", false)
                .findAll();

        RealmResults importResults = baseRealm.where(RealmMyImportBean.class)
                .equalTo("folderId", "")
                .findAll();

        RealmResults wordResults = baseRealm.where(RealmWordBean.class)
                .equalTo("folderId", "")
                .findAll();

        // copyFromRealm returns unmanaged copies, so the beans can still be read after this Realm
        // work ends.
        List<RealmFoldBean> realmFolderData = baseRealm.copyFromRealm(folderResults);
        for (RealmFoldBean realmFold : realmFolderData) {
            DocumentNewBean fold = new DocumentNewBean();
            fold.setId(realmFold.getId());
            fold.setFolderType(realmFold.getFolderType());
            fold.setImages(realmFold.getImages());
            fold.setTitle(realmFold.getTitle());
            fold.setCoverImage(realmFold.getCoverImage());
            fold.setSelected(realmFold.isSelected());
            fold.setCreateTime(realmFold.getCreateTime());
            fold.setUpdateTime(realmFold.getUpdateTime());
            fold.setFolder(realmFold.isFolder());
            fold.setItemType(realmFold.getItemType());
            // Folders are appended first and stay ahead of every other item whatever the sort.
            documents.add(fold);
        }

        List<DocumentNewBean> realmFileData = new ArrayList<>();
        List<RealmFoldBean> realmFiles = baseRealm.copyFromRealm(fileResults);
        for (RealmFoldBean realmFile : realmFiles) {
            DocumentNewBean file = new DocumentNewBean();
            file.setId(realmFile.getId());
            file.setFolderType(realmFile.getFolderType());
            file.setImages(realmFile.getImages());
            file.setTitle(realmFile.getTitle());
            file.setCoverImage(realmFile.getCoverImage());
            file.setSelected(realmFile.isSelected());
            file.setCreateTime(realmFile.getCreateTime());
            file.setUpdateTime(realmFile.getUpdateTime());
            file.setFolder(realmFile.isFolder());
            file.setItemType(realmFile.getItemType());
            file.setRoot(1);
            realmFileData.add(file);
        }

        List<DocumentNewBean> realmImportData = new ArrayList<>();
        List<RealmMyImportBean> realmImports = baseRealm.copyFromRealm(importResults);
        for (RealmMyImportBean realmFile : realmImports) {
            DocumentNewBean file = new DocumentNewBean();
            file.setId(realmFile.getId());
            file.setTitle(realmFile.getTitle());
            file.setCreateTime(realmFile.getCreateTime());
            file.setUpdateTime(realmFile.getUpdateTime());
            file.setFileType(realmFile.getFileType());
            file.setPath(realmFile.getPath());
            file.setProgress(realmFile.getProgress());
            // Imports get item type 3 and word records type 4; the item click handler opens any
            // item whose type is not 1 or 2 as an external file.
            file.setItemType(3);
            file.setRoot(1);
            realmImportData.add(file);
        }

        List<DocumentNewBean> realmWordData = new ArrayList<>();
        List<RealmWordBean> realmWords = baseRealm.copyFromRealm(wordResults);
        for (RealmWordBean realmWord : realmWords) {
            DocumentNewBean file = new DocumentNewBean();
            file.setId(realmWord.getId());
            file.setTitle(realmWord.getTitle());
            file.setSelected(realmWord.isSelected());
            file.setCreateTime(realmWord.getCreateTime());
            file.setUpdateTime(realmWord.getUpdateTime());
            file.setFileType(realmWord.getFileType());
            file.setPath(realmWord.getWordPath());
            file.setItemType(4);
            file.setRoot(1);
            realmWordData.add(file);
        }

        // 合并文档、导入文件和Word文件后统一排序，排在文件夹后面
        List<DocumentNewBean> sortItems = new ArrayList<>();
        sortItems.addAll(realmFileData);
        sortItems.addAll(realmImportData);
        sortItems.addAll(realmWordData);

        // If the comparator throws, the stack trace is printed and the items are still added.
        try {
            Collections.sort(sortItems, (doc1, doc2) -> compareDocuments(doc1, doc2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // resultCount counts only these merged items.
        documents.addAll(sortItems);

        // 记录总结果数
        resultCount = sortItems.size();
    }

    // 比较两个DocumentNewBean的方法
    private int compareDocuments(DocumentNewBean doc1, DocumentNewBean doc2) {
        // Compares in ascending terms on sortField and negates the result for DESCENDING, which
        // also reverses the title category order. An unknown sortField compares by updateTime.
        int result;
        if ("updateTime".equals(sortField)) {
            result = Long.compare(doc1.getUpdateTime(), doc2.getUpdateTime());
        } else if ("createTime".equals(sortField)) {
            result = Long.compare(doc1.getCreateTime(), doc2.getCreateTime());
        } else if ("title".equals(sortField)) {
            // A null title compares as the empty string, which getTitleCategory puts in category
            // 0.
            String title1 = doc1.getTitle() != null ? doc1.getTitle() : "";
            String title2 = doc2.getTitle() != null ? doc2.getTitle() : "";

            // 顺序：其他字符开头 < 数字开头 < 字母或汉字开头

            int type1 = getTitleCategory(title1);
            // Category 0 (first non-whitespace character is not a digit, Latin letter or CJK, or
            // there is none) sorts before 1 (digit), which sorts before 2 (Latin letter or CJK).
            // Ascending example: "#notes", "3 plans", "apple".
            int type2 = getTitleCategory(title2);

            // 首先按类型排序
            if (type1 != type2) {
                result = Integer.compare(type1, type2);
            } else {
                // 同类型内部排序
                switch (type1) {
                    case 0: // 其他字符开头
                    case 1: // 数字开头 - 不区分大小写
                        // Case-insensitive first, then case-sensitive to break ties; for example,
                        // "1A" comes before "1a" because 'A' (65) is lower than 'a' (97).
                        result = title1.compareToIgnoreCase(title2);
                        if (result == 0) {
                            // 如果不区分大小写相等，再区分大小写排序
                            result = title1.compareTo(title2);
                        }
                        break;
                    case 2: { // 字母或汉字开头
                        // 获取首字母进行比较
                        char firstChar1 = getSortKeyChar(title1);
                        // The key is the lowercase first letter, or for a CJK character the letter
                        // from getPinyinInitial; "banana" and a title whose first character falls
                        // in the B range share the key b.
                        char firstChar2 = getSortKeyChar(title2);

                        // 先比较首字母
                        if (firstChar1 != firstChar2) {
                            result = Character.compare(firstChar1, firstChar2);
                        } else {
                            // 首字母相同，判断是字母还是汉字开头
                            boolean startsWithLetter1 = startsWithLetter(title1);
                            boolean startsWithLetter2 = startsWithLetter(title2);

                            // When the keys are equal, a title starting with a Latin letter comes
                            // before one starting with a CJK character.
                            if (startsWithLetter1 != startsWithLetter2) {
                                // 字母开头的排在汉字开头的前面
                                result = startsWithLetter1 ? -1 : 1;
                            } else {
                                // Two Latin-first titles use the same
                                // case-insensitive-then-case-sensitive order; two CJK-first titles
                                // are compared as whole titles by the Chinese collator.
                                if (startsWithLetter1) {
                                    // 都是字母开头，按字母顺序排序
                                    result = title1.compareToIgnoreCase(title2);
                                    if (result == 0) {
                                        result = title1.compareTo(title2);
                                    }
                                } else {
                                    // 都是汉字开头，按汉字拼音顺序排序
                                    result = collator.compare(title1, title2);
                                }
                            }
                        }
                        break;
                    }

                    // Not reached, because getTitleCategory returns only 0, 1 or 2.
                    default:
                        result = 0;
                        break;
                }
            }
        } else {
            result = Long.compare(doc1.getUpdateTime(), doc2.getUpdateTime());
        }
        return sortOrder == Sort.DESCENDING ? -result : result;
    }

    // 判断字符串是否以字母开头
    public final boolean startsWithLetter(String str) {
        // Skips whitespace and any character that is not a letter, CJK or a digit, then decides on
        // the first that is: true for a Latin letter, false for CJK or a digit. For example,
        // "#abc" gives true.
        if (str == null) return false;

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!Character.isWhitespace(c)) {
                if (isLatinLetter(c)) {
                    return true;  // 找到字母，返回true
                } else if (isCjkChar(c)) {
                    return false; // 找到汉字，返回false
                } else if (Character.isDigit(c)) {
                    return false; // 找到数字，返回false
                }
            }
        }
        return false;
    }

    // 辅助方法：获取标题的类型（0=其他，1=数字，2=字母或汉字）
    public final int getTitleCategory(String title) {
        // Decides on the first non-whitespace character only; a null, empty or all-whitespace
        // title gives 0.
        if (title == null) return 0;

        for (int i = 0; i < title.length(); i++) {
            char c = title.charAt(i);
            if (!Character.isWhitespace(c)) {
                if (Character.isDigit(c)) {
                    return 1; // 数字类型
                } else if (isLatinLetter(c) || isCjkChar(c)) {
                    return 2; // 字母或汉字类型
                } else {
                    return 0; // 其他字符
                }
            }
        }
        return 0; // 空白或空字符串
    }

    // 辅助方法：判断是否为拉丁字母
    public final boolean isLatinLetter(char c) {
        // Matches ASCII letters only, so an accented first letter puts a title in category 0.
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    // 辅助方法：判断字符是否为汉字
    public final boolean isCjkChar(char c) {
        // Covers the CJK Unified Ideographs block, U+4E00 to U+9FFF; extension blocks and
        // full-width forms fall outside it.
        return c >= '\u4E00' && c <= '\u9FFF';
    }

    // 辅助方法：获取用于排序的键字符
    public final char getSortKeyChar(String str) {
        // Characters that are neither whitespace, Latin nor CJK are skipped, and a title with no
        // Latin or CJK character at all also gets 'z'.
        if (str == null) return 'z'; // 空字符串排在最后

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!Character.isWhitespace(c)) {
                if (isLatinLetter(c)) {
                    return Character.toLowerCase(c); // 字母返回小写
                } else if (isCjkChar(c)) {
                    // 汉字返回拼音首字母
                    return Character.toLowerCase(getPinyinInitial(c));
                }
            }
        }
        return 'z'; // 默认返回
    }

    // 汉字拼音首字母的基本映射
    public final char getPinyinInitial(char cjkChar) {
        // Finds the first boundary that collates after the character and takes the one before it.
        // For example, a character ordered between 搭 (index 3) and 蛾 (index 4) stops at i = 4 and
        // returns initialLetters[3], D. A character before 阿 maps to A, and one at or after 匝 maps
        // to Z.
        String cjkStr = String.valueOf(cjkChar);

        int pos = 0;
        for (int i = 0; i < pinyinInitials.length; i++) {
            if (collator.compare(cjkStr, pinyinInitials[i]) < 0) {
                pos = i > 0 ? i - 1 : 0;
                break;
            }
            if (i == pinyinInitials.length - 1) {
                pos = pinyinInitials.length - 1;
            }
        }

        return initialLetters[pos];
    }

    /**
     * These static helpers give the anonymous listeners and other classes access to instance
     * members; the two setters return the value they store.
     */
    public static void reloadDocuments(DocumentFragment fragment) {
        fragment.loadData();
    }

    public static void openFoldOperation(DocumentFragment fragment, int position) {
        fragment.showFoldOperationPopup(position);
    }

    public static void openDeleteFolderDialog(DocumentFragment fragment, String foldId) {
        fragment.showDeleteFolderDialog(foldId);
    }

    public static ViewBinding bindingOf(DocumentFragment fragment) {
        return fragment.getBinding();
    }

    public static List documentsOf(DocumentFragment fragment) {
        return fragment.documents;
    }

    public static String setSortField(DocumentFragment fragment, String sortField) {
        fragment.sortField = sortField;
        return sortField;
    }

    public static Sort setSortOrder(DocumentFragment fragment, Sort sortOrder) {
        fragment.sortOrder = sortOrder;
        return sortOrder;
    }


    /**
     * Built once with two entries: position 0 launches the mini program with type 0, and position
     * 1 opens the gallery for 1 to 9 images through the permission check.
     */
    public final void showImportImagePopup() {
        // 实现图片导入弹窗
        if (imageImportPopup == null) {
            imageImportPopup = new ImportFileXPopup(requireContext(), "从微信导入图片", "从相册选择图片");
            imageImportPopup.setListener(new ImportFileXPopup.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0) {
                        DocumentFragment.this.openMiniProgram(0);

                    } else if (position == 1) {
                        //系统相册
                        DocumentFragment.requestSelectImage(DocumentFragment.this, 9, 1);
                    }
                }
            });
        }
        new XPopup.Builder(requireContext()).dismissOnBackPressed(true).asCustom(imageImportPopup).show();
    }

    /**
     * The popup is built once, with DocumentImportFileListener bound as its listener, and reused
     * on later shows.
     */
    public static final void showImportFilePopupBody(DocumentFragment fragment, JoinPoint point) {
        //打开导入对话框选择弹窗
        if (fragment.importFilePopup == null) {
            fragment.importFilePopup = new ImportFileXPopup(fragment.requireContext(), "从微信导入文件", "从手机文件导入");
            fragment.importFilePopup.setListener(new DocumentImportFileListener(fragment));
        }
        new XPopup.Builder(fragment.requireContext()).dismissOnBackPressed(true).asCustom(fragment.importFilePopup).show();


    }

    /**
     * Only the page path depends on type: 0 sets type=0 and any other value sets type=1.
     */
    public void openMiniProgram(int type) {
        // 兼容打开小程序
        MiniProgramInfo request = new MiniProgramInfo();
        // 设置小程序的appId
        request.setAppId("YOUR_WECHAT_APP_ID");
        // 设置小程序的原始id
        request.setGhId("YOUR_MINI_PROGRAM_ORIGINAL_ID");
        // 设置小程序的页面路径
        if (type == 0) {
            request.setPath("pages/uploadFile/uploadFile?type=0");
        } else {
            request.setPath("pages/uploadFile/uploadFile?type=1");
        }

        // 启动小程序方法
        WxMiniProgramLauncher.INSTANCE.launch(requireActivity(), request);
    }

    public final void initAdapter() {
        adapter = new DocumentNewAdapter(requireActivity());
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LogUtils.e("文件页面点击事件", "0000");
                // position indexes the adapter's own data, which only changes when updateViews
                // passes it a new list.
                DocumentNewBean data = (DocumentNewBean) adapter.getData().get(position);
                // The checks run in order: child view ids first, then imports and word records
                // (item type other than 1 or 2), then folderType 2, 3, 7 and 4, then non-folder
                // documents, and last folders. Moving a branch changes which screen an item opens.
                if (view.getId() == R.id.cons_change) {
                    LogUtils.e("文件页面点击事件", "1111");
                    ArouterHost.navigate(DocumentFragment.this.requireActivity(), "/scanner/fragment/DocumentResultsActivity", null, false);
                } else if (view.getId() == R.id.view_check_fold) {
                    LogUtils.e("文件页面点击事件", "2222");
                    DocumentFragment.openFoldOperation(DocumentFragment.this, position);
                } else if (view.getId() == R.id.view_check) {
                    LogUtils.e("文件页面点击事件", "3333");
                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", data.getId());
                    bundle.putInt("position", position);
                    bundle.putString("foldId", "");
                    ArouterHost.navigate(DocumentFragment.this.requireActivity(), "/scanner/fragment/DocumentSelectNewActivity", bundle, false);
                } else if (data.getItemType() != 1 && data.getItemType() != 2) {
                    //导入的文件：复制到临时目录后用外部方式打开
                    String fileName = FileUtils.getFileName(data.getPath());
                    // A stored file name without a dot gets no suffix.
                    int dotIndex = fileName.lastIndexOf(".");
                    String suffix = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
                    // The stored file is copied into the temp dir under the item title plus the
                    // original suffix, and that copy is opened; for example, a path ending in
                    // a1.pdf with the title Report becomes tempFileDir() + Report.pdf.
                    String targetPath = PathResolver.tempFileDir() + data.getTitle() + suffix;
                    // The && skips the copy when the target lies outside the temp dir, and the
                    // error toast is shown instead.
                    boolean copied = DocumentFragment.isInsideDir(PathResolver.tempFileDir(), targetPath)
                            && FileUtils.copy(FileUtils.getFileByPath(data.getPath()), FileUtils.getFileByPath(targetPath));
                    DocumentFragment.this.dismissLoading();
                    if (copied) {
                        FileOpener.getInstance().openFile(DocumentFragment.this.getContext(), targetPath);
                    } else {
                        ToastHelper.showToast("当前数据异常，请稍后再试");
                    }
                } else if (data.getFolderType() == 2) {
                    LogUtils.e("文件页面点击事件", "4444");
                    Bundle params = new Bundle();
                    params.putString("foldId", data.getId());
                    //跳转到计数页面
                    ArouterHost.navigate(DocumentFragment.this.requireActivity(), "/scanner/activity/CountResultActivity", params, false);
                } else if (data.getFolderType() == 3) {
                    LogUtils.e("文件页面点击事件", "5555");
                    //跳转到面积测量页面
                    Bundle param = new Bundle();
                    // Reads only the first image, so the item needs at least one.
                    param.putString("origin_image", data.getImages().get(0).getOriginalImage());
                    param.putString("result_image", data.getImages().get(0).getImage());
                    param.putString("result", data.getImages().get(0).getContentStr());
                    ArouterHost.navigate(DocumentFragment.this.requireActivity(), "/measure/AreaPhotoResultActivity", param, false);
                } else if (data.getFolderType() == 7) {
                    LogUtils.e("文件页面点击事件", "6666");
                    Bundle params = new Bundle();
                    params.putString("currentId", data.getId());
                    ArouterHost.navigate(DocumentFragment.this.requireActivity(), "/scanner/document/DocumentDetailActivity", params, false);

                } else if (data.getFolderType() == 4) {
                    LogUtils.e("文件页面点击事件", "7777");
                    //相机测量结果跳转
                    Bundle params = new Bundle();
                    params.putString("imagePath", data.getImages().get(0).getOriginalImage());
                    // contentStr must hold a number, or Double.parseDouble throws
                    // NumberFormatException.
                    params.putDouble("height", Double.parseDouble(data.getImages().get(0).getContentStr()));
                    params.putString("foldId", data.getId());
                    ArouterHost.navigate(DocumentFragment.this.requireActivity(), "/measure/CameraMeasureResultActivity", params, false);
                } else if (!data.isFolder()) {
                    LogUtils.e("文件页面点击事件", "88888");
                    //进入文档详情页面
                    Bundle params = new Bundle();
                    params.putString("currentId", data.getId());
                    ArouterHost.navigate(DocumentFragment.this.requireActivity(), "/scanner/document/DocumentDetailActivity", params, false);

                } else {
                    LogUtils.e("文件页面点击事件", "9999");
                    //点击文件进入文件夹
                    Bundle params = new Bundle();
                    params.putString("currentId", data.getId());
                    params.putString("title", data.getTitle());
                    ArouterHost.navigate(DocumentFragment.this.requireActivity(), "/scanner/fragment/DocumentFolderActivity", params, false);
                }

            }
        });
    }


    // 加载数据
    public final void loadData() {

        // 重置排序参数
        loadSortPreference();
        // Cleared before the query appends, so each load starts from an empty list.
        documents.clear();
        DocumentFragment fragment = this;
        // The first lambda queries the Realm supplied by RealmManager, and the second refreshes
        // the views afterwards.
        RealmManager.execute((baseRealm) -> {
            fragment.queryDocuments(baseRealm);
        }, () -> {
            // 更新UI
            fragment.updateViews();
        });

    }

    /**
     * Reads DOCUMENT_SORT as a number, where missing or empty means 0. Values 0 to 3 pick update
     * or create time, newest or oldest first; 4 is title ascending; 5 or any other number is title
     * descending. showSortPopup uses the same mapping, so the two must stay in step.
     */
    public final void loadSortPreference() {

        int sort = 0;
        if (SPUtils.getInstance().getString("DOCUMENT_SORT") != null && !SPUtils.getInstance().getString("DOCUMENT_SORT").equals("")) {
            sort = Integer.parseInt(SPUtils.getInstance().getString("DOCUMENT_SORT"));
        }

        if (sort == 0) {
            //最近更新时间
            sortField = "updateTime";
            sortOrder = Sort.DESCENDING;
        } else if (sort == 1) {
            //最早更新时间
            sortField = "updateTime";
            sortOrder = Sort.ASCENDING;
        } else if (sort == 2) {
            //最近创建
            sortField = "createTime";
            sortOrder = Sort.DESCENDING;
        } else if (sort == 3) {
            //最早创建
            sortField = "createTime";
            sortOrder = Sort.ASCENDING;
        } else if (sort == 4) {
            //名称A-Z
            sortField = "title";
            sortOrder = Sort.ASCENDING;
        } else {
            //名称Z-A
            sortField = "title";
            sortOrder = Sort.DESCENDING;
        }
    }


    public final void createFolderPopupShow() {
        //创建文件夹
        if (createFolderPopup == null) {
            createFolderPopup = new CreateFolderXPopup(requireContext());
            createFolderPopup.setOnMessageClickListener(new CreateFolderXPopup.ButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    //刷新数据
                    DocumentFragment.reloadDocuments(DocumentFragment.this);

                }
            });
        }
        // No shadow and no dismissal by an outside touch; only back or the popup's own buttons
        // close it.
        new XPopup.Builder(requireContext()).dismissOnBackPressed(true).hasShadowBg(false).dismissOnTouchOutside(false).asCustom(createFolderPopup).show();
    }

    public final void deleteFolderFromRealm(String foldId) {
        DocumentFragment documentFragment = this;
        RealmManager.execute((baseRealm) -> {
            deleteFolderInTransaction(foldId, baseRealm);

        }, () -> {
            documentFragment.reloadAfterDeleteFolder();
        });

    }

    /**
     * Runs with the Realm that RealmManager.execute supplies, and passes the flag to FolderDeleter
     * unchanged.
     */
    public static void deleteFolderInTransaction(String foldId, Realm baseRealm) {
        FolderDeleter.deleteFolder(baseRealm, foldId, true);
    }

    private void onDeleteSuccess() {
        ToastHelper.showToast("删除成功");
        loadData();
    }

    /**
     * On selection, the index is written to DOCUMENT_SORT and the list reloaded; loadData re-reads
     * that preference, so the stored value, not the setter calls, decides the order used.
     */
    public final void showSortPopup() {
        // 排序弹窗
        if (foldRangePopup == null) {
            foldRangePopup = new FoldRangeNewXPopup(requireContext());
            foldRangePopup.setListener(new FoldRangeNewXPopup.SortListener() {
                @Override
                public void onSelect(int index) {
                    if (index == 0) {
                        DocumentFragment.setSortField(DocumentFragment.this, "updateTime");
                        DocumentFragment.setSortOrder(DocumentFragment.this, Sort.DESCENDING);
                    } else if (index == 1) {
                        DocumentFragment.setSortField(DocumentFragment.this, "updateTime");
                        DocumentFragment.setSortOrder(DocumentFragment.this, Sort.ASCENDING);
                    } else if (index == 2) {
                        DocumentFragment.setSortField(DocumentFragment.this, "createTime");
                        DocumentFragment.setSortOrder(DocumentFragment.this, Sort.DESCENDING);
                    } else if (index == 3) {
                        DocumentFragment.setSortField(DocumentFragment.this, "createTime");
                        DocumentFragment.setSortOrder(DocumentFragment.this, Sort.ASCENDING);
                    } else if (index == 4) {
                        DocumentFragment.setSortField(DocumentFragment.this, "title");
                        DocumentFragment.setSortOrder(DocumentFragment.this, Sort.ASCENDING);
                    } else {
                        DocumentFragment.setSortField(DocumentFragment.this, "title");
                        DocumentFragment.setSortOrder(DocumentFragment.this, Sort.DESCENDING);
                    }
                    SPUtils.getInstance().put("DOCUMENT_SORT", "" + index);
                    DocumentFragment.reloadDocuments(DocumentFragment.this);
                }
            });
        }
        new XPopup.Builder(requireContext()).dismissOnBackPressed(true).asCustom(foldRangePopup).show();


    }

    /**
     * The popup is created once, and each call sets its content to the adapter item at index, so
     * index must be a valid adapter position. Position 0 moves, 1 renames and any other value
     * deletes.
     */
    public final void showFoldOperationPopup(int index) {
        // 实现更多操作弹窗
        if (foldOperationPopup == null) {
            foldOperationPopup = new FoldOperationNewXPopup(requireContext());
            foldOperationPopup.setListener(new FoldOperationNewXPopup.ItemClickListener() {
                @Override
                public void onItemClick(int position, String foldId) {
                    if (position == 0) {
                        //移动文件夹
                        Bundle bundle = new Bundle();
                        // isRoot is true, with the folder id passed as both origin and current id.
                        bundle.putBoolean("isRoot", true);
                        bundle.putString("originId", foldId);
                        bundle.putString("currentId", foldId);
                        ArouterHost.navigate(DocumentFragment.this.requireActivity(), "/scanner/fragment/CopyMoveNewActivity", bundle, false);
                    } else if (position == 1) {
                        //重命名
                        DocumentFragment.renameFolder(DocumentFragment.this, foldId);

                    } else {
                        //删除
                        DocumentFragment.openDeleteFolderDialog(DocumentFragment.this, foldId);

                    }
                }
            });
        }

        foldOperationPopup.setContentData(adapter.getData().get(index));
        new XPopup.Builder(requireContext()).dismissOnBackPressed(true).asCustom(foldOperationPopup).show();

    }

    public static void renameFolder(DocumentFragment fragment, String foldId) {
        fragment.showRenameFolderPopup(foldId);
    }

    /**
     * The popup is reused; setFoldId before each show points it at the folder chosen this time,
     * and submitting reloads the list.
     */
    public final void showRenameFolderPopup(String foldId) {
        if (renameFolderPopup == null) {
            renameFolderPopup = new RenameFolderXPopup(requireContext());
            renameFolderPopup.setOnMessageClickListener(new RenameFolderXPopup.OnNameListener() {
                @Override
                public void onSubmit(String text) {
                    // 刷新数据
                    DocumentFragment.reloadDocuments(DocumentFragment.this);
                }
            });
        }
        renameFolderPopup.setFoldId(foldId);
        new XPopup.Builder(requireContext()).dismissOnBackPressed(true).asCustom(renameFolderPopup).show();


    }

    public static void deleteFolderById(DocumentFragment fragment, String foldId) {
        fragment.deleteFolderFromRealm(foldId);
    }

    /**
     * Builds a new confirmation popup on each call; only the right button deletes, through
     * deleteFolderFromRealm, which reloads the list afterwards.
     */
    public final void showDeleteFolderDialog(String foldId) {
        // 显示删除确认对话框
        SmartMsgXPopup messagePopup = new SmartMsgXPopup(requireContext());
        messagePopup.setAllContent("提示", "删除文件夹将同时删除文件夹内的所有文档。您确定要删除吗？", "取消", "确定");

        messagePopup.setOnMessageClickListener(new SmartMsgXPopup.OnMessageClickListener() {
            @Override
            public void onRightButtonClick() {
                DocumentFragment.deleteFolderById(DocumentFragment.this, foldId);
            }
        });
        new XPopup.Builder(requireContext()).dismissOnBackPressed(true).asCustom(messagePopup).show();

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void lazyInit() {

    }

    /**
     * Reloads on every resume after the first, so changes made on screens opened from here show on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume){
            loadData();
        }
        firstResume = false;
    }

    /**
     * Uses an unchecked generic cast to throw any Throwable without declaring it; it never
     * returns, and its RuntimeException type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
