package com.pelvelix.newprint;

/**
 * XML resource IDs in the 0x7f14 range; each int is a key, not file content.
 */
public final class R$xml {
    public static final int backup_rules = 0x7f140000;
    public static final int data_extraction_rules = 0x7f140002;
    public static final int network_security_config = 0x7f140005;
    public static final int provider_paths = 0x7f140006;

    private R$xml() {
    }
}
