/*
 * Abstract base whose one method a() returns a g_2.
 */
package image.request;

public abstract class h {
    public abstract g_2 a();
}
