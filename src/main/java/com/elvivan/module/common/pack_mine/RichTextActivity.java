/*
 * Screen registered at a router path that renders one string as rich text into the layout's
 * richTextView. The base class handles Hilt injection, and onCreate renders whatever the content
 * field holds.
 */
package com.elvivan.module.common.pack_mine;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvivan.module.common.databinding.ActivityCommonRichTextBinding;
import com.zzhoujay.richtext.RichText;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/common/mine/RichTextActivity")
@AndroidEntryPoint
public class RichTextActivity extends RichTextActivityBase<ActivityCommonRichTextBinding> {
    /**
     * Holds the router argument keyed "content". If nothing fills it before onCreate, it stays
     * null.
     */
    @Autowired(name = "content")
    String content;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rendering runs after the base onCreate and reads only this field, so a missing argument
        // reaches the library as null.
        RichText
                .from(content)
                .into(mBinding.richTextView);
    }
}
