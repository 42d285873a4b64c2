/*
 * Serializable page size holding current and default width and height, all starting at 210 by 297.
 */
package app.model3;

import java.io.Serializable;

public final class PageSpec implements Serializable {

    public String title;
    public String label;

    public float width = 210f;
    public float height = 297f;
    public float defaultWidth = 210f;
    public float defaultHeight = 297f;
}
