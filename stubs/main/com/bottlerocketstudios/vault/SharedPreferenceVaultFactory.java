// Stand-in for the bottlerocket vault (com.bottlerocketstudios:vault), not served: builds the
// encrypted SharedPreferences. No Android keystore (absent under Robolectric): the AES-256 key is
// derived with PBKDF2 from the preshared secret and a random salt kept in the key file.
package com.bottlerocketstudios.vault;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class SharedPreferenceVaultFactory {

    private static final int SALT_BYTES = 16;
    private static final int ITERATIONS = 10000;

    /**
     * A vault storing its values in the preference file prefFileName, encrypted with a key derived
     * from presharedSecret and the salt stored under keyAlias in the preference file keyFileName
     * (made on first use). keyVersion is kept with the salt: another version makes a new salt,
     * so the values written under the old key no longer read back.
     */
    public static SharedPreferenceVault getAppKeyedCompatAes256Vault(Context context,
                                                                    String prefFileName,
                                                                    String keyFileName,
                                                                    String keyAlias,
                                                                    int keyVersion,
                                                                    String presharedSecret)
            throws GeneralSecurityException {
        SharedPreferences keyFile = context.getSharedPreferences(keyFileName, Context.MODE_PRIVATE);
        String saltKey = keyAlias + "_salt_v" + keyVersion;
        String storedSalt = keyFile.getString(saltKey, null);
        byte[] salt;
        if (storedSalt == null) {
            salt = new byte[SALT_BYTES];
            new SecureRandom().nextBytes(salt);
            keyFile.edit().putString(saltKey, Base64.encodeToString(salt, Base64.NO_WRAP)).commit();
        } else {
            salt = Base64.decode(storedSalt, Base64.NO_WRAP);
        }
        PBEKeySpec spec = new PBEKeySpec(presharedSecret.toCharArray(), salt, ITERATIONS, 256);
        byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        SecretKey key = new SecretKeySpec(keyBytes, "AES");
        return new EncryptedSharedPreferenceVault(
                context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE), key);
    }
}
