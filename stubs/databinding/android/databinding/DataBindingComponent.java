package android.databinding;

/**
 * Stands in for the DataBindingComponent that the data binding compiler generates per app. The app has no
 * instance binding adapters (all of its adapters are static), so the interface has no getters.
 */
public interface DataBindingComponent {
}
