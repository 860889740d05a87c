/*
 * Registration states of an installation entry; only ATTEMPT_MIGRATION is defined.
 */
package app.installation;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION
}
