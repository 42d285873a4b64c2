package flow;

/** The step before a chained callback, which feeds it its values. */
public interface Upstream {
}
