// Stand-in for Huawei HMS ML Kit document skew correction (com.huawei.hms.mlsdk, Huawei maven only): unsupported here.
package com.huawei.hms.mlsdk.dsc;

public class MLDocumentSkewCorrectionAnalyzerFactory {
    private static final MLDocumentSkewCorrectionAnalyzerFactory INSTANCE = new MLDocumentSkewCorrectionAnalyzerFactory();

    private MLDocumentSkewCorrectionAnalyzerFactory() {
    }

    public static MLDocumentSkewCorrectionAnalyzerFactory getInstance() {
        return INSTANCE;
    }

    public MLDocumentSkewCorrectionAnalyzer getDocumentSkewCorrectionAnalyzer(MLDocumentSkewCorrectionAnalyzerSetting setting) {
        return new MLDocumentSkewCorrectionAnalyzer();
    }
}
