/*
 * Static wrapper around a SharedPreferenceVault kept in the library's shared registry under index
 * 3. init or createVault builds the vault with the library's app-keyed AES-256 factory and
 * registers it, and every reader and writer then looks it up again by that index. When the lookup
 * yields null, reads return their fallback, zero or null and writes do nothing. RuntimeExceptions
 * thrown by the vault are swallowed in the same way, so only createVault passes an error to its
 * caller.
 */
package io.quabevan.zoov.core.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.bottlerocketstudios.vault.SharedPreferenceVault;
import com.bottlerocketstudios.vault.SharedPreferenceVaultFactory;
import com.bottlerocketstudios.vault.SharedPreferenceVaultRegistry;

import java.security.GeneralSecurityException;

public class VaultManager {

    /**
     * Looks up the vault that createVault registered under the same index 3; every caller in this
     * class treats a null result as a vault that does not exist yet.
     */
    public static SharedPreferenceVault getVault2() {
        return SharedPreferenceVaultRegistry.getInstance().getVault(3);
    }

    public static void createVault(Context context) throws GeneralSecurityException {
        // The index 3 passed here must match the one used in addVault and in getVault2, or the
        // readers will not find this vault.
        SharedPreferenceVault vault = SharedPreferenceVaultFactory.getAppKeyedCompatAes256Vault(context,
                "automaticallyKeyedPref",
                "automaticallyKeyedKey",
                "automaticallyKeyedAlias",
                3,
                "PRESHARED_SECRET_PLACEHOLDER"
        );
        SharedPreferenceVaultRegistry.getInstance().addVault(3, "automaticallyKeyedPref", "automaticallyKeyedAlias", vault);
    }

    /**
     * On a missing vault or a read error this returns fallback.
     */
    public static boolean getBoolean(String key, boolean fallback) {
        SharedPreferences vault = getVault2();
        if (vault != null) {
            try {
                return vault.getBoolean(key, fallback);
            } catch (RuntimeException ex) {
                return fallback;
            }
        }

        return fallback;
    }

    public static long getLong(String key) {
        SharedPreferences vault = getVault2();
        if (vault != null) {
            try {
                return vault.getLong(key, 0);
            } catch (RuntimeException ex) {
                return 0;
            }
        }

        return 0;
    }

    public static void putLong(String key, long value) {
        SharedPreferences vault = getVault2();
        if (vault != null) {
            try {
                // apply writes asynchronously and reports no result, so only RuntimeExceptions
                // thrown synchronously reach this catch.
                vault.edit().putLong(key, value).apply();
            } catch (RuntimeException ex) {

            }
        }
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences vault = getVault2();
        if (vault != null) {
            try {
                vault.edit().putBoolean(key, value).apply();
            } catch (RuntimeException ex) {

            }
        }
    }

    /**
     * Returns false instead of throwing when the vault cannot be created; if nothing was
     * registered, the readers keep returning their defaults.
     */
    public static boolean init(Context context) {
        try {
            createVault(context);
            return true;
        } catch (GeneralSecurityException ex) {
            return false;
        }
    }

    public static String loadSecret(String key) {
        SharedPreferences vault = getVault2();
        if (vault != null) {
            try {
                // Returns null both when the key is absent and when reading fails, so a caller
                // cannot tell the two cases apart.
                return vault.getString(key, null);
            } catch (RuntimeException ex) {
                return null;
            }
        }
        return null;
    }

    public static void removeSecret(String key) {
        SharedPreferences vault = getVault2();
        if (vault != null) {
            try {
                vault.edit().remove(key).apply();
            } catch (RuntimeException ex) {

            }
        }
    }

    public static void saveSecret(String key, String secret) {
        SharedPreferences vault = getVault2();
        if (vault != null) {
            try {
                vault.edit().putString(key, secret).apply();
            } catch (RuntimeException ex) {

            }
        }
    }
}
