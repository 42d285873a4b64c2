package androidx.databinding;

/**
 * Generated per app by the data-binding tools, with one getter per instance BindingAdapter class.
 * The app's bindings call only static adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
