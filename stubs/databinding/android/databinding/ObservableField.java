package android.databinding;

import java.io.Serializable;

/**
 * Stands in for android.databinding.ObservableField of the data binding runtime (not served): one value
 * that tells its observers when set to a different one.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
