/*
 * Screen that shows the images of one folder, the RealmFoldBean whose id is currentId, in a
 * two-column grid with an add-button item at the end. Each onResume reloads the images
 * newest-first as detached copies into fileList. Select mode swaps item types, drops the add
 * button, turns the share button into delete and enables drag reordering; the dragged order lands
 * in backupList. Leaving select mode writes that order back as new updateTime values and reloads.
 * Edit, Word, OCR, album and share actions use the selected images in select mode and all images
 * otherwise.
 */
package com.elvivan.module.common.pack_document.activity;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.lib_pdf.util.PdfLongImageTask;
import com.elvivan.lib_pdf.util.PdfTask;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.bean.RealmWordBean;
import com.elvivan.module.common.databinding.ActivityDocumentDetailBinding;
import com.elvivan.module.common.pack_document.adapter.DocumentDetailAdapter;
import com.elvivan.module.common.pack_document.adapter.MyItemTouchHelper;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.util.AlbumUtils;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.DocumentOpener;
import com.elvivan.module.common.util.ImageToTextConverter;
import com.elvivan.module.common.widget.dialog.CommonListBottomXPopup;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;
import com.luck.picture.lib.utils.DateUtils;
import com.lxj.xpopup.XPopup;

import callback.LongImageCallback;
import callback.PdfCallback;
import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import me.charity.core.frame.decoration.GridSpaceItemDecoration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * 文件=>文件详情页
 */
@Route(path = "/common/document/DocumentDetailActivity")
@AndroidEntryPoint
public class DocumentDetailActivity extends DocumentDetailBaseActivity<ActivityDocumentDetailBinding>
{
    private DocumentDetailAdapter adapter;
    private MyItemTouchHelper itemTouchHelper;
    /**
     * Grid entry with itemType 1 that renders the add button. It is appended to fileList outside
     * select mode and removed in select mode, where setSelectMode recognises it by its empty id.
     */
    private RealmFileBean addButtonItem;
    /**
     * Changes what the actions act on: when true, only entries whose selectType is 1 are used, and
     * the share button deletes instead of sharing.
     */
    private boolean selectMode;
    /**
     * Set by toggleSelectAll and recomputed by updateSelectionCount. When true at delete time, the
     * whole folder object is deleted and the screen finishes instead of reloading.
     */
    private boolean allSelected;
    private CommonListBottomXPopup shareDialog;
    private RenameFolderXPopup renameDialog;
    /**
     * Path of the most recently generated Word file that is still waiting for a title from the
     * rename dialog.
     */
    private String pendingWordPath;
    /**
     * Indexed in parallel with the string array common_xpopup_share_category, so that array may
     * hold at most four entries. Positions 0 to 3 match the PDF, Word, long-image and image
     * branches in showShareDialog.
     */
    private final int[] shareIcons = {R.mipmap.ic_common_document_pdf, R.mipmap.ic_common_document_word, R.mipmap.ic_common_document_long_picture, R.mipmap.ic_common_document_picture};

    /**
     * Folder id filled from the "currentId" extra by the injector. It keys every Realm query here
     * and is forwarded to the camera, editor and OCR screens.
     */
    @Autowired(name = "currentId")
    String currentId;

    /**
     * Detached copies of the folder's images, newest first, plus addButtonItem at the end outside
     * select mode. loadFiles replaces this object, so the drag helper has to be given the new list
     * after each reload.
     */
    private ArrayList<RealmFileBean> fileList = new ArrayList<>();
    /**
     * Order to persist when select mode ends. It is reset to the loaded order on each reload,
     * overwritten after every drag, and reversed in place by saveOrder.
     */
    private ArrayList<RealmFileBean> backupList = new ArrayList<>();

    @Override
    protected boolean hasTitleBar()
    {
        // Returns the negation of the base class's answer for this screen.
        return !super.hasTitleBar();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Reloading here rather than in onCreate refreshes the grid after returning from the
        // camera, editor or OCR screens, which may have changed the folder.
        loadFiles();
    }

