// Stand-in for the support-desk SDK's (Zendesk) upload answer; the SDK is not served.
package zendesk.support;

/**
 * The token a ticket names to carry an uploaded file.
 */
public class UploadResponse {

    private final String token;
    private final String fileName;
    private final String contentType;
    private final long size;

    UploadResponse(String token, String fileName, String contentType, long size) {
        this.token = token;
        this.fileName = fileName;
        this.contentType = contentType;
        this.size = size;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "UploadResponse(" + token + ", " + fileName + ", " + contentType + ", " + size + " bytes)";
    }
}
