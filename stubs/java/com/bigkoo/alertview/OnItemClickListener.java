// Working replacement of Bigkoo AlertView 1.0.3 (com.bigkoo:alertview, not served). See AlertView.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** position: the option's index, or -1 for cancel. */
    void onItemClick(Object o, int position);
}
