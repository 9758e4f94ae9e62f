/*
 * Updates the copy/move screen after a non-root folder load: hides the list when folderList is
 * empty, shows it otherwise, and puts the folder's title in the header. queryFolders posts it
 * after the folderList replacement, so it reads the new list.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import android.view.View;

import com.elvivan.implement_module_scanner.databinding.ActivityCopyMoveBinding;
import com.elvivan.module.bean.arealm.RealmFoldBean;

public class ViewRefresher implements Runnable {

    public final CopyMoveActivity activity;
    public final RealmFoldBean bean;

    public ViewRefresher(final CopyMoveActivity activity, final RealmFoldBean bean) {
        this.activity = activity;
        this.bean = bean;
    }
    @Override
    public void run() {
        ((ActivityCopyMoveBinding) activity.bindingOf(this.activity)).recyclerView.setVisibility(activity.getFolderList(this.activity).size() == 0 ? View.GONE : View.VISIBLE);
        ((ActivityCopyMoveBinding) activity.rawBinding(this.activity)).tvTitle.setText(bean.getTitle());
    }
}
