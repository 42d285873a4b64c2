package app.inbox;

import com.pelvelix.newprint.R;

/**
 * The inbox's message categories, in the order the home screen lists them. The API value is what
 * the notice host takes as the type filter.
 */
public enum InboxMessageType {
    SYSTEM("system", R.string.inbox_type_system, R.drawable.icon_msg_system_notifications),
    ANNOUNCEMENT("announcement", R.string.inbox_type_announcement, R.drawable.icon_msg_announcement),
    FORM("form", R.string.inbox_type_form, R.drawable.icon_msg_from_replay);

    public static final Companion Companion = new Companion();

    private final String apiValue;
    private final int titleRes;
    private final int iconRes;

    InboxMessageType(String apiValue, int titleRes, int iconRes) {
        this.apiValue = apiValue;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public final String getApiValue() {
        return apiValue;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public static final class Companion {
        /** The category of a backend type name (unknown names are system messages). */
        public static InboxMessageType parseType(String raw) {
            return InboxTypeParser.INSTANCE.parseType(raw);
        }
    }
}
