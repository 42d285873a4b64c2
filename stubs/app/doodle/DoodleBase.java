package app.doodle;

/**
 * Stand-in for the hzw doodle library's doodle interface, with the members the app calls.
 */
public interface DoodleBase {
    float getUnitSize();

    float getSize();

    void setSize(float size);
}
