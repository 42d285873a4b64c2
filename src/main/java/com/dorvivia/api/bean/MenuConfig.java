/*
 * Holds a printer model's menu switches as fields with getters only, so their values come only
 * from deserialized data. Missing booleans read false and missing strings read null.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

/** A printer model's menu switches from the server (see ApiService); the fields the screens read. */
public class MenuConfig implements Serializable {
    /**
     * These two are Strings with no fixed set of values here, so callers compare them as text and
     * must allow for null.
     */
    private String default_paper_type;
    private boolean support_water_transfer_printing;
    private boolean support_change_paper_type;
    private boolean tiny_tattoo_printer;
    private String print_preview_style;

    public String getDefault_paper_type() {
        return default_paper_type;
    }

    public boolean isSupport_water_transfer_printing() {
        return support_water_transfer_printing;
    }

    public boolean isSupport_change_paper_type() {
        return support_change_paper_type;
    }

    public boolean isTiny_tattoo_printer() {
        return tiny_tattoo_printer;
    }

    public String getPrint_preview_style() {
        return print_preview_style;
    }
}
