/*
 * List item kinds; case 13 of a picks ORDERED when the parent is a t_2.
 */
package R4;

public enum c_2 {
    BULLET,
    ORDERED
}
