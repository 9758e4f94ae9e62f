/*
 * Shows a bottom popup listing output choices, each an icon and a title, and reports the tapped
 * row's index to a registered listener. onCreate binds the popup's view, makes the close button
 * dismiss it, builds one OcrOutputAdapter row per entry of the parallel ICONS and TITLES arrays,
 * and forwards item clicks. The listener is kept in a field that setListener fills and onDestroy
 * clears.
 */
package com.elvivan.ocr.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.ocr.R;
import com.elvivan.ocr.databinding.XpopupOcrOutputBinding;
import com.elvivan.ocr.dialog.adapter.OcrOutputAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class OcrOutputXPopup extends BottomPopupView {

    private XpopupOcrOutputBinding binding;

    public interface OnOutputSelectListener {
        void onItemSelected(int position);
    }

    private OnOutputSelectListener listener;

    /**
     * Read together with TITLES by the same index, so row i pairs ICONS[i] with TITLES[i]; the
     * loop runs to ICONS.length, so TITLES needs at least as many entries. The row order here is
     * the position handed to onItemSelected.
     */
    private static final int[] ICONS = {
            R.mipmap.ic_ocr_popup_word,
            R.mipmap.ic_ocr_popup_txt
    };

    /**
     * Resolved once when the class is initialized, not each time a popup is created.
     */
    private static final String[] TITLES = {
            StringUtils.getString(R.string.ocr_xpopup_output_to_word),
            StringUtils.getString(R.string.ocr_xpopup_output_to_txt)
    };

    public OcrOutputXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds to the view that BottomPopupView inflated from getImplLayoutId, so binding is
        // usable only from onCreate on.
        binding = XpopupOcrOutputBinding.bind(getPopupImplView());
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        OcrOutputAdapter adapter = new OcrOutputAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        List<OcrOutputAdapter.OcrOutputItem> datas = new ArrayList<>();
        for (int i = 0; i < ICONS.length; i++) {
            OcrOutputAdapter.OcrOutputItem item = new OcrOutputAdapter.OcrOutputItem();
            item.iconRes = ICONS[i];
            item.title = TITLES[i];
            datas.add(item);
        }
        adapter.setList(datas);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clicks made before setListener or after onDestroy are dropped; the popup does
                // not dismiss itself when an item is chosen.
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_ocr_output;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    /**
     * Read at click time, so it may be set before or after the popup is shown.
     */
    public void setListener(OnOutputSelectListener listener) {
        this.listener = listener;
    }
}
