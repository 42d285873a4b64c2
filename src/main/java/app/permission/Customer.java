package app.permission;

/** Customer identifiers, each carrying its key string. */
public enum Customer {
    WUTONG("wutong"), SHIYIZHONG("shiyizhong"),
    LUJIANG("lujiang"), FEIYIN("feiyin");
    private String customer;

    private Customer(String customer) {
        this.customer = customer;
    }

    /**
     * Returns the lowercase key string given to the constant.
     */
    public final String getCustomer() {
        return this.customer;
    }
}
