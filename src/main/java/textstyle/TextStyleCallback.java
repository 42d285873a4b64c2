package textstyle;

/**
 * Type under which TextStyleView holds its receiver. The view casts it to
 * TextPanelCallbackAdapter to reach the panel's editor listener, so it declares no members.
 */
public interface TextStyleCallback {
}
