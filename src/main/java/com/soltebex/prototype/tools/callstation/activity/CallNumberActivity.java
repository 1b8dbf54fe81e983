package com.soltebex.prototype.tools.callstation.activity;

import android.view.View;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.tools.callstation.view.CallNumberDashBoardView;

/**
 * 叫号器
 *
 */

@Router("tools/call_number")
public class CallNumberActivity extends BaseTitleActivity {

    /**
     * Assigned by CallNumberActivity_ViewBinding. It is null before binding and after unbind.
     */
    @BindView(R.id.rcvDoctor)
    CallNumberDashBoardView mDashBoard;

    private int currentIndex;

    @Override
    protected String getTitleText() {
        // Fully qualified because the imported R belongs to the app module, while this string
        // lives in the tools module's resources.
        return getString(com.soltebex.prototype.tools.R.string.tools_call_station);
    }

    @Override
    public int getLayoutId() {
        // The layout also comes from the tools module's R, not the imported one.
        return com.soltebex.prototype.tools.R.layout.tools_activity_call_number;
    }

    @Override
    public void initActionButtons() {
        setTitleRightText("刷新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onPrepareData() {
    }
}
