// Stand-in for the data-binding runtime's DataBindingUtil (android.databinding): inflates a layout
// and makes its binding. The layout-to-binding map that the data-binding compiler would generate
// is written out in bind(); the app has one bound layout.
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.databinding.DialogProductSkuBindingImpl;

public class DataBindingUtil {

    /**
     * No default component is ever set.
     */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) bind(bindingComponent, root, layoutId);
    }

    static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        if (layoutId == R.layout.dialog_product_sku) {
            return new DialogProductSkuBindingImpl(bindingComponent, root);
        }
        return null;
    }
}
