package load.core;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface Initializable {
    void initialize();
}
