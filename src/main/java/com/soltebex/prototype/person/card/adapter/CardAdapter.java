/*
 * Renders each card as a colored tile that shows type, number and hospital, with the tile color
 * picked by the card's type name.
 */
package com.soltebex.prototype.person.card.adapter;

import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.soltebex.prototype.person.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.CardBean;

import java.util.List;

public class CardAdapter extends BaseTxAdapter<CardBean> {

    /**
     * Indexed by the branches in convert: 0 for 市民卡, 1 for 门诊号, 2 for 住院号.
     */
    private String[] cardColors = {"#e9517b", "#4b93bf", "#4c7ebc"};

    public CardAdapter(List<CardBean> data) {
        super(R.layout.person_item_card, data);
    }

    @Override
    protected void convert(TxViewHolder viewHolder, CardBean card) {
        // The text setters chain; a name outside the three known types matches no branch below, so
        // the tile keeps whatever background color it already had.
        viewHolder.setText(R.id.tv_card_type, "类型：" + card.getCard_name())
                .setText(R.id.tv_card_num, "卡号：" + card.getNumber())
                .setText(R.id.tvHospital, "医院：" + card.getBranch_name());
        //设置卡片的颜色
        if ("市民卡".equals(card.getCard_name())) {
            ((CardView) viewHolder.getView(R.id.cardView)).setCardBackgroundColor(Color.parseColor(cardColors[0]));
        } else if ("门诊号".equals(card.getCard_name())) {
            ((CardView) viewHolder.getView(R.id.cardView)).setCardBackgroundColor(Color.parseColor(cardColors[1]));
        } else if ("住院号".equals(card.getCard_name())) {
            ((CardView) viewHolder.getView(R.id.cardView)).setCardBackgroundColor(Color.parseColor(cardColors[2]));
        }
    }

}
