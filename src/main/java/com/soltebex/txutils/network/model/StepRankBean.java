/*
 * Holds one page of the step ranking. It has the rows in rank, the caller's own row in self, the
 * top entry in champion, and the paging numbers current_page and page_count. SelfBean inherits
 * every RankBean field and adds order, so the caller's row can be handled wherever a RankBean is
 * expected. RankBean's love, is_loved and loved_id have setters so those values can be changed in
 * place.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 步数排行
 */
public class StepRankBean extends BaseBean {

    private List<RankBean> rank;
    private SelfBean self;
    private ChampionBean champion;
    /**
     * As plain ints, current_page and page_count stay 0 when never set.
     */
    private int current_page;
    private int page_count;

    public List<RankBean> getRank() {
        return rank;
    }

    public SelfBean getSelf() {
        return self;
    }

    public ChampionBean getChampion() {
        return champion;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getPage_count() {
        return page_count;
    }

    /**
     * id is an int while uid and step are strings, so step must be parsed before it can be
     * compared numerically.
     */
    public static class RankBean extends BaseBean {

        private int id;
        private String uid;
        private String name;
        private String avatar;
        private String background;
        private String step;
        private int love;
        private int is_loved;
        private int loved_id;

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackground() {
            return background;
        }

        public String getStep() {
            return step;
        }

        public int getLove() {
            return love;
        }

        public void setLove(int love) {
            this.love = love;
        }

        public int getIs_loved() {
            return is_loved;
        }

        public void setIs_loved(int is_loved) {
            this.is_loved = is_loved;
        }

        public int getLoved_id() {
            return loved_id;
        }

        public void setLoved_id(int loved_id) {
            this.loved_id = loved_id;
        }
    }

    /** 我的排名：排行的一行，加上名次 */
    public static class SelfBean extends RankBean {

        /**
         * The caller's place in the ranking; it exists only on SelfBean, and the rows in rank
         * carry no such value.
         */
        private int order;

        public int getOrder() {
            return order;
        }
    }

    /**
     * Unlike RankBean, it has only name, avatar and background, with no step count and no love
     * fields.
     */
    public static class ChampionBean extends BaseBean {

        private String name;
        private String avatar;
        private String background;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackground() {
            return background;
        }
    }
}
