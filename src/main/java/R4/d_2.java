/*
 * Holds the h constants, each built from a fixed string, that a and b_2.i pass along with per-node
 * values: heading level, link destination, list item data, the tight-list flag and code block
 * info.
 */
package R4;

import Q4.h;

public abstract class d_2 {
    public static final h LIST_ITEM_TYPE = new h("list-item-type");
    public static final h BULLET_LIST_ITEM_LEVEL = new h("bullet-list-item-level");
    public static final h ORDERED_LIST_ITEM_NUMBER = new h("ordered-list-item-number");
    public static final h HEADING_LEVEL = new h("heading-level");
    public static final h LINK_DESTINATION = new h("link-destination");
    public static final h PARAGRAPH_IS_IN_TIGHT_LIST = new h("paragraph-is-in-tight-list");
    public static final h CODE_BLOCK_INFO = new h("code-block-info");
}
