package chain;

/** A step that hands its result on to the next one in a chain of callbacks. */
public interface Chained {
}
