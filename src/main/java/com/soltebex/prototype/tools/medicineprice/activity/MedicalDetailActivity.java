/*
 * Shows one Medicine, passed in the launching Intent, as a list of labelled fields. start packs
 * the Medicine and a title string into the Intent, and loadData reads the Medicine back before the
 * base list activity loads. sendRequest then builds the rows locally from MedicineMapper.toMap
 * without any network call. It hands the rows to the callback, or shows the empty state when no
 * Medicine arrived. The title is the cpm extra, unchanged.
 */
package com.soltebex.prototype.tools.medicineprice.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.BaseListTitleActivity;
import com.soltebex.prototype.tools.common.util.MedicineMapper;
import com.soltebex.prototype.tools.medicineprice.adapter.TitleDetailsAdapter;
import com.soltebex.prototype.tools.medicineprice.model.Medicine;
import com.soltebex.prototype.tools.medicineprice.model.TitleDetails;
import com.soltebex.txutils.network.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MedicalDetailActivity extends BaseListTitleActivity<TitleDetails, List<TitleDetails>> {

    private static final String EXTRA_MEDICINE = "medicine";
    private static final String EXTRA_CPM = "cpm";
    private Medicine medicine;

    /**
     * The Medicine travels as a Serializable extra and is read back with getSerializableExtra. cpm
     * is used as the title without changes.
     */
    public static void start(Context context, Medicine medicine, String cpm) {
        Intent starter = new Intent(context, MedicalDetailActivity.class);
        starter.putExtra(EXTRA_MEDICINE, medicine);
        starter.putExtra(EXTRA_CPM, cpm);
        context.startActivity(starter);
    }

    @Override
    public void loadData() {
        // Assigned before delegating, so anything super.loadData() triggers already sees the
        // medicine.
        medicine = (Medicine) getIntent().getSerializableExtra(EXTRA_MEDICINE);
        super.loadData();
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra(EXTRA_CPM);
    }

    @Override
    protected BaseQuickAdapter<TitleDetails, BaseViewHolder> createAdapter() {
        return new TitleDetailsAdapter(items);
    }

    @Override
    protected void sendRequest(DataCallback<List<TitleDetails>> callback) {
        if (medicine != null) {
            Map<String, String> mapDetail = MedicineMapper.toMap(medicine);
            // Keys into the map and labels in strsName are matched by index, so both arrays must
            // keep the same length and order. Adding a field means adding it to both arrays at the
            // same position.
            String[] strsDetail = new String[]{
                    "zwtym",
                    "cpm",
                    "ywtym",
                    "cpmbm",
                    "spm",
                    "cfy_desc",
                    "gg",
                    "bzjx_desc",
                    "bzcz_desc",
                    "zglsj",
                    "zbj",
                    "zblsj",
                    "yppzwh",
                    "scs_desc"
            };
            String[] strsName = new String[]{
                    "中文通用名",
                    "产品名称",
                    "英文通用名",
                    "产品名编码",
                    "商品名",
                    "是否处方药",
                    "规格",
                    "标注剂型",
                    "包装材质",
                    "最高零售价",
                    "中标价格",
                    "中标零售价",
                    "药品批准文号",
                    "生产企业"
            };
            List<TitleDetails> list = new ArrayList<>();
            // An empty map yields no rows at all. Otherwise all fourteen labels appear, and a key
            // absent from the map gives that row a null content.
            for (int i = 0; mapDetail.size() > 0 && i < strsDetail.length; i++) {
                TitleDetails titleDetails = new TitleDetails(strsName[i], mapDetail.get(strsDetail[i]));
                list.add(titleDetails);
            }
            callback.onData(list);
        } else {
            showEmpty();
        }
        // Both branches reach this line, because the rows are built synchronously here and no
        // later callback stops the refresh indicator.
        setRefreshing(false);
    }

    @Override
    protected List<TitleDetails> parseData(List<TitleDetails> data) {
        return data;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
