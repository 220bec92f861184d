// Stand-in for the support-desk SDK's (Zendesk) mime-type helper; the SDK is not served.
package com.zendesk.util;

import java.util.Locale;

public final class MimeUtils {

    private MimeUtils() {
    }

    /**
     * The mime type of a file from its extension (without the dot), "application/octet-stream"
     * when the extension is not one of the image, document or text types the app attaches.
     */
    public static String guessMimeTypeFromExtension(String extension) {
        String lower = extension == null ? "" : extension.toLowerCase(Locale.ROOT);
        switch (lower) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "heic":
                return "image/heic";
            case "pdf":
                return "application/pdf";
            case "txt":
            case "log":
                return "text/plain";
            default:
                return "application/octet-stream";
        }
    }
}
