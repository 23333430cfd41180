package androidx.databinding;

/**
 * Made per app by the data-binding compiler: it would hand out binding adapters that need an
 * instance, and this app has none.
 */
public interface DataBindingComponent {
}
