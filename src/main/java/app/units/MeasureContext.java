package app.units;

/** What a unit conversion needs to know about the formula being laid out: its scale. */
public class MeasureContext {
    public final Config config;

    public MeasureContext(Config config) {
        this.config = config;
    }

    public static class Config {
        public float scale = 1.0f;
    }
}
