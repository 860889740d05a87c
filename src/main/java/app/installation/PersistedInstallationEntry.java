/*
 * Holds one installation record: id, registration status, auth and refresh tokens, token lifetime,
 * token creation time and error text, all in final fields set once by the constructor. A changed
 * record is made by calling toBuilder, which copies every field into an ActivityMainBinding
 * builder that can be edited. equals and hashCode both cover all seven fields, so two entries with
 * the same values are equal and hash alike. toString prints every field, including both tokens.
 */
package app.installation;

import androidx.activity.g_2;

import binding.ActivityMainBinding;

/**
 * Installation entry that the app persists.
 */
public final class PersistedInstallationEntry {
    /**
     * Assigned 0 in the static block below, since a static final field must be set exactly once
     * during class initialization.
     */
    public static final int NOT_SET;
    public final String firebaseInstallationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    static {
        NOT_SET = 0;
        // Builds a default entry; the result is not kept.
        ActivityMainBinding builder = new ActivityMainBinding(5);
        builder.tokenCreationEpochInSecs = 0L;
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.build();
    }

    /**
     * Stores each argument as given, with no null checks. registrationStatus is dereferenced
     * directly in equals and hashCode, so it must not be null, while the four string fields may
     * be.
     */
    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus,
            String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs,
            String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    /**
     * Copies all values of this entry into a new builder.
     */
    public final ActivityMainBinding toBuilder() {
        // Uses the no-argument builder constructor, unlike the static block, and sets every field
        // explicitly, so the builder starts as an exact copy of this entry.
        ActivityMainBinding builder = new ActivityMainBinding();
        builder.firebaseInstallationId = firebaseInstallationId;
        builder.registrationStatus = registrationStatus;
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.expiresInSecs = expiresInSecs;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.fisError = fisError;
        return builder;
    }

    @Override
    public final String toString() {
        return g_2.h(new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=").append(firebaseInstallationId)
                .append(", registrationStatus=").append(registrationStatus)
                .append(", authToken=").append(authToken)
                .append(", refreshToken=").append(refreshToken)
                .append(", expiresInSecs=").append(expiresInSecs)
                .append(", tokenCreationEpochInSecs=").append(tokenCreationEpochInSecs)
                .append(", fisError="), fisError, "}");
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut: an entry always equals itself without comparing any fields.
        if (other == this) {
            return true;
        }
        // A null argument or any other type fails this test and falls through to return false.
        // Because the class is final, no subclass can make equals asymmetric.
        if (other instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry entry = (PersistedInstallationEntry) other;
            // Each string is compared null-safely, so two null ids count as equal and a null never
            // equals a non-null value. The long fields use ==.
            return (firebaseInstallationId == null ? entry.firebaseInstallationId == null : firebaseInstallationId.equals(entry.firebaseInstallationId))
                    && registrationStatus.equals(entry.registrationStatus)
                    && (authToken == null ? entry.authToken == null : authToken.equals(entry.authToken))
                    && (refreshToken == null ? entry.refreshToken == null : refreshToken.equals(entry.refreshToken))
                    && expiresInSecs == entry.expiresInSecs
                    && tokenCreationEpochInSecs == entry.tokenCreationEpochInSecs
                    && (fisError == null ? entry.fisError == null : fisError.equals(entry.fisError));
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies before XOR-ing in each field, so the same values in a different field order
        // give a different hash. Null strings contribute 0, which matches equals treating two
        // nulls as equal.
        int h = 1;
        h *= 1000003;
        h ^= firebaseInstallationId == null ? 0 : firebaseInstallationId.hashCode();
        h *= 1000003;
        h ^= registrationStatus.hashCode();
        h *= 1000003;
        h ^= authToken == null ? 0 : authToken.hashCode();
        h *= 1000003;
        h ^= refreshToken == null ? 0 : refreshToken.hashCode();
        h *= 1000003;
        // Folds the 64-bit value into 32 bits by XOR-ing its high half into its low half. For
        // example, 3600 has a zero high half and contributes 3600, while 1L << 32 contributes 1.
        h ^= (int) (expiresInSecs ^ (expiresInSecs >>> 32));
        h *= 1000003;
        h ^= (int) (tokenCreationEpochInSecs ^ (tokenCreationEpochInSecs >>> 32));
        h *= 1000003;
        h ^= fisError == null ? 0 : fisError.hashCode();
        return h;
    }
}
