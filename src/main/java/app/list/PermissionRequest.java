package app.list;

/**
 * Holder read by the dialog listener; permissions stays null until assigned.
 */
public final class PermissionRequest {

    /**
     * The request code.
     */
    public int requestCode;

    /**
     * The permissions to request.
     */
    public String[] permissions = null;

}
