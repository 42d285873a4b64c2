package com.pelvelix.newprint;

/**
 * Array resource IDs in the 0x7f03 range; each int is a lookup key.
 */
public final class R$array {
    public static final int document_type = 0x7f030000;
    public static final int txt_ttl_product_type = 0x7f030001;

    private R$array() {
    }
}
