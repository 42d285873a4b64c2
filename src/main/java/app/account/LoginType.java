package app.account;



/**
 * getType returns the fixed code given to each constant, which stays the same if the constants are
 * reordered.
 */
public enum LoginType {
    EMAIL(0),
    PHONE(1),
    GOOGLE(2);
    
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int type;

    LoginType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    /** The login callbacks store the code under this name. */
    public final int getValue() {
        return this.type;
    }
}
