/*
 * Shows the signed-in user's family members in a list loaded with FamilyApi.loadFamilies, and
 * opens the add, modify and delete flows from it. The adapter is built on the same families list
 * that each load clears and refills, so one notify after the refill is enough to redraw. Each load
 * also sets a remaining-count tip with a cap of five members, stores the first member's pid under
 * "current_pid" and replaces the FamilyDao copy. The list reloads on start, after a delete, and on
 * each FamilyUpdatedEvent or PersonUpdatedEvent; the screen registers for these in initView and
 * unregisters in onDestroy.
 */
package com.soltebex.prototype.person.family.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.db.FamilyDao;
import com.soltebex.prototype.login.base.BaseCertTitleActivity;
import com.soltebex.prototype.person.R;
import com.soltebex.prototype.person.event.FamilyUpdatedEvent;
import com.soltebex.prototype.person.event.PersonUpdatedEvent;
import com.soltebex.prototype.person.family.adapter.FamilyAdapter;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家庭成员维护
 */
@Router("family/list")
public class FamilyListActivity extends BaseCertTitleActivity {
    @BindView(com.soltebex.prototype.R.id.rcvFamilies)
    RecyclerView rcvFamilies;
    @BindView(com.soltebex.prototype.R.id.tvTip)
    TextView tvTip;

    private FamilyAdapter adapter;
    private List<FamilyBean> families = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return getString(R.string.person_family_manager);
    }

    @Override
    public int getLayoutId() {
        // The login and cert check flags are switched on here, as a side effect of the base class
        // asking for the layout id.
        setCheckLogin(true);
        setCheckCert(true);
        return R.layout.person_activity_family_list;
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; without this call the two @Subscribe methods
        // never receive events.
        registerEventBus();
        setTitleBarOptions(false, true, false);
        getRightTextView().setText(R.string.common_add);
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FamilyListActivity.this, AddFamilyActivity.class));
            }
        });
        rcvFamilies.setLayoutManager(new LinearLayoutManager(this));
        rcvFamilies.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new FamilyAdapter(families);
        adapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FamilyBean f = adapter.getItem(position);
                // A row whose card number matches the signed-in user's cannot be modified; any
                // other row opens ModifyFamilyActivity with that bean.
                if (f.getCard_number().equals(TxUserManager.getUser().getCard_number())) {
                    showToast(getString(R.string.person_cannot_modify_self));
                } else {
                    ModifyFamilyActivity.start(FamilyListActivity.this, adapter.getItem(position));
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseTxAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                final FamilyBean f = adapter.getItem(position);
                if (f.getCard_number().equals(TxUserManager.getUser().getCard_number())) {
                    showToast(getString(R.string.person_cannot_delete_self));
                } else {
                    confirmDelete(f);
                }
                // Returns true in both branches, which marks the long press as handled.
                return true;
            }
        });
        rcvFamilies.setAdapter(adapter);
    }

    /**
     * A member is deleted only from the dialog's confirm button; cancel just closes the dialog.
     */
    private void confirmDelete(final FamilyBean bean) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.person_family_confirm_delete)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteFamily(bean);
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create()
                .show();
    }

    @Override
    public void initData() {
        checkCertified();
    }

    private void checkCertified() {
        call = FamilyApi.loadFamilies(new ApiCallback<HttpResult<List<FamilyBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<FamilyBean>> result) {
                // Clearing and refilling in place keeps the adapter's list reference valid.
                families.clear();
                families.addAll(result.getData());
                adapter.notifyDataSetChanged();
                // Cap of five: with 3 members the tip says 2 more can be added and the add text
                // stays enabled; at 5 or more the full tip shows and the add text is disabled and
                // greyed.
                if (5 - families.size() <= 0) {
                    tvTip.setText("就诊人已满，无法继续添加");
                    getRightTextView().setEnabled(false);
                    getRightTextView().setTextColor(getResources().getColor(R.color.lightgrey));
                } else {
                    String tip = "您还可以添加" + (5 - families.size()) + "个就诊人";
                    tvTip.setText(tip);
                    getRightTextView().setEnabled(true);
                    getRightTextView().setTextColor(getResources().getColor(R.color.white));
                }
                // Stores the pid of the first returned member under "current_pid".
                SpUtils.put(FamilyListActivity.this, "current_pid", String.valueOf(families.get(0).getPid()));
                // Replaces the local copy with the list just received.
                FamilyDao.replaceFamilies(families);
            }

            // On error, the list and tip keep whatever the last successful load gave.
            @Override
            public void onError(TxException e) {
            }
        });
    }

    /**
     * Posted by AddFamilyActivity; MAIN delivery keeps this UI work on the main thread whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFamilyEvent(FamilyUpdatedEvent event) {
        checkCertified();
    }

    /**
     * Posted by ModifyFamilyActivity after a phone change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyFamilyEvent(PersonUpdatedEvent event) {
        checkCertified();
    }

    private void deleteFamily(final FamilyBean bean) {
        // The member's pid is sent as a string.
        FamilyApi.loadFamily("" + bean.getPid(), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                showToast(R.string.common_delete_success);
                // initData only starts a new load, so FamilyDao.deleteFamily runs before the
                // reload returns; the reload's replaceFamilies then overwrites the local copy
                // again.
                initData();
                FamilyDao.deleteFamily(bean);
            }

            @Override
            public void onError(TxException e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initView, so the destroyed screen gets no more events.
        EventBus.getDefault().unregister(this);
    }
}
