package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * Result of reporting the device: the report id.
 */
public class ReportDeviceInfo implements Serializable {
    /**
     * Id of the device report; null until set.
     */
    private String reportId;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
