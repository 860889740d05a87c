package app.tasks;

import com.google.android.gms.common.api.Status;

/**
 * Exception that carries a {@link Status}; its message is the status code followed by the status message.
 */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // A null status message gives an empty message part, so code 8 with no message gives "8: ".
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
