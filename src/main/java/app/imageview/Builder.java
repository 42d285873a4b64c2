package app.imageview;

/** Settings handed to an ImageTextStatusView at once (see its setBuilder). */
public interface Builder {
}
