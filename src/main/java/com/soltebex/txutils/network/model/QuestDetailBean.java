/*
 * Holds a post's detail, made of the post itself and its replies, where each reply carries its own
 * list of sub-replies. A reply is Parcelable so that one RepliesBean can travel between screens in
 * an Intent. Its Parcel constructor must read values in the same order that writeToParcel writes
 * them. Both reply levels have setters for love, is_loved and loved_id, so callers can change
 * those values in place. SubBean adds a select flag that only the client sets.
 */
package com.soltebex.txutils.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 帖子详情
 */
public class QuestDetailBean extends BaseBean {

    private QuestBean quest;
    private List<RepliesBean> replies;

    public QuestBean getQuest() {
        return quest;
    }

    public List<RepliesBean> getReplies() {
        return replies;
    }

    /**
     * 只实现 Parcelable（不是 Serializable），跳转时按 Parcelable 传递
     */
    public static class RepliesBean implements Parcelable {

        private int id;
        private int uid;
        private String user_name;
        private String avatar;
        private String content;
        private String create_time;
        private List<ImageBean> imgs;
        private int love;
        private int is_loved;
        private int loved_id;
        private List<SubBean> sub;

        public RepliesBean() {
        }

        /**
         * Reads in the exact order writeToParcel writes: id, uid, four strings, imgs, three ints,
         * then sub. A new field needs its read and its write at the same position in both methods.
         * Otherwise every later value shifts into the wrong field.
         */
        protected RepliesBean(Parcel in) {
            id = in.readInt();
            uid = in.readInt();
            user_name = in.readString();
            avatar = in.readString();
            content = in.readString();
            create_time = in.readString();
            // Both lists are created here because readList appends into an existing list. After
            // unparceling, imgs and sub are therefore non-null lists, empty when nothing was
            // written into them.
            imgs = new ArrayList<>();
            // ImageBean's class loader is used to resolve the class of each element read back from
            // the Parcel.
            in.readList(imgs, ImageBean.class.getClassLoader());
            love = in.readInt();
            is_loved = in.readInt();
            loved_id = in.readInt();
            sub = new ArrayList<>();
            in.readList(sub, SubBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(uid);
            dest.writeString(user_name);
            dest.writeString(avatar);
            dest.writeString(content);
            dest.writeString(create_time);
            // writeList writes each element as a Parcel value, so every element must be of a type
            // Parcel can write.
            dest.writeList(imgs);
            dest.writeInt(love);
            dest.writeInt(is_loved);
            dest.writeInt(loved_id);
            dest.writeList(sub);
        }

        @Override
        public int describeContents() {
            // 0 means the parcelled data holds no file descriptors.
            return 0;
        }

        /**
         * Parcelable readers such as getParcelableExtra rebuild replies through this CREATOR, and
         * newArray serves typed arrays.
         */
        public static final Creator<RepliesBean> CREATOR = new Creator<RepliesBean>() {
            @Override
            public RepliesBean createFromParcel(Parcel in) {
                return new RepliesBean(in);
            }

            @Override
            public RepliesBean[] newArray(int size) {
                return new RepliesBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<ImageBean> getImgs() {
            return imgs;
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

        public List<SubBean> getSub() {
            return sub;
        }

        /**
         * Only RepliesBean implements Parcelable here; SubBean reaches the Parcel only as an
         * element of the sub list.
         */
        public static class SubBean extends BaseBean {

            private int id;
            private String user_name;
            private String avatar;
            private String content;
            private String create_time;
            private List<ImageBean> imgs;
            private int love;
            private int is_loved;
            private int loved_id;
            private String at_name;
            private int at_uid;
            private int browse;
            /**
             * A client-side flag, changed through setSelect; it defaults to false.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public List<ImageBean> getImgs() {
                return imgs;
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

            public String getAt_name() {
                return at_name;
            }

            public int getAt_uid() {
                return at_uid;
            }

            public int getBrowse() {
                return browse;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

        }
    }
}
