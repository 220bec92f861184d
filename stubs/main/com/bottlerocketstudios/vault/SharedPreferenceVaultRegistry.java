// Stand-in for the bottlerocket vault (com.bottlerocketstudios:vault), not served: the registry of
// vaults by index.
package com.bottlerocketstudios.vault;

import android.util.SparseArray;

public class SharedPreferenceVaultRegistry {

    private static final SharedPreferenceVaultRegistry INSTANCE = new SharedPreferenceVaultRegistry();

    private final SparseArray<SharedPreferenceVault> vaults = new SparseArray<>();

    public static SharedPreferenceVaultRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the vault under its index; a vault added again under the same index replaces it.
     */
    public synchronized void addVault(int index, String prefFileName, String keyAlias, SharedPreferenceVault vault) {
        vaults.put(index, vault);
    }

    /**
     * The vault added under the index, null when none was.
     */
    public synchronized SharedPreferenceVault getVault(int index) {
        return vaults.get(index);
    }
}
