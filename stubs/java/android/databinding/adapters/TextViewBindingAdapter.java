// Replaces the android.databinding adapters (adapters.TextViewBindingAdapter), not served by any
// registry here. Working replacement: sets the text only when it differs, as the binding adapter does.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
