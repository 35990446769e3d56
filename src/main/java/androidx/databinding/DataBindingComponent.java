package androidx.databinding;

/**
 * What the data-binding compiler generates in the app: the component interface, empty because no
 * layout uses instance binding adapters.
 */
public interface DataBindingComponent {
}
