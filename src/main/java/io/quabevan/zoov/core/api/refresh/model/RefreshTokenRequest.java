/*
 * Mutable request body holding one token, which Gson serializes under the JSON key refresh_token;
 * the public field and its getter and setter give the same access.
 */
package io.quabevan.zoov.core.api.refresh.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class RefreshTokenRequest {
    @SerializedName("refresh_token")
    @Nullable
    public String refreshToken;

    public RefreshTokenRequest(@Nullable String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Nullable
    public final String getRefreshToken() {
        return refreshToken;
    }

    public final void setRefreshToken(@Nullable String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
