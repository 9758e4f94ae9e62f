// Stand-in for com.lxj.xpopup.util.SmartGlideImageLoader (li-xiaojun/XPopup, JitPack only): loads the
// viewer's images with Glide, showing errImg when loading fails.
package com.lxj.xpopup.util;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import java.io.File;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final boolean mHighQuality;
    private final int mErrImg;

    public SmartGlideImageLoader() { this(false, 0); }

    public SmartGlideImageLoader(int errImg) { this(false, errImg); }

    public SmartGlideImageLoader(boolean highQuality, int errImg) {
        mHighQuality = highQuality;
        mErrImg = errImg;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(imageView).load(uri);
        if (mErrImg != 0) request = request.error(mErrImg);
        if (mHighQuality) request = request.override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL);
        request.into(imageView);
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
