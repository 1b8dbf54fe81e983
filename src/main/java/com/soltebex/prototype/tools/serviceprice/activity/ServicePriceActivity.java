/*
 * Search form for medical service prices, reachable through the router path "service/price".
 * loadData fetches the service types, stores them in types and preselects the first one. Tapping
 * the type label opens a dialog of type names that changes selectedType. The search button sends
 * the trimmed name text and the selected type's name to ServicePriceResultActivity.
 * ServicePriceActivity_ViewBinding fills the three view fields and routes clicks on the clear,
 * type and search views to onClick.
 */
package com.soltebex.prototype.tools.serviceprice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.txutils.network.api.PriceApi;
import com.soltebex.txutils.network.callback.DataCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.ServicePriceTypeBean;

import java.util.ArrayList;
import java.util.List;

@Router("service/price")
public class ServicePriceActivity extends BaseTitleActivity {
    @BindView(R.id.title_note)
    RelativeLayout titleNote;
    @BindView(R.id.service_type)
    TextView serviceType;
    @BindView(R.id.service_name)
    EditText serviceName;
    /**
     * Each load replaces the contents of types. selectedType stays null until a load returns a
     * non-null first entry or the user picks from the dialog, and the search step checks for that
     * null.
     */
    private List<ServicePriceTypeBean> types = new ArrayList<>();
    private ServicePriceTypeBean selectedType;

    @Override
    protected String getTitleText() {
        return getString(com.soltebex.prototype.tools.R.string.tools_service_price);
    }

    @Override
    public int getLayoutId() {
        return com.soltebex.prototype.tools.R.layout.tools_activity_service_price;
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
        call = PriceApi.getServicePriceTypes(new DataCallback<List<ServicePriceTypeBean>>() {
            @Override
            public void onData(List<ServicePriceTypeBean> list) {
                processTypes(list);
            }

            // Runs only when data arrives. On a reload, if the first entry is null, selectedType
            // keeps the value it already had.
            public void processTypes(List<ServicePriceTypeBean> list) {
                types.clear();
                types.addAll(list);
                // Preselect the first service type
                if (types !=null && types.size() > 0 && types.get(0) != null) {
                    selectedType = types.get(0);
                    serviceType.setText(types.get(0).getName());
                }
            }

            @Override
            public void onFailed(TxException e) {
                // A call cancelled because the screen closed ends here too, and says nothing.
                if (!call.isCanceled()) {
                    showToast("服务类型加载失败");
                }
            }

            // An empty answer changes nothing, so the earlier types and selection stay in place.
            @Override
            public void onEmpty() {

            }
        });
    }

    @OnClick({R.id.title_note_clear, R.id.service_type, R.id.service_search})
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.soltebex.prototype.tools.R.id.title_note_clear) {
            // Hiding the note is permanent for this screen instance, because nothing makes it
            // visible again.
            titleNote.setVisibility(View.GONE);
        } else if (id == com.soltebex.prototype.tools.R.id.service_type) {
            showTypeDialog();
        } else if (id == com.soltebex.prototype.tools.R.id.service_search) {
            // The trimmed name can be empty, and the search still goes ahead with only the type.
            String textName = serviceName.getText().toString().trim();
            if (selectedType != null) {
                ServicePriceResultActivity.start(ServicePriceActivity.this, textName, selectedType.getName());
            } else {
                showToast("没有选择服务类型");
            }

        }
    }

    /**
     * Builds the dialog items in the same order as types, so the index the dialog returns maps
     * straight back into types. If types is empty or its first entry is null, the dialog shows no
     * items.
     */
    public void showTypeDialog() {
        ArrayList<String> charSequenceArray = new ArrayList<>();
        if (types != null && types.size() > 0 && types.get(0) != null) {
            for (int i = 0; i < types.size(); i++) {
                charSequenceArray.add(types.get(i).getName());
            }
        }
        new MaterialDialog.Builder(this).title(com.soltebex.prototype.tools.R.string.tools_service_type)
                .items(charSequenceArray)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        if (types != null && types.size() > 0 && types.get(0) != null) {
                            // Uses the dialog index i directly; for example, picking the third row
                            // selects types.get(2).
                            selectedType = types.get(i);
                            serviceType.setText(types.get(i).getName());
                        }
                    }
                }).build().show();
    }
}
