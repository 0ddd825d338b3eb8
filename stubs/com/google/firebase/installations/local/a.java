// Stand-in for Firebase installations' persisted installation entry (obfuscated a): a plain holder.
package com.google.firebase.installations.local;

public final class a {
    public final String firebaseInstallationId;
    public final c registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    /**
     * Firebase makes this entry through a builder; here every field is set at once.
     */
    public a(String firebaseInstallationId, c registrationStatus, String authToken, String refreshToken,
            long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
