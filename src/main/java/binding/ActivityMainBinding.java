package binding;

import app.installation.PersistedInstallationEntry;
import app.installation.RegistrationStatus;

/**
 * Builder of {@link PersistedInstallationEntry}; every field is public and may be set directly.
 */
public final class ActivityMainBinding {
    public final int caseIndex;
    public String firebaseInstallationId;
    public RegistrationStatus registrationStatus;
    public String authToken;
    public String refreshToken;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public String fisError;

    public ActivityMainBinding() {
        this.caseIndex = 0;
    }

    /**
     * caseIndex is only stored; it selects nothing in this class.
     */
    public ActivityMainBinding(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    public final ActivityMainBinding setRegistrationStatus(RegistrationStatus registrationStatus) {
        this.registrationStatus = registrationStatus;
        return this;
    }

    /**
     * Copies the seven fields into a new entry. A builder whose registrationStatus was never set
     * gives an entry whose equals and hashCode throw.
     */
    public final PersistedInstallationEntry build() {
        return new PersistedInstallationEntry(firebaseInstallationId, registrationStatus, authToken, refreshToken,
                expiresInSecs, tokenCreationEpochInSecs, fisError);
    }
}
