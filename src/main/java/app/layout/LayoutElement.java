package app.layout;

/** An element laid out on a canvas, whose bounds its layout can report (see AppUtil.getBounds). */
public interface LayoutElement {
}
