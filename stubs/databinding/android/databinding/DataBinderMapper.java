package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for android.databinding.DataBinderMapper of the data binding runtime (not served): turns an
 * inflated layout into its binding, and a root tag into its layout id.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
