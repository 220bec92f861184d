// Stand-in for the bottlerocket vault (com.bottlerocketstudios:vault), not served: encrypted
// SharedPreferences.
package com.bottlerocketstudios.vault;

import android.content.SharedPreferences;

/**
 * SharedPreferences whose values are stored encrypted.
 */
public interface SharedPreferenceVault extends SharedPreferences {
}