    private void initViews()
    {
        // Gives a transparent status bar with dark icons and a black navigation bar, and pads
        // consTop below the status bar; the next line pads the consSelect overlay the same way.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).navigationBarColor(R.color.black).titleBar(mBinding.consTop).init();
        ImmersionBar.with(this).titleBar(mBinding.consSelect).init();

        bindClickListeners(
                mBinding.ivBack, mBinding.ivSelect, mBinding.tvCancel,
                mBinding.tvSelectAll, mBinding.tvEdit, mBinding.tvWord,
                mBinding.tvText, mBinding.tvAlbum, mBinding.tvShare);

        setupRecyclerView();

        mBinding.tvName.setFoldId(currentId);
    }

    private void setupRecyclerView()
    {
        adapter = new DocumentDetailAdapter(this);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(this, me.charity.core.R.dimen.dp_12));

        // The lambda's adapter parameter shadows the field, which is why the field is reached
        // through DocumentDetailActivity.this below.
        adapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            if (view.getId() == R.id.container_select || view.getId() == R.id.view_check)
            {
                // Flips selectType between 1 and 0; any value other than 1 becomes 1. The whole
                // list is then re-set and the counter recomputed from it.
                fileList.get(position).setSelectType(fileList.get(position).getSelectType() == 1 ? 0 : 1);
                DocumentDetailActivity.this.adapter.setList(fileList);
                updateSelectionCount();
            } else if (view.getId() == R.id.iv_add)
            {
                Bundle bundle = new Bundle();
                bundle.putString("currentId", currentId);
                startActivity("/common/camera", bundle);
            } else if (view.getId() == R.id.container)
            {
                // Tapping an image opens the multi-image editor with the original image paths and
                // matching edit beans. Outside select mode these cover every image; in select mode
                // they cover only the selected ones.
                Bundle bundle = new Bundle();
                bundle.putString("currentId", currentId);
                bundle.putStringArrayList("imagePaths", getImagePaths(true));
                bundle.putSerializable("data", buildEditBeans());
                startActivity("/picedit/PicEditMutipleActivity", bundle);
            }
        });

        addButtonItem = new RealmFileBean();
        addButtonItem.setItemType(1);

        // The helper receives the current fileList object. Because loadFiles assigns a new list,
        // loadFiles calls setItems afterwards to keep the helper in step.
        itemTouchHelper = new MyItemTouchHelper<>(fileList, adapter);
        itemTouchHelper.setListener(new MyItemTouchHelper.OnListChangedListener()
        {
            @Override
            public void onListChanged(ArrayList<RealmFileBean> items)
            {
                // After each drag the helper reports the new order, which replaces backupList so
                // saveOrder can persist it.
                backupList.clear();
                backupList.addAll(items);
            }
        });
        new ItemTouchHelper(itemTouchHelper).attachToRecyclerView(mBinding.recyclerView);
        // Dragging stays off until the select button turns select mode on.
        itemTouchHelper.setDragEnabled(false);
    }

    @Override
    public void onClick(@NonNull View v)
    {
        super.onClick(v);

        if (v.getId() == R.id.iv_back)
        {
            finish();
        } else if (v.getId() == R.id.iv_select)
        {
            ToastUtils.showShort("长按图片拖动可调整图片顺序");
            setSelectMode(true);
            itemTouchHelper.setDragEnabled(true);
            mBinding.consSelect.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_cancel)
        {
            // The cancel button both leaves select mode and saves the dragged order. The UI reset
            // happens only in saveOrder's success callback, once the writes are done.
            showLoading("正在保存数据");
            saveOrder();
        } else if (v.getId() == R.id.tv_select_all)
        {
            toggleSelectAll();
        } else if (v.getId() == R.id.tv_edit)
        {
            // checkSelection blocks only the case of select mode with nothing selected. Outside
            // select mode the editor receives every image.
            if (checkSelection())
            {
                Bundle bundle = new Bundle();
                bundle.putString("currentId", currentId);
                bundle.putStringArrayList("imagePaths", getImagePaths(true));
                bundle.putSerializable("data", buildEditBeans());
                startActivity("/picedit/PicEditMutipleActivity", bundle);
            }
        } else if (v.getId() == R.id.tv_word)
        {
            if (checkSelection())
            {
                // Word and text recognition are limited to members; anyone else is sent to the VIP
                // center instead.
                if (!AppPrefs.isMember())
                {
                    startActivity("/common/mine/VipCenterActivity");
                } else
                {
                    // Passing true routes the finished Word file through the rename dialog and
                    // then into the document store, rather than sharing it directly.
                    generateWord(true);
                }
            }
        } else if (v.getId() == R.id.tv_text)
        {
            if (checkSelection())
            {
                if (!AppPrefs.isMember())
                {
                    startActivity("/common/mine/VipCenterActivity");
                } else
                {
                    Bundle bundle = new Bundle();
                    // OCR receives the processed image paths, not the originals, along with the
                    // edit beans; fromType 1 tells that screen where it was opened from.
                    bundle.putStringArrayList("imagePaths", getSelectedImagePaths());
                    bundle.putParcelableArrayList("data", buildEditBeans());
                    bundle.putString("currentId", currentId);
                    bundle.putInt("fromType", 1);
                    startActivity("/ocr/OCRActivity", bundle);
                }
            }
        } else if (v.getId() == R.id.tv_album)
        {
            if (checkSelection())
            {
                for (String path : getSelectedImagePaths())
                {
                    AlbumUtils.saveImageToAlbum(this, path);
                }
                ToastUtils.showShort("保存至本地成功");
            }
        } else if (v.getId() == R.id.tv_share)
        {
            // In select mode this button is labelled delete (see setSelectMode), so it deletes the
            // selection instead of opening the share dialog.
            int selectedCount = countSelected();
            if (selectMode)
            {
                if (selectedCount == 0)
                {
                    ToastUtils.showShort("请至少选择一项！");
                } else
                {
                    deleteSelectedFiles();
                }
            } else
            {
                showShareDialog();
            }
        }
    }

    private void setSelectMode(boolean enable)
    {
        selectMode = enable;
        // Swaps the button between a bin icon with "删除" and a share icon with "分享" to match the
        // mode.
        Drawable drawable = getDrawable(enable ? R.mipmap.ic_common_document_rubbish_bin : R.mipmap.ic_common_share);
        mBinding.tvShare.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        mBinding.tvShare.setText(enable ? "删除" : "分享");

        // Entries with an id become type 2 (selectable) or type 0 (normal). The add-button entry
        // keeps type 1.
        for (RealmFileBean model : fileList)
        {
            if (!TextUtils.isEmpty(model.getId()))
            {
                model.setItemType(enable ? 2 : 0);
            }
        }
        // Reads the last element, so fileList must not be empty. Entering select mode from the
        // grid finds the add button (empty id) there and removes it. Leaving select mode appends
        // it again. After a reload in select mode, the last entry is a real image with an id, so
        // nothing is removed.
        String lastId = fileList.get(fileList.size() - 1).getId();
        if (enable && (TextUtils.isEmpty(lastId)))
        {
            fileList.remove(fileList.size() - 1);
        } else if (!enable)
        {
            fileList.add(addButtonItem);
        }
        adapter.setList(fileList);
    }

    private void saveOrder()
    {
        // The transaction runs asynchronously; the success callback then updates the UI.
        RealmManager.getInstance().getRealm().executeTransactionAsync(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // The list is in display order, newest first. Reversing it lets increasing
                // timestamps give the first displayed item the largest updateTime. Example:
                // [A,B,C] becomes [C,B,A] with start time T, giving C=T+20, B=T+40, A=T+60, so the
                // descending sort in loadFiles shows A,B,C again.
                Collections.reverse(backupList);
                long startTime = System.currentTimeMillis();
                for (RealmFileBean model : backupList)
                {
                    RealmFileBean queryModel = realm.where(RealmFileBean.class).equalTo("id", model.getId()).findFirst();
                    // The compound assignment stores the already-incremented value, so the first
                    // item gets T+20 and each later item 20 ms more.
                    queryModel.setUpdateTime(startTime += 20L);

                    realm.insertOrUpdate(queryModel);
                }
            }
        }, new Realm.Transaction.OnSuccess()
        {
            @Override
            public void onSuccess()
            {
                // Clears the overlay, selection text and drag state, then reloads so the grid
                // reflects the saved order with the add button restored.
                dismissLoading();
                setSelectMode(false);
                allSelected = false;
                mBinding.tvSelectAll.setText("全选");
                mBinding.tvTitle.setText(String.format("已选择%d项", 0));
                itemTouchHelper.setDragEnabled(false);
                mBinding.consSelect.setVisibility(View.GONE);
                loadFiles();
            }
        });
    }

    private void toggleSelectAll()
    {
        allSelected = !allSelected;
        mBinding.tvSelectAll.setText(allSelected ? "取消全选" : "全选");
        for (RealmFileBean model : fileList)
        {
            // Marks every entry in fileList. Select mode has already removed the add button, so
            // the count shown equals the number of images.
            model.setSelectType(allSelected ? 1 : 0);
        }
        // The entries are changed in place, so the same list only needs to be redrawn.
        adapter.notifyDataSetChanged();
        mBinding.tvTitle.setText(String.format("已选择%d项", allSelected ? fileList.size() : 0));
    }

    private void updateSelectionCount()
    {
        int count = 0;
        for (RealmFileBean model : fileList)
        {
            if (model.getSelectType() == 1) count++;
        }
        // allSelected becomes true only when every entry is selected. For example, 3 selected out
        // of 3 shows "取消全选", while 2 out of 3 shows "全选".
        allSelected = count == fileList.size();
        mBinding.tvTitle.setText(String.format("已选择%d项", count));
        mBinding.tvSelectAll.setText(count == fileList.size() ? "取消全选" : "全选");
    }

    private boolean checkSelection()
    {
        int count = countSelected();
        // Outside select mode this always passes, which is why the actions then fall back to all
        // images.
        if (selectMode && count == 0)
        {
            ToastUtils.showShort("请至少选择一项！");
            return false;
        }
        return true;
    }

    private void deleteSelectedFiles()
    {
        RealmManager.execute(new RealmManager.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                RealmFoldBean model = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
                // When everything is selected, the folder object itself is removed, and the
                // success callback finishes the screen instead of reloading a folder that is gone.
                if (allSelected)
                {
                    model.deleteFromRealm();
                } else
                {
                    for (RealmFileBean fileModel : fileList)
                    {
                        if (fileModel.getSelectType() == 1)
                        {
                            // Each selected entry is matched by id against the folder's stored
                            // images. The first match is deleted and the search stops, so the cost
                            // is selected count times image count.
                            for (int j = 0; j < model.getImages().size(); j++)
                            {
                                if (model.getImages().get(j).getId().equals(fileModel.getId()))
                                {
                                    model.getImages().deleteFromRealm(j);
                                    break;
                                }
                            }
                        }
                    }

                    // The first displayed entry is the newest image, which loadFiles uses as the
                    // cover. If it was deleted, the cover is reset to the newest remaining image.
                    if (fileList.size() > 0 && fileList.get(0).getSelectType() == 1)
                    {
                        RealmFoldBean queryModel = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
                        queryModel.setCoverImage(queryModel.getImages().sort("updateTime", Sort.DESCENDING).get(0).getImage());
                    }
                }
            }
        }, new RealmManager.SuccessCallback()
        {
            @Override
            public void onSuccess()
            {
                if (allSelected)
                {
                    finish();
                } else
                {
                    loadFiles();
                }
            }
        });
    }

    private void loadFiles()
    {
        fileList.clear();
        RealmManager.execute(new RealmManager.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // Expects the folder to exist and to hold at least one image, because the cover is
                // taken from element 0 below.
                RealmFoldBean model = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
                // Newest first by updateTime; this matches the timestamps that saveOrder writes.
                RealmResults<RealmFileBean> sortedImages = model.getImages().sort("updateTime", Sort.DESCENDING);
                for (int k = 0; k < sortedImages.size(); k++)
                {
                    RealmFileBean imageModel = sortedImages.get(k);
                    // Renumbers the titles in display order on the managed objects, so the
                    // numbering is written to Realm. Three images get "1", "2" and "3".
                    imageModel.setTitle(String.valueOf(k + 1));
                }
                model.setCoverImage(sortedImages.get(0).getImage());
                // Detached copies, so later selectType and itemType changes on fileList stay on
                // screen and are never written back to Realm.
                fileList = (ArrayList<RealmFileBean>) realm.copyFromRealm(sortedImages);
            }
        }, new RealmManager.SuccessCallback()
        {
            @Override
            public void onSuccess()
            {
                // Points the drag helper at the new list object and resets backupList to the
                // loaded order. A save without any drag then keeps the current order.
                itemTouchHelper.setItems(fileList);
                backupList.clear();
                backupList.addAll(fileList);
                // Outside select mode the add button is appended and the list shown. Inside,
                // setSelectMode(true) reapplies type 2 to the fresh copies; the last entry has an
                // id, so nothing is removed.
                if (!selectMode)
                {
                    fileList.add(addButtonItem);
                    mBinding.recyclerView.setVisibility(fileList.size() == 0 ? View.GONE : View.VISIBLE);
                    adapter.setList(fileList);
                } else
                {
                    setSelectMode(true);
                }
            }
        });
    }

    private ArrayList<PicEditCropBean> buildEditBeans()
    {
        ArrayList<PicEditCropBean> beans = new ArrayList<>();
        for (RealmFileBean fileBean : fileList)
        {
            // Keeps entries with an id (never the add button), and in select mode only those with
            // selectType 1. The condition reduces to "not in select mode, or selected".
            if (!TextUtils.isEmpty(fileBean.getId()) && ((selectMode && fileBean.getSelectType() == 1) || !selectMode))
            {
                // Copies the stored source and filtered paths, rotation, recognised text, filter
                // settings, scale and crop corners, so the editor can reopen each image with its
                // previous edits.
                PicEditCropBean bean = new PicEditCropBean();
                bean.sourcePath = fileBean.getOriginalImage();
                bean.filterPath = fileBean.getImage();
                bean.degree = fileBean.getRotateDirection();
                bean.id = fileBean.getId();
                bean.recognizeText = fileBean.getRecognizeText();
                bean.recognizeParagraph = fileBean.getRecognizeParagraph();
                bean.picEditFilterBean.type = fileBean.getType();
                bean.picEditFilterBean.brightness = fileBean.getBrightness();
                bean.picEditFilterBean.contrast = fileBean.getContrast();
                bean.picEditFilterBean.exposure = fileBean.getExposure();
                bean.scale = fileBean.getScale();
                bean.cropPoints = parseCropPoints(fileBean.getLocationPoints());
                beans.add(bean);
            }
        }
        return beans;
    }

    private Point[] parseCropPoints(String json)
    {
        try
        {
            // Expects an array of objects with integer x and y. For example,
            // [{"x":0,"y":0},{"x":120,"y":40}] gives two Points. Malformed JSON or a missing key
            // throws JSONException, and any partly filled array is discarded in favour of an empty
            // one.
            JSONArray jsonArray = new JSONArray(json);
            Point[] cropPoints = new Point[jsonArray.length()];
            for (int j = 0; j < jsonArray.length(); j++)
            {
                JSONObject point = (JSONObject) jsonArray.get(j);
                cropPoints[j] = new Point(point.getInt("x"), point.getInt("y"));
            }
            return cropPoints;
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return new Point[0];
    }

    private ArrayList<String> getImagePaths(boolean isOriginal)
    {
        // isOriginal selects the untouched original path or the processed image path. Select mode
        // takes every selected entry; otherwise every entry with a non-empty image path is taken.
        ArrayList<String> paths = new ArrayList<>();
        for (RealmFileBean fileBean : fileList)
        {
            if (selectMode)
            {
                if (fileBean.getSelectType() == 1)
                {
                    if (isOriginal)
                    {
                        paths.add(fileBean.getOriginalImage());
                    } else
                    {
                        paths.add(fileBean.getImage());
                    }
                }
            } else if (!TextUtils.isEmpty(fileBean.getImage()))
            {
                if (isOriginal)
                {
                    paths.add(fileBean.getOriginalImage());
                } else
                {
                    paths.add(fileBean.getImage());
                }
            }
        }
        return paths;
    }

    private ArrayList<String> getSelectedImagePaths()
    {
        // Processed image paths. Outside select mode this means every image, not only selected
        // ones.
        return getImagePaths(false);
    }

    private int countSelected()
    {
        int count = 0;
        for (RealmFileBean fileBean : fileList)
        {
            if (fileBean.getSelectType() == 1) count++;
        }
        return count;
    }

    private void generateWord(boolean showRenameDialog)
    {
        // The converter receives the processed image paths. onStart shows the loading view, and
        // success or failure hides it.
        ImageToTextConverter converter = new ImageToTextConverter(this, getSelectedImagePaths());
        converter.setCallback(new ImageToTextConverter.ResultCallback()
        {
            @Override
            public void onSuccess(String filePath)
            {
                dismissLoading();
                // True when opened from the Word button: the file is renamed and stored. False
                // when opened from the share dialog: it is shared directly without being stored.
                if (showRenameDialog)
                {
                    showRenameDialog(filePath);
                } else
                {
                    DocumentOpener.shareWordFile(DocumentDetailActivity.this, filePath);
                }
            }

            @Override
            public void onStart()
            {
                showLoading("制作中");
            }

            @Override
            public void onFailed(String filePath)
            {
                dismissLoading();
                // Shows whatever message string the converter passes to onFailed.
                ToastUtils.showShort(filePath);
            }
        });
        converter.start();
    }

    private void convertAndSaveWord(String sourceFile, String title)
    {
        Observable.just(sourceFile).subscribeOn(Schedulers.io()).map(new Function<String, String>()
        {
            @Override
            public String apply(String path) throws Throwable
            {
                // Runs on an IO thread and copies the file into the document directory under the
                // same file name. A failed copy yields an empty path, which is still passed on to
                // be saved.
                String fileName = FileUtils.getFileName(path);
                String targetPath = AppStorageDirs.getDocumentDir() + fileName;
                boolean success = FileUtils.copy(FileUtils.getFileByPath(path), FileUtils.getFileByPath(targetPath));
                return success ? targetPath : "";
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>()
        {
            @Override
            public void accept(String sourceFile) throws Throwable
            {
                // This parameter is the copied path produced by map, not the method's own
                // sourceFile argument.
                saveWordFile(sourceFile, title);
            }
        });
    }

    private void saveWordFile(String filePath, String title)
    {
        RealmManager.execute(new RealmManager.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // Creates a new Word record with a random UUID as its id, so repeated saves never
                // collide, then opens the results screen on success.
                RealmWordBean model = realm.createObject(RealmWordBean.class, UUID.randomUUID().toString());
                model.setTitle(title);
                model.setWordPath(filePath);
            }
        }, new RealmManager.SuccessCallback()
        {
            @Override
            public void onSuccess()
            {
                startActivity("/common/DocumentResultsActivity");
            }
        });
    }

    private void showRenameDialog(String newName)
    {
        // The listener is created once, so it reads the latest path from a field
        pendingWordPath = newName;
        // The dialog and its listener are built on first use and reused; isDestroyOnDismiss(false)
        // keeps the same instance alive between shows.
        if (renameDialog == null)
        {
            renameDialog = new RenameFolderXPopup(this);
            renameDialog.setOnMessageClickListener(new RenameFolderXPopup.OnRenameListener()
            {
                @Override
                public void onRename(String title)
                {
                    convertAndSaveWord(pendingWordPath, title);
                }
            });
        }

        // Each show resets the suggested title to a fixed prefix followed by the current date.
        renameDialog.setFoldText("PDF扫描全能王-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));

        new XPopup.Builder(DocumentDetailActivity.this).isDestroyOnDismiss(false)
                .asCustom(renameDialog)
                .show();
    }

    private void showShareDialog()
    {

        // Built once from the string array and the parallel icon table. Only the title is
        // reapplied on later shows.
        if (shareDialog == null)
        {
            ArrayList<CommonItemBean> shareItems = new ArrayList<>();
            String[] formats = getResources().getStringArray(R.array.common_xpopup_share_category);

            for (int i = 0; i < formats.length; i++)
            {
                shareItems.add(new CommonItemBean(shareIcons[i], formats[i]));
            }

            shareDialog = new CommonListBottomXPopup(this, shareItems);
            shareDialog.setListener(new CommonListBottomXPopup.ItemClickListener()
            {
                @Override
                public void onItemClick(int position)
                {
                    if (position == 0)
                    {
                        sharePdf();
                    } else if (position == 1)
                    {
                        // The Word format is limited to members, as with the Word button; false
                        // means the generated file is shared directly.
                        if (!AppPrefs.isMember())
                        {
                            startActivity("/common/mine/VipCenterActivity");
                        } else
                        {
                            generateWord(false);
                        }
                    } else if (position == 2)
                    {
                        shareLongImage();
                    } else if (position == 3)
                    {
                        shareImages();
                    }
                }
            });
        }
        shareDialog.setTitle("选择要分享的格式");

        new XPopup.Builder(DocumentDetailActivity.this).isDestroyOnDismiss(false)
                .asCustom(shareDialog)
                .show();
    }

    private void sharePdf()
    {
        // With no images to use, a toast is shown instead of running the task.
        if (getSelectedImagePaths().size() == 0)
        {
            ToastUtils.showShort("还未选择图片");
        } else
        {
            // Builds a PDF named "pdf_" plus the current millisecond time in the temporary
            // document directory, then shares it as a PDF if the build succeeds.
            new PdfTask(this,
                    getSelectedImagePaths(),
                    AppStorageDirs.getDocumentTempDir(),
                    "pdf_" + System.currentTimeMillis(),
                    new PdfCallback()
                    {
                        @Override
                        public void onStart()
                        {
                            showLoading("制作中");
                        }

                        @Override
                        public void onComplete(boolean success, String filePath)
                        {
                            dismissLoading();
                            if (!success)
                            {
                                ToastUtils.showShort("制作异常，请重试");
                                return;
                            }
                            DocumentOpener.shareFile(DocumentDetailActivity.this, filePath, "pdf");
                        }
                    }).execute();
        }
    }

    private void shareImages()
    {
        // Copies each image into the temporary document directory on an IO thread. toList collects
        // the paths in input order, with failed copies kept as empty strings, and the whole list
        // is shared on the main thread.
        Observable.fromIterable(getSelectedImagePaths()).subscribeOn(Schedulers.io()).map(new Function<String, String>()
        {
            @Override
            public String apply(String path) throws Throwable
            {
                String fileName = FileUtils.getFileName(path);
                String targetPath = AppStorageDirs.getDocumentTempDir() + fileName;
                boolean success = FileUtils.copy(FileUtils.getFileByPath(path), FileUtils.getFileByPath(targetPath));
                return success ? targetPath : "";
            }
        }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>()
        {
            @Override
            public void accept(List<String> strings) throws Throwable
            {
                DocumentOpener.shareImages(DocumentDetailActivity.this, strings);
            }
        });
    }

    private void shareLongImage()
    {
        // Joins the selected images into one long image named "longImage_" plus the current
        // millisecond time in the temporary directory, and shares that single file if it is
        // created.
        new PdfLongImageTask(this,
                "longImage_" + System.currentTimeMillis(),
                AppStorageDirs.getDocumentTempDir(),
                new LongImageCallback()
                {
                    @Override
                    public void onComplete(boolean success, String filePath)
                    {
                        dismissLoading();
                        if (success)
                        {
                            ArrayList<String> paths = new ArrayList<>();
                            paths.add(filePath);
                            DocumentOpener.shareImages(DocumentDetailActivity.this, paths);
                        } else
                        {
                            ToastUtils.showShort("制作异常，请重试");
                        }
                    }

                    @Override
                    public void onStart()
                    {
                        showLoading("制作中");
                    }
                }).execute(getSelectedImagePaths().toArray(new String[0]));
    }
}
