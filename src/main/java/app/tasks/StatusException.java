package app.tasks;

import com.google.android.gms.common.api.Status;

/**
 * Exception that carries a {@link Status}; its message is the status code followed by the status message.
 */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // A null status.f gives an empty message part, so e=8 with f=null gives "8: ".
        super(status.e + ": " + (status.f == null ? "" : status.f));
        this.status = status;
    }
}
