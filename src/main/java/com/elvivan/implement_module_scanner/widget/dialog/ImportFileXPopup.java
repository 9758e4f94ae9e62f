/*
 * Bottom sheet that shows the strings given at construction as rows and reports the tapped row's
 * index. onCreate binds the shared fold-range layout, builds one item per string in order, and
 * hands them to the fold-range adapter. A tap dismisses the sheet and then calls the listener.
 */
package com.elvivan.implement_module_scanner.widget.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.databinding.XpopupDocumentFoldRangeBinding;
import com.elvivan.module.common.pack_document.adapter.XPopupFoldRangeAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import java.util.ArrayList;

/**
 * Bottom sheet of the document tab's import buttons (files or images): row 0 imports through the
 * WeChat mini program, row 1 from this phone. The tapped row goes to the listener.
 */
public class ImportFileXPopup extends BottomPopupView {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the caller's array itself, not a copy; an explicit null array makes onCreate throw on
     * its length.
     */
    private final String[] items;

    private ItemClickListener listener;

    public ImportFileXPopup(@NonNull Context context, String... items) {
        super(context);
        this.items = items;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_document_fold_range;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        XpopupDocumentFoldRangeBinding binding = XpopupDocumentFoldRangeBinding.bind(getPopupImplView());
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // This local list shadows the field, which is why the loop reads this.items.
        ArrayList<CommonItemBean> items = new ArrayList<>();
        for (int i = 0; i < this.items.length; i++) {
            // Row i carries id i, so ("A", "B") gives rows with ids 0 and 1 in that order.
            CommonItemBean item = new CommonItemBean(i, -1, this.items[i]);
            items.add(item);
        }
        XPopupFoldRangeAdapter adapter = new XPopupFoldRangeAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        adapter.setList(items);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The sheet is dismissed before the callback, and a null listener only closes it.
            dismiss();
            if (listener != null) listener.onItemClick(position);
        });
    }
}
