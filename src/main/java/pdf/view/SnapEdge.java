/*
 * Four constants, with ordinals 0 to 3 in declared order.
 */
package pdf.view;

/**
 * Edge alignment
 */
public enum SnapEdge {
    START,
    CENTER,
    END,

    NONE;
}
