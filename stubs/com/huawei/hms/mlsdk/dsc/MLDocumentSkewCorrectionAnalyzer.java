// Stand-in for Huawei HMS ML Kit document skew correction (com.huawei.hms.mlsdk, Huawei maven only): unsupported here.
package com.huawei.hms.mlsdk.dsc;

import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLFrame;

public class MLDocumentSkewCorrectionAnalyzer {
    MLDocumentSkewCorrectionAnalyzer() {
    }

    /** The detection service is not present: no result (null), so callers use their own fallback. */
    public SparseArray<MLDocumentSkewDetectResult> analyseFrame(MLFrame frame) {
        return null;
    }

    public void stop() {
    }
}
