/*
 * Connects TriageQueryActivity's three view fields to the views found by id under the given root
 * view, and nulls them again in unbind.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;

public class TriageQueryActivity_ViewBinding implements Unbinder {

    private TriageQueryActivity target;

    public TriageQueryActivity_ViewBinding(TriageQueryActivity target, View source) {
        this.target = target;
        // Each lookup fails if the id is missing or the view has another type; the quoted text
        // names the field in that failure.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    }

    @Override
    public void unbind() {
        TriageQueryActivity target = this.target;
        // unbind may run only once per binding; a second call throws because target was already
        // nulled by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvName = null;
        target.etNumber = null;
        target.btnSearch = null;
    }
}
