package app.listeners2;

/**
 * Told when a photo cell of a PaperImageView is tapped; the tap is handled by TattooClickListener
 * kind 14, which opens the crop screen for that photo.
 */
public interface PaperImageListener {
}
