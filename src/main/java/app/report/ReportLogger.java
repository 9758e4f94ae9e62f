/*
 * Declares two reporting operations: logging a collected data string, and sending a report record
 * to get its result.
 */
package app.report;

import acceptAgreementPoint.ReportData;
import acceptAgreementPoint.ReportResult;

import org.json.JSONException;

public interface ReportLogger {
    boolean logCollect(String netData) throws JSONException;

    ReportResult report(ReportData data)
            throws InterruptedException;
}
