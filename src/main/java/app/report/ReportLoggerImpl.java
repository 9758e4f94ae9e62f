/*
 * Lazily creates one shared reporting client and forwards logging and report calls to it.
 * getInstance must succeed once before logCollect or report, since both read the static delegate
 * it sets. report turns the data into a request, sends it, and converts the reply.
 */
package app.report;

import android.content.Context;

import adEnabled.ReportClientFactory;

import adEnabled.ReportService;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import acceptAgreementPoint.PayCallback;
import acceptAgreementPoint.ReportData;
import acceptAgreementPoint.ReportResult;

import org.json.JSONException;

public class ReportLoggerImpl implements ReportLogger{
    public static ReportService delegate;
    public static ReportLogger instance;

    public static ReportLogger getInstance(Context mContext, String accessKey) {
        // A null context returns null and leaves any existing instance untouched.
        if (null == mContext) {
            return null;
        } else {
            // Only the first successful call uses its access key, and later calls return the same
            // instance whatever key they pass.
            if (null == instance) {
                delegate = ReportClientFactory.create(mContext,accessKey);
                instance = new ReportLoggerImpl();
            }
            return instance;
        }
    }

    @Override
    public boolean logCollect(String netData) throws JSONException {
        return delegate.logCollect(netData);
    }

    @Override
    public ReportResult report(ReportData data) throws InterruptedException {
        /* 设置上报内容 */
        DataReportRequest reportRequest = PayCallback.toRequest(data);

        /* 上报数据并获取上报结果 */
        return PayCallback.onLoginSuccess(delegate.report(reportRequest));
    }
}
