/*
 * Fragment base class that runs a fixed setup sequence and releases what it tracked. Views are
 * bound with ButterKnife when the view is created and unbound when it is destroyed, so view fields
 * are valid only in between. Requests registered through addRequest and the EventBus subscription
 * can outlive the view, and they are released only in onDestroy.
 */
package com.soltebex.prototype.baselibrary.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soltebex.txutils.network.ApiCall;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：onCreate 时 parseArguments，视图创建后依次调用
 * initView、initData、initListener、loadData；onDestroy 时取消请求、注销 EventBus。
 */
public abstract class BaseFragment extends Fragment {
    protected Unbinder unbinder;
    private final List<ApiCall> requests = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseArguments is skipped when the fragment has no arguments bundle.
        if (getArguments() != null) {
            parseArguments(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because onCreateView must return a view that is not yet attached
        // to the container.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hooks run every time a view is created, so a fragment whose view is rebuilt, for
        // example from the back stack, sets up and loads its data again.
        initView();
        initData();
        initListener();
        loadData();
    }

    public void parseArguments(Bundle bundle) {
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * 加载数据，也用于重新加载
     */
    public void loadData() {
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * 注册 EventBus，onDestroy 时注销
     */
    public void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so a repeated call does nothing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 保存请求，onDestroy 时取消
     */
    public void addRequest(ApiCall call) {
        requests.add(call);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so that a later onDestroyView does not unbind a second time.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        // Every request added during the fragment's life is cancelled here, whether it has
        // finished or not.
        for (ApiCall call : requests) {
            call.cancel();
        }
        requests.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
