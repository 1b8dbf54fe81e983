// Replaces the android.databinding runtime (DataBindingUtil), not served by any registry here.
// Working replacement: binds a layout's root view to the binding class of its layout tag, or
// inflates the layout first. The table of tags stands for the mapper the data binding compiler
// generates for the app; the app has one binding layout.
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.prototype.setting.about.AboutUsBinding;

public class DataBindingUtil {

    /** No component is ever set in this app. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        Object tag = root.getTag();
        if ("layout/setting_activity_about_us_0".equals(tag)) {
            return (T) AboutUsBinding.bind(root, bindingComponent);
        }
        throw new IllegalArgumentException("View is not a binding layout, tag: " + tag);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view, bindingComponent);
    }
}
