// Stand-in for the support-desk SDK's (Zendesk) error description; the SDK is not served.
package com.zendesk.service;

import java.util.Collections;
import java.util.List;

/**
 * Why a support-desk call failed, in the shape of an HTTP answer.
 */
public class ErrorResponse {

    private final String reason;
    private final int status;
    private final String url;

    public ErrorResponse(String reason, int status, String url) {
        this.reason = reason;
        this.status = status;
        this.url = url;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getResponseBody() {
        return "{\"error\":\"" + reason + "\"}";
    }

    public String getResponseBodyType() {
        return "application/json";
    }

    public List<String> getResponseHeaders() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return "ErrorResponse(" + status + " " + reason + ")";
    }
}
