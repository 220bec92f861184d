/*
 * Process-wide holder of the user's phone, refresh token, onboarding and bike data, read from
 * VaultManager and cached in fields. Every save* wrapper that writes identity, bike or restitution
 * data then calls loadCredentials, so the fields always mirror the vault after a write.
 * credentialsLoaded lets the guarded reads reload lazily after disconnect resets it. accessToken
 * lives only in memory and is never written to the vault here.
 */
package io.quabevan.zoov.core.session

import com.auth0.android.jwt.JWT

object Session {

    var phone: String? = null
    var refreshToken: String? = null
    var accessToken: String? = null

    private var credentialsLoaded: Boolean = false

    /**
     * Reading reloads everything first if the cache was reset. Because loadCredentials assigns
     * through this setter, each load also writes the just-read value back to the vault.
     */
    var isOnBoardingDone: Boolean = false
        get() {
            if (!credentialsLoaded) loadCredentials()
            return field
        }
        set(value) {
            field = value
            saveOnBoardingDone(value)
        }

    var bikeId: String? = null
    var bikeUserId: String? = null
    /**
     * After any load this is never null, because loadRestitutionStarted returns a Long. 0 means no
     * restitution is in progress.
     */
    var restitutionStarted: Long? = null

    /**
     * Set through the setter during loadCredentials, so each load rewrites the stored flag as
     * well.
     */
    var isFirstBike: Boolean = true
        set(value) {
            field = value
            saveFirstBike(value)
        }

    init {
        loadCredentials()
    }

    fun loadCredentials() {
        phone = loadPhone()
        refreshToken = loadRefreshToken()
        isOnBoardingDone = loadOnBoardingDone()
        bikeId = loadBikeId()
        bikeUserId = loadBikeUserId()
        restitutionStarted = loadRestitutionStarted()
        isFirstBike = loadFirstBikeFlag()

        credentialsLoaded = true
    }

    fun userHasCredentials(): Boolean {
        if (!credentialsLoaded) loadCredentials()
        return phone != null && refreshToken != null
    }

    fun userHasBike(userId: String): Boolean {
        if (!credentialsLoaded) loadCredentials()
        // `!==` against null works the same as `!=`. Both the user match and a stored bike id are
        // required.
        return userId == bikeUserId && bikeId !== null
    }

    fun saveCredentials(phone: String, refreshToken: String) {
        savePhone(phone)
        saveRefreshToken(refreshToken)
        loadCredentials()
    }

    fun saveBike(bikeId: String, userId: String) {
        saveBikeId(bikeId)
        saveBikeUserId(userId)
        loadCredentials()
    }

    fun saveRestitutionStarted(restitutionStarted: Long?) {
        // Null is stored as 0, which isRestitutionStarted reads as not started.
        if (restitutionStarted == null) VaultManager.putLong("restitution_started", 0)
        else VaultManager.putLong("restitution_started", restitutionStarted)
        loadCredentials()
    }

    fun clearCredentials() {
        VaultManager.removeSecret("phone")
        VaultManager.removeSecret("refresh_token")
    }

    fun clearBike() {
        VaultManager.removeSecret("bike_id")
        VaultManager.removeSecret("bike_key")
        VaultManager.removeSecret("bike_user_id")
    }

    /**
     * Clears only phone and refresh token and keeps the bike data. The flag is reset after the
     * reload, so the next guarded read loads from the vault again.
     */
    fun disconnect() {
        clearCredentials()
        loadCredentials()
        credentialsLoaded = false
        accessToken = null
    }

    fun leasingContractExpired() {
        clearBike()
        loadCredentials()
    }

    /**
     * Example: "42" gives 42. A non-numeric id throws NumberFormatException, and a null id throws
     * RuntimeException.
     */
    fun requireBikeId(): Int {
        return Integer.parseInt(bikeId ?: throw RuntimeException("Required non-null bike id"))
    }

    fun isRestitutionStarted(): Boolean {
        return restitutionStarted != null && restitutionStarted != 0L
    }

    /**
     * The auth0 JWT class only decodes the token and does not verify its signature. The result is
     * null when there is no token or no "id" claim.
     */
    fun getUserIdFromToken(): String? {
        val jwtRefreshToken = refreshToken?.let { JWT(it) }
        return if (jwtRefreshToken != null) {
            jwtRefreshToken.getClaim("id").asString()
        } else {
            null
        }
    }

    fun loadPhone(): String? {
        return VaultManager.loadSecret("phone")
    }

    fun loadRefreshToken(): String? {
        return VaultManager.loadSecret("refresh_token")
    }

    fun loadBikeId(): String? {
        return VaultManager.loadSecret("bike_id")
    }

    fun loadBikeUserId(): String? {
        return VaultManager.loadSecret("bike_user_id")
    }

    fun loadRestitutionStarted(): Long {
        return VaultManager.getLong("restitution_started")
    }

    fun loadOnBoardingDone(): Boolean {
        return VaultManager.getBoolean("on_boarding_done", false)
    }

    /**
     * Defaults to true, so a fresh install counts as a first bike.
     */
    fun loadFirstBikeFlag(): Boolean {
        return VaultManager.getBoolean("is_first_bike", true)
    }

    fun savePhone(phone: String?) {
        VaultManager.saveSecret("phone", phone)
    }

    fun saveRefreshToken(refreshToken: String?) {
        VaultManager.saveSecret("refresh_token", refreshToken)
    }

    fun saveBikeId(bikeId: String?) {
        VaultManager.saveSecret("bike_id", bikeId)
    }

    fun saveBikeUserId(userId: String?) {
        VaultManager.saveSecret("bike_user_id", userId)
    }

    fun saveOnBoardingDone(onBoardingDone: Boolean) {
        VaultManager.putBoolean("on_boarding_done", onBoardingDone)
    }

    fun saveFirstBike(isFirstBike: Boolean) {
        VaultManager.putBoolean("is_first_bike", isFirstBike)
    }
}
