/*
 * Carries a page of user entries: the outer bean holds a DataBean with a list of ConcernsBean
 * items and an int more value. Each item is a small profile with avatar, gender, nickname, decade,
 * profession and user_id. All three levels are Serializable and hold no logic beyond accessors.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import java.util.List;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 关注/粉丝列表（user/followerlist）
 */
public class FollowerBean extends BaseBean implements Serializable {

    /**
     * Null until setData runs; check it before calling getConcerns on it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ConcernsBean> concerns;
        /**
         * Reads 0 when never set, the same as an explicit 0.
         */
        private int more;

        /**
         * Returns the stored list itself, so changes made through it reach this bean; null if
         * never set.
         */
        public List<ConcernsBean> getConcerns() {
            return concerns;
        }

        public void setConcerns(List<ConcernsBean> concerns) {
            this.concerns = concerns;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public static class ConcernsBean implements Serializable {

            private String avatar;
            private int gender;
            private String nickname;
            private String decade;
            private String profession;
            /**
             * An int that defaults to 0, so an entry missing it reads as id 0.
             */
            private int user_id;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getDecade() {
                return decade;
            }

            public void setDecade(String decade) {
                this.decade = decade;
            }

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
