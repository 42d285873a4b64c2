/*
 * A typed value that reports its class and size and can be recycled.
 */
package load.core;

public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
