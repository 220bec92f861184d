/*
 * Picks the support opening-hours text for the device language from remote config data. It falls
 * back to the "en" entry and then to an empty string, so callers never get null. A single instance
 * is built in the static initializer and exposed as INSTANCE, and each call asks
 * RemoteConfigHelper again.
 */
package io.quabevan.zoov.core.utils.firebase;

import io.quabevan.zoov.core.model.SupportOpeningHours;
import io.quabevan.zoov.core.utils.RemoteConfigHelper;

import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class LiteralsRepository {

    @NotNull
    public final static LiteralsRepository INSTANCE;

    @NotNull
    public final String getSupportOpeningHoursLiteral() {

        SupportOpeningHours localSupportOpeningHours = RemoteConfigHelper.INSTANCE.getSupportOpeningHours();

        if (localSupportOpeningHours == null) {
            return "";
        } else {
            // This is the language code only, without country: a French locale gives "fr", so the
            // map keys must be bare language codes.
            final String deviceLanguage = Locale.getDefault().getLanguage();

            // Get support message from the device language. If there is no such, get the default message from English
            Map<String, String> supportMessage = localSupportOpeningHours.getLiterals();
            String messageLocalized = supportMessage == null
                                      ? null
                                      : supportMessage.get(deviceLanguage);
            String finalMessage;
            if (messageLocalized == null) {
                Map<String, String> defaultMessages = localSupportOpeningHours.getLiterals();
                finalMessage = defaultMessages == null
                               ? null
                               : defaultMessages.get("en");
            } else {
                finalMessage = messageLocalized;
            }

            // Also reached when the map has neither the device language nor "en": language "de"
            // with only a "fr" key returns "".
            if (finalMessage == null) {
                return "";
            } else {
                return finalMessage;
            }
        }
    }

    static {
        LiteralsRepository instance = new LiteralsRepository();
        INSTANCE = instance;
    }
}
