/*
 * Singleton placeholder that a() in f_2 uses as request data when none was set.
 */
package image.request;

public final class NullRequestData {
    public static final NullRequestData INSTANCE;

    static {
        INSTANCE = new NullRequestData();
    }

    @Override
    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
