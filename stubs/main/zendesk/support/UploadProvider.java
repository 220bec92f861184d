// Stand-in for the support-desk SDK's (Zendesk) upload provider; the SDK is not served.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Uploads ticket attachments. The stand-in reads the file at once (the caller may delete it in the
 * callback), answers on the calling thread with a token made from the name and the bytes, and
 * keeps what was uploaded under its token (read back with getUploads). A file that cannot be read
 * is refused.
 */
public class UploadProvider {

    private final Map<String, UploadResponse> uploads = new LinkedHashMap<>();

    public void uploadAttachment(String name, File file, String mimeType,
                                 ZendeskCallback<UploadResponse> callback) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException | RuntimeException ex) {
            callback.onError(new ErrorResponse("Unable to read " + file + ": " + ex, 400, "uploads"));
            return;
        }
        // The same name with the same bytes gives the same token here, so uploading them again
        // replaces the earlier entry. The support desk hands out a new token for each upload.
        UploadResponse response = new UploadResponse(token(name, bytes), name, mimeType, bytes.length);
        synchronized (uploads) {
            uploads.put(response.getToken(), response);
        }
        callback.onSuccess(response);
    }

    /**
     * The uploads so far by token, oldest first.
     */
    public Map<String, UploadResponse> getUploads() {
        synchronized (uploads) {
            return new LinkedHashMap<>(uploads);
        }
    }

    private static String token(String name, byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(String.valueOf(name).getBytes());
            digest.update(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, 24);
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
