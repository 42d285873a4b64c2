package pdf.view;

/**
 * Edge alignment
 */
public enum Alignment2 {
    START,
    CENTER,
    END,

    NONE;
}
