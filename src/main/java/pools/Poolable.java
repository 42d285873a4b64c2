package pools;

/** An object a Pool hands out again: its verifier tells whether it is in use or released. */
public interface Poolable {
    StateVerifier getVerifier();
}
