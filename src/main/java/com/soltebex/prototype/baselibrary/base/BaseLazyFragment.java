/*
 * Defers loading until the fragment is both visible and has a view. onViewCreated and
 * setUserVisibleHint both try the load, and a flag limits lazyLoad to one call per fragment
 * instance.
 */
package com.soltebex.prototype.baselibrary.base;

import android.os.Bundle;
import android.view.View;

/**
 * 懒加载 Fragment：第一次可见（ViewPager）且视图已创建时调用一次 lazyLoad()
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean viewCreated;
    private boolean lazyLoaded;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager can set the hint before the view exists; that attempt then does nothing, and
        // onViewCreated tries again.
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (viewCreated && getUserVisibleHint() && !lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    public void lazyLoad() {
    }
}
