/*
 * Holds a nested, mutable data structure: an outer envelope with an int status, an error message
 * and a MsgBean payload, where MsgBean holds one list of NewGroupListsBean records and one list of
 * OrderListBean records. No class here computes, validates or converts anything; every getter
 * returns its field as stored and every setter overwrites it, so values go in through setters and
 * come out through getters unchanged. Reading a record means walking envelope, then getMsg(), then
 * one of the two lists, then an element, and any step can be null because no reference field is
 * initialized. Many counts, prices and times are kept as String, next to a few int, double and
 * Object fields, so callers do their own parsing and type checks. No state is shared between
 * instances beyond the references callers hand in, and no call order is required, except that a
 * getter returns only the Java default until its setter has run.
 */
package com.example.bunnycloudclass.course.course;

import java.util.List;

/**
 * Outer envelope with three fields and a plain getter and setter for each. No constructor is
 * declared, so the implicit no-argument one leaves msg and errorMsg null and status 0 until the
 * setters run. Code reading the payload should check msg for null before calling
 * getMsg().getOrder_list() or getMsg().getNew_group_lists(), because either call on a null msg
 * throws NullPointerException.
 */
public class MineCourseCourseDataBean {

    /**
     * Payload reference; stays null until setMsg is called, and nothing here replaces a null with
     * an empty MsgBean.
     */
    private MsgBean msg;
    /**
     * Message text stored exactly as given; it is not derived from status, and setting one never
     * changes the other, so the two can disagree.
     */
    private String errorMsg;
    /**
     * Kept as a primitive int, so an unset value reads as 0 and can't be told apart from a status
     * that was explicitly set to 0. The status field inside NewGroupListsBean and OrderListBean is
     * a String instead, so the envelope's value and an element's value can't be compared with ==
     * or equals without converting one of them.
     */
    private int status;

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned
     * MsgBean show up in this envelope too.
     */
    public MsgBean getMsg() {
        return msg;
    }

    /**
     * Stores the caller's reference as is; passing null clears the payload, and later changes the
     * caller makes to that MsgBean are visible here.
     */
    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the primitive, so it never returns null; an envelope whose status was never set
     * reports 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Payload holding two independent lists. Nothing links an entry in new_group_lists to an entry
     * in order_list; both element types carry a group_id String, and matching them is left to
     * callers, who must compare with equals because == compares String identity.
     */
    public static class MsgBean {

        /**
         * May be null, empty or filled; a for-each loop over a null list throws
         * NullPointerException, so callers should check for null before iterating.
         */
        private List<NewGroupListsBean> new_group_lists;

        /**
         * Same null-or-empty rule as new_group_lists; the two lists are set separately and can
         * have different lengths.
         */
        private List<OrderListBean> order_list;

        /**
         * Returns the live list, so adding or removing elements through the result changes this
         * MsgBean's contents.
         */
        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        /**
         * Keeps the caller's list object rather than copying it; if the caller later clears that
         * list, this getter returns the cleared list.
         */
        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        /**
         * Returns the same list object that setNew_group_lists stored, or null if it was never
         * set.
         */
        public List<NewGroupListsBean> getNew_group_lists() {
            return new_group_lists;
        }

        /**
         * Replaces the whole list reference; elements of the old list are not merged into the new
         * one.
         */
        public void setNew_group_lists(List<NewGroupListsBean> new_group_lists) {
            this.new_group_lists = new_group_lists;
        }

        /**
         * Flat record with one field per value and a getter and setter for each, with no nested
         * types and no logic. Mixed field types matter when reading: old_price, wx_cheap and
         * sale_count are int, price is double, store_id, is_first_free and first_free_fee are
         * Object, and everything else is String, so numeric use of the String fields needs parsing
         * first.
         */
        public static class NewGroupListsBean {

            /**
             * String identifier; compare with equals, not ==, because two equal strings can be
             * different objects, so == can return false for the same id.
             */
            private String group_id;
            private String mer_id;
            /**
             * Declared as Object, unlike the String store_id in OrderListBean, so a caller must
             * check its runtime type with instanceof before casting; a wrong cast throws
             * ClassCastException. It may also be null.
             */
            private Object store_id;
            /**
             * cat_id and cat_id_copy, and likewise cat_fid and cat_fid_copy, are separate fields
             * with separate setters; writing one never updates its _copy partner, so they can hold
             * different values.
             */
            private String cat_id;
            private String cat_fid;
            private String cat_id_copy;
            private String cat_fid_copy;
            /**
             * Title text stored as given; it is not joined with name or s_name anywhere in this
             * class.
             */
            private String prefix_title;
            private String name;
            private String s_name;
            private String is_general;
            private String intro;
            private String cue;
            private String content;
            private String pic;
            /**
             * Primitive int, while price below is double; assigning a fractional amount here needs
             * a cast, which truncates, for example (int) 19.9 gives 19, and an unset value reads
             * as 0.
             */
            private int old_price;
            /**
             * Binary double, so decimal amounts are approximate: 0.1 * 3 evaluates to
             * 0.30000000000000004, so formatting or comparing prices should round rather than rely
             * on exact equality.
             */
            private double price;
            /**
             * Primitive int here, but wx_cheap in OrderListBean is a String, so copying between
             * the two types needs Integer.parseInt or String.valueOf.
             */
            private int wx_cheap;
            /**
             * Kept as String, so it can't take part in arithmetic with price until parsed;
             * Double.parseDouble throws NumberFormatException on text that isn't a number and
             * NullPointerException on null.
             */
            private String discount;
            private String score;
            /**
             * presell_is, presell_text and presell_price are all Strings with no link between them
             * in code; setting one leaves the other two as they were.
             */
            private String presell_is;
            private String presell_text;
            private String presell_price;
            /**
             * begin_time, end_time and deadline_time are unparsed Strings; nothing here orders or
             * checks them, so end_time earlier than begin_time is stored without complaint.
             */
            private String begin_time;
            private String end_time;
            private String deadline_time;
            /**
             * These counts are Strings: Integer.parseInt("12") gives 12, but Integer.parseInt("")
             * and Integer.parseInt(null) both throw NumberFormatException, so callers should
             * handle empty or missing values before doing arithmetic.
             */
            private String success_num;
            private String virtual_num;
            private String count_num;
            /**
             * once_max and once_min are independent Strings; nothing checks that the maximum is
             * not below the minimum.
             */
            private String once_max;
            private String once_min;
            /**
             * Primitive int unlike the neighbouring String counts, so an unset value reads as 0
             * instead of null.
             */
            private int sale_count;
            private String last_time;
            /**
             * hits, reply_count, score_all and score_mean are Strings; score_mean is stored, not
             * computed from score_all and reply_count.
             */
            private String hits;
            private String reply_count;
            private String score_all;
            private String score_mean;
            /**
             * sort and index_sort are Strings, so sorting records by them compares text, where
             * "10" orders before "9"; parse them to numbers for numeric order.
             */
            private String sort;
            private String index_sort;
            private String index_tui;
            private String qrcode_id;
            /**
             * String here, while the outer envelope's status is an int of the same name; the two
             * are separate fields on separate classes.
             */
            private String status;
            private String type;

            /**
             * A tuan_type String also exists on OrderListBean; the two are not synchronized.
             */
            private String tuan_type;
            private String collect_count;
            /**
             * custom_0 through custom_4 are five independent String slots; their accessors below
             * run custom_1 to custom_4 and then custom_0, which has no effect on behaviour.
             */
            private String custom_1;
            private String custom_2;
            private String custom_3;
            private String custom_4;
            private String custom_0;
            private String tagname;
            private String packageid;
            private String leveloff;
            private String group_lock;
            private String commission;
            private String market_leader;
            private String brands_editor;
            private String is_lottery_group_buy;
            private String max_group_num;
            private String now_group_num;
            /**
             * Declared as Object like first_free_fee, so the stored value can be any type or null;
             * check with instanceof before casting.
             */
            private Object is_first_free;
            private Object first_free_fee;
            private String remarks;
            private String marketer_id;
            private String picapp;
            private String picthumb;
            private String youcha;
            private String tags;
            /**
             * String, unlike the double price, so comparing the two needs parsing first.
             */
            private String secondprice;
            /**
             * isvideo and isvideofree are Strings, not booleans; no conversion happens here, and
             * callers decide how to read them.
             */
            private String isvideo;
            private String isvideofree;
            private String viewcount;
            private String virtualviewcount;
            private String redemption;
            private String fit_age;
            /**
             * These fields are held in the same flat record as the group fields, with no nested
             * object; they are stored and returned exactly as set.
             */
            private String account;
            private String pwd;
            private String phone;
            private String email;
            private String merchant_phone;
            private String merchant_theme_image;
            private String merchant_cat_fid;
            private String merchant_cat_id;
            private String person_name;
            private String person_info;
            private String person_image;
            private String txt_info;
            private String pic_info;
            private String weixin_image;
            private String reg_ip;
            private String reg_time;
            private String last_ip;
            private String login_count;
            private String open_card;
            private String card_info;
            private String remark;
            private String reg_from;
            private String storage_indexsort;
            private String auto_indexsort_groupid;
            private String weidian_url;
            private String is_open_oauth;
            private String is_open_weidian;
            private String area_id;
            private String share_open;
            /**
             * menus and percent are single Strings; nothing here splits menus or parses percent
             * into a number.
             */
            private String menus;
            private String percent;
            private String issign;
            private String isverify;
            private String fans_count;
            private String marketing_director;
            private String list_pic;
            private String url;
            /**
             * group_name, grouphits, merchant_name and is_group_buy are declared last, but their
             * accessors come first below; declaration order doesn't change behaviour.
             */
            private String group_name;
            private String grouphits;
            private String merchant_name;
            private String is_group_buy;

            /**
             * Plain getter; returns null until setGroup_name runs.
             */
            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getGrouphits() {
                return grouphits;
            }

            public void setGrouphits(String grouphits) {
                this.grouphits = grouphits;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public void setMerchant_name(String merchant_name) {
                this.merchant_name = merchant_name;
            }

            public String getIndex_tui() {
                return index_tui;
            }

            public void setIndex_tui(String index_tui) {
                this.index_tui = index_tui;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            /**
             * Returns the stored String, not a boolean; null when never set.
             */
            public String getIs_group_buy() {
                return is_group_buy;
            }

            public void setIs_group_buy(String is_group_buy) {
                this.is_group_buy = is_group_buy;
            }

            /**
             * Uses related_id, which is declared after this method; Java lets a method use a field
             * declared anywhere in its class.
             */
            public String getRelated_id() {
                return related_id;
            }

            public void setRelated_id(String related_id) {
                this.related_id = related_id;
            }

            /**
             * Declared between methods; it is an ordinary instance field like the ones at the top
             * and starts out null.
             */
            private String related_id;

            public String getConcur_money() {
                return concur_money;
            }

            public void setConcur_money(String concur_money) {
                this.concur_money = concur_money;
            }

            public String getNeed_num() {
                return need_num;
            }

            public void setNeed_num(String need_num) {
                this.need_num = need_num;
            }

            /**
             * concur_money and need_num are Strings here and on OrderListBean; copying them
             * between the two classes needs no conversion.
             */
            private String concur_money;
            private String need_num;

            public String getMer_id() {
                return mer_id;
            }

            public void setMer_id(String mer_id) {
                this.mer_id = mer_id;
            }

            /**
             * Returns Object, so callers cast after an instanceof check; comparing it to
             * OrderListBean.getStore_id() should use equals on matching types.
             */
            public Object getStore_id() {
                return store_id;
            }

            /**
             * Accepts any object, including a Number or a String; no type check is done on the way
             * in.
             */
            public void setStore_id(Object store_id) {
                this.store_id = store_id;
            }

            public String getCat_id() {
                return cat_id;
            }

            public void setCat_id(String cat_id) {
                this.cat_id = cat_id;
            }

            public String getCat_fid() {
                return cat_fid;
            }

            public void setCat_fid(String cat_fid) {
                this.cat_fid = cat_fid;
            }

            public String getCat_id_copy() {
                return cat_id_copy;
            }

            public void setCat_id_copy(String cat_id_copy) {
                this.cat_id_copy = cat_id_copy;
            }

            public String getCat_fid_copy() {
                return cat_fid_copy;
            }

            public void setCat_fid_copy(String cat_fid_copy) {
                this.cat_fid_copy = cat_fid_copy;
            }

            public String getPrefix_title() {
                return prefix_title;
            }

            public void setPrefix_title(String prefix_title) {
                this.prefix_title = prefix_title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getS_name() {
                return s_name;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
            }

            public String getIs_general() {
                return is_general;
            }

            public void setIs_general(String is_general) {
                this.is_general = is_general;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getCue() {
                return cue;
            }

            public void setCue(String cue) {
                this.cue = cue;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            /**
             * Returns the primitive int, never null; 0 when never set.
             */
            public int getOld_price() {
                return old_price;
            }

            public void setOld_price(int old_price) {
                this.old_price = old_price;
            }

            /**
             * Returns the stored double as is, with no rounding applied; round when formatting for
             * display.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * Returns an int, while OrderListBean.getWx_cheap returns a String.
             */
            public int getWx_cheap() {
                return wx_cheap;
            }

            public void setWx_cheap(int wx_cheap) {
                this.wx_cheap = wx_cheap;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getPresell_is() {
                return presell_is;
            }

            public void setPresell_is(String presell_is) {
                this.presell_is = presell_is;
            }

            public String getPresell_text() {
                return presell_text;
            }

            public void setPresell_text(String presell_text) {
                this.presell_text = presell_text;
            }

            public String getPresell_price() {
                return presell_price;
            }

            public void setPresell_price(String presell_price) {
                this.presell_price = presell_price;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getDeadline_time() {
                return deadline_time;
            }

            public void setDeadline_time(String deadline_time) {
                this.deadline_time = deadline_time;
            }

            public String getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(String success_num) {
                this.success_num = success_num;
            }

            public String getVirtual_num() {
                return virtual_num;
            }

            public void setVirtual_num(String virtual_num) {
                this.virtual_num = virtual_num;
            }

            public String getCount_num() {
                return count_num;
            }

            public void setCount_num(String count_num) {
                this.count_num = count_num;
            }

            public String getOnce_max() {
                return once_max;
            }

            public void setOnce_max(String once_max) {
                this.once_max = once_max;
            }

            public String getOnce_min() {
                return once_min;
            }

            public void setOnce_min(String once_min) {
                this.once_min = once_min;
            }

            /**
             * Returns 0 when unset, the same as a genuine count of zero.
             */
            public int getSale_count() {
                return sale_count;
            }

            public void setSale_count(int sale_count) {
                this.sale_count = sale_count;
            }

            public String getLast_time() {
                return last_time;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getReply_count() {
                return reply_count;
            }

            public void setReply_count(String reply_count) {
                this.reply_count = reply_count;
            }

            public String getScore_all() {
                return score_all;
            }

            public void setScore_all(String score_all) {
                this.score_all = score_all;
            }

            public String getScore_mean() {
                return score_mean;
            }

            public void setScore_mean(String score_mean) {
                this.score_mean = score_mean;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getIndex_sort() {
                return index_sort;
            }

            public void setIndex_sort(String index_sort) {
                this.index_sort = index_sort;
            }

            public String getQrcode_id() {
                return qrcode_id;
            }

            public void setQrcode_id(String qrcode_id) {
                this.qrcode_id = qrcode_id;
            }

            /**
             * Returns a String, unlike the int getStatus on the outer envelope.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTuan_type() {
                return tuan_type;
            }

            public void setTuan_type(String tuan_type) {
                this.tuan_type = tuan_type;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public String getCustom_1() {
                return custom_1;
            }

            public void setCustom_1(String custom_1) {
                this.custom_1 = custom_1;
            }

            public String getCustom_2() {
                return custom_2;
            }

            public void setCustom_2(String custom_2) {
                this.custom_2 = custom_2;
            }

            public String getCustom_3() {
                return custom_3;
            }

            public void setCustom_3(String custom_3) {
                this.custom_3 = custom_3;
            }

            public String getCustom_4() {
                return custom_4;
            }

            public void setCustom_4(String custom_4) {
                this.custom_4 = custom_4;
            }

            public String getCustom_0() {
                return custom_0;
            }

            public void setCustom_0(String custom_0) {
                this.custom_0 = custom_0;
            }

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }

            public String getPackageid() {
                return packageid;
            }

            public void setPackageid(String packageid) {
                this.packageid = packageid;
            }

            public String getLeveloff() {
                return leveloff;
            }

            public void setLeveloff(String leveloff) {
                this.leveloff = leveloff;
            }

            public String getGroup_lock() {
                return group_lock;
            }

            public void setGroup_lock(String group_lock) {
                this.group_lock = group_lock;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getMarket_leader() {
                return market_leader;
            }

            public void setMarket_leader(String market_leader) {
                this.market_leader = market_leader;
            }

            public String getBrands_editor() {
                return brands_editor;
            }

            public void setBrands_editor(String brands_editor) {
                this.brands_editor = brands_editor;
            }

            public String getIs_lottery_group_buy() {
                return is_lottery_group_buy;
            }

            public void setIs_lottery_group_buy(String is_lottery_group_buy) {
                this.is_lottery_group_buy = is_lottery_group_buy;
            }

            public String getMax_group_num() {
                return max_group_num;
            }

            public void setMax_group_num(String max_group_num) {
                this.max_group_num = max_group_num;
            }

            public String getNow_group_num() {
                return now_group_num;
            }

            public void setNow_group_num(String now_group_num) {
                this.now_group_num = now_group_num;
            }

            /**
             * Returns Object; callers check the runtime type before using the value.
             */
            public Object getIs_first_free() {
                return is_first_free;
            }

            public void setIs_first_free(Object is_first_free) {
                this.is_first_free = is_first_free;
            }

            /**
             * Same Object rule as getIs_first_free; a null return means the field was never set or
             * was set to null.
             */
            public Object getFirst_free_fee() {
                return first_free_fee;
            }

            public void setFirst_free_fee(Object first_free_fee) {
                this.first_free_fee = first_free_fee;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getMarketer_id() {
                return marketer_id;
            }

            public void setMarketer_id(String marketer_id) {
                this.marketer_id = marketer_id;
            }

            public String getPicapp() {
                return picapp;
            }

            public void setPicapp(String picapp) {
                this.picapp = picapp;
            }

            public String getPicthumb() {
                return picthumb;
            }

            public void setPicthumb(String picthumb) {
                this.picthumb = picthumb;
            }

            public String getYoucha() {
                return youcha;
            }

            public void setYoucha(String youcha) {
                this.youcha = youcha;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getSecondprice() {
                return secondprice;
            }

            public void setSecondprice(String secondprice) {
                this.secondprice = secondprice;
            }

            public String getIsvideo() {
                return isvideo;
            }

            public void setIsvideo(String isvideo) {
                this.isvideo = isvideo;
            }

            public String getIsvideofree() {
                return isvideofree;
            }

            public void setIsvideofree(String isvideofree) {
                this.isvideofree = isvideofree;
            }

            public String getViewcount() {
                return viewcount;
            }

            public void setViewcount(String viewcount) {
                this.viewcount = viewcount;
            }

            public String getVirtualviewcount() {
                return virtualviewcount;
            }

            public void setVirtualviewcount(String virtualviewcount) {
                this.virtualviewcount = virtualviewcount;
            }

            public String getRedemption() {
                return redemption;
            }

            public void setRedemption(String redemption) {
                this.redemption = redemption;
            }

            public String getFit_age() {
                return fit_age;
            }

            public void setFit_age(String fit_age) {
                this.fit_age = fit_age;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getPwd() {
                return pwd;
            }

            public void setPwd(String pwd) {
                this.pwd = pwd;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getMerchant_phone() {
                return merchant_phone;
            }

            public void setMerchant_phone(String merchant_phone) {
                this.merchant_phone = merchant_phone;
            }

            public String getMerchant_theme_image() {
                return merchant_theme_image;
            }

            public void setMerchant_theme_image(String merchant_theme_image) {
                this.merchant_theme_image = merchant_theme_image;
            }

            public String getMerchant_cat_fid() {
                return merchant_cat_fid;
            }

            public void setMerchant_cat_fid(String merchant_cat_fid) {
                this.merchant_cat_fid = merchant_cat_fid;
            }

            public String getMerchant_cat_id() {
                return merchant_cat_id;
            }

            public void setMerchant_cat_id(String merchant_cat_id) {
                this.merchant_cat_id = merchant_cat_id;
            }

            public String getPerson_name() {
                return person_name;
            }

            public void setPerson_name(String person_name) {
                this.person_name = person_name;
            }

            public String getPerson_info() {
                return person_info;
            }

            public void setPerson_info(String person_info) {
                this.person_info = person_info;
            }

            public String getPerson_image() {
                return person_image;
            }

            public void setPerson_image(String person_image) {
                this.person_image = person_image;
            }

            public String getTxt_info() {
                return txt_info;
            }

            public void setTxt_info(String txt_info) {
                this.txt_info = txt_info;
            }

            public String getPic_info() {
                return pic_info;
            }

            public void setPic_info(String pic_info) {
                this.pic_info = pic_info;
            }

            public String getWeixin_image() {
                return weixin_image;
            }

            public void setWeixin_image(String weixin_image) {
                this.weixin_image = weixin_image;
            }

            public String getReg_ip() {
                return reg_ip;
            }

            public void setReg_ip(String reg_ip) {
                this.reg_ip = reg_ip;
            }

            public String getReg_time() {
                return reg_time;
            }

            public void setReg_time(String reg_time) {
                this.reg_time = reg_time;
            }

            public String getLast_ip() {
                return last_ip;
            }

            public void setLast_ip(String last_ip) {
                this.last_ip = last_ip;
            }

            public String getLogin_count() {
                return login_count;
            }

            public void setLogin_count(String login_count) {
                this.login_count = login_count;
            }

            public String getOpen_card() {
                return open_card;
            }

            public void setOpen_card(String open_card) {
                this.open_card = open_card;
            }

            public String getCard_info() {
                return card_info;
            }

            public void setCard_info(String card_info) {
                this.card_info = card_info;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getReg_from() {
                return reg_from;
            }

            public void setReg_from(String reg_from) {
                this.reg_from = reg_from;
            }

            public String getStorage_indexsort() {
                return storage_indexsort;
            }

            public void setStorage_indexsort(String storage_indexsort) {
                this.storage_indexsort = storage_indexsort;
            }

            public String getAuto_indexsort_groupid() {
                return auto_indexsort_groupid;
            }

            public void setAuto_indexsort_groupid(String auto_indexsort_groupid) {
                this.auto_indexsort_groupid = auto_indexsort_groupid;
            }

            public String getWeidian_url() {
                return weidian_url;
            }

            public void setWeidian_url(String weidian_url) {
                this.weidian_url = weidian_url;
            }

            public String getIs_open_oauth() {
                return is_open_oauth;
            }

            public void setIs_open_oauth(String is_open_oauth) {
                this.is_open_oauth = is_open_oauth;
            }

            public String getIs_open_weidian() {
                return is_open_weidian;
            }

            public void setIs_open_weidian(String is_open_weidian) {
                this.is_open_weidian = is_open_weidian;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getShare_open() {
                return share_open;
            }

            public void setShare_open(String share_open) {
                this.share_open = share_open;
            }

            public String getMenus() {
                return menus;
            }

            public void setMenus(String menus) {
                this.menus = menus;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getIssign() {
                return issign;
            }

            public void setIssign(String issign) {
                this.issign = issign;
            }

            public String getIsverify() {
                return isverify;
            }

            public void setIsverify(String isverify) {
                this.isverify = isverify;
            }

            public String getFans_count() {
                return fans_count;
            }

            public void setFans_count(String fans_count) {
                this.fans_count = fans_count;
            }

            public String getMarketing_director() {
                return marketing_director;
            }

            public void setMarketing_director(String marketing_director) {
                this.marketing_director = marketing_director;
            }

            public String getList_pic() {
                return list_pic;
            }

            public void setList_pic(String list_pic) {
                this.list_pic = list_pic;
            }

            /**
             * Last accessor of the record; url is separate from list_pic and pic, and none of them
             * is derived from another.
             */
            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Flat record for one entry of order_list, built the same way as NewGroupListsBean with no
         * logic. Its numeric-looking fields are Strings except price and total_money, which are
         * double, and it links to a group record only through matching group_id values.
         */
        public static class OrderListBean {

            /**
             * String identifier; compare with equals. order_id, sun_id, third_id and out_trade_no
             * are four separate fields with no relation enforced between them.
             */
            private String order_id;
            private String sun_id;
            private String order_name;
            /**
             * uid and user_id below are distinct fields with separate setters; setting one leaves
             * the other unchanged.
             */
            private String uid;
            private String mer_id;
            /**
             * String here, whereas store_id in NewGroupListsBean is Object, so comparing the two
             * needs a type check on the Object side.
             */
            private String store_id;
            /**
             * The only shown link to a NewGroupListsBean entry; match with equals against that
             * class's group_id.
             */
            private String group_id;
            /**
             * Quantity kept as a String, so multiplying by price needs Integer.parseInt(num)
             * first, which throws NumberFormatException for an empty or non-numeric string.
             */
            private String num;
            /**
             * price and total_money are doubles set independently; total_money is not recomputed
             * from price and num, so the stored total can differ from their product.
             */
            private double price;
            /**
             * Binary double like price; a total of 0.1 + 0.2 reads back as 0.30000000000000004, so
             * round before display or comparison.
             */
            private double total_money;
            private String contact_name;
            private String phone;
            private String zipcode;
            private String adress;
            private String delivery_type;
            private String delivery_comment;
            private String card_id;
            /**
             * String here but int on NewGroupListsBean, so moving values between them needs
             * conversion.
             */
            private String wx_cheap;
            /**
             * merchant_balance, balance_pay and payment_money are Strings; nothing here adds them
             * up or checks them against total_money.
             */
            private String merchant_balance;
            private String balance_pay;
            private String payment_money;
            private String admin_remark;
            private String merchant_remark;
            private String tuan_type;
            private String express_id;
            private String express_type;
            private String group_pass;
            private String last_staff;
            /**
             * add_time, submit_order_time, pay_time and use_time are unparsed Strings; no ordering
             * among them is checked.
             */
            private String add_time;
            private String submit_order_time;
            private String pay_time;
            private String pay_type;
            private String use_time;
            private String third_id;
            private String is_mobile_pay;
            /**
             * paid and status are separate Strings; nothing here keeps them consistent with each
             * other or with pay_time.
             */
            private String paid;
            private String status;
            private String last_time;
            private String is_pay_bill;
            private String refund_detail;
            private String user_confirm;
            private String distribution_id;
            private String is_scan;
            private String is_lottery_group;
            private String is_lottery_order;
            private String adam_id;
            private String redemption;
            private String out_trade_no;
            private String distribution_money;
            private String is_yunke;
            private String group_name;
            private String s_name;
            private String pic;
            private String commission;
            private String end_time;
            private String list_pic;
            private String url;
            /**
             * order_url and url are separate fields; neither is built from order_id in this class.
             */
            private String order_url;
            private String store_name;
            private String hits;
            /**
             * hits, need_num, concur_money and user_id are declared last, but their accessors come
             * first below; order doesn't affect behaviour.
             */
            private String need_num;
            private String concur_money;
            private String user_id;

            /**
             * Plain getter for user_id; getUid returns a different field.
             */
            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getNeed_num() {
                return need_num;
            }

            public void setNeed_num(String need_num) {
                this.need_num = need_num;
            }

            /**
             * Returns the String as stored; parse before arithmetic, as with the other money
             * Strings.
             */
            public String getConcur_money() {
                return concur_money;
            }

            public void setConcur_money(String concur_money) {
                this.concur_money = concur_money;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getSun_id() {
                return sun_id;
            }

            public void setSun_id(String sun_id) {
                this.sun_id = sun_id;
            }

            public String getOrder_name() {
                return order_name;
            }

            public void setOrder_name(String order_name) {
                this.order_name = order_name;
            }

            /**
             * Returns uid, not user_id; the two can hold different values.
             */
            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getMer_id() {
                return mer_id;
            }

            public void setMer_id(String mer_id) {
                this.mer_id = mer_id;
            }

            /**
             * Returns a String, while NewGroupListsBean.getStore_id returns an Object.
             */
            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            /**
             * Returns a String; Integer.parseInt("2") gives 2 for arithmetic, while null or ""
             * throws NumberFormatException.
             */
            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * Returns the double as stored, with no rounding.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * Returns the stored total, not price times num.
             */
            public double getTotal_money() {
                return total_money;
            }

            public void setTotal_money(double total_money) {
                this.total_money = total_money;
            }

            public String getContact_name() {
                return contact_name;
            }

            public void setContact_name(String contact_name) {
                this.contact_name = contact_name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getZipcode() {
                return zipcode;
            }

            public void setZipcode(String zipcode) {
                this.zipcode = zipcode;
            }

            public String getAdress() {
                return adress;
            }

            public void setAdress(String adress) {
                this.adress = adress;
            }

            public String getDelivery_type() {
                return delivery_type;
            }

            public void setDelivery_type(String delivery_type) {
                this.delivery_type = delivery_type;
            }

            public String getDelivery_comment() {
                return delivery_comment;
            }

            public void setDelivery_comment(String delivery_comment) {
                this.delivery_comment = delivery_comment;
            }

            public String getCard_id() {
                return card_id;
            }

            public void setCard_id(String card_id) {
                this.card_id = card_id;
            }

            /**
             * Returns a String, unlike the int getter of the same name on NewGroupListsBean.
             */
            public String getWx_cheap() {
                return wx_cheap;
            }

            public void setWx_cheap(String wx_cheap) {
                this.wx_cheap = wx_cheap;
            }

            public String getMerchant_balance() {
                return merchant_balance;
            }

            public void setMerchant_balance(String merchant_balance) {
                this.merchant_balance = merchant_balance;
            }

            public String getBalance_pay() {
                return balance_pay;
            }

            public void setBalance_pay(String balance_pay) {
                this.balance_pay = balance_pay;
            }

            /**
             * Money as a String; Double.parseDouble or BigDecimal is needed before comparing it
             * with total_money.
             */
            public String getPayment_money() {
                return payment_money;
            }

            public void setPayment_money(String payment_money) {
                this.payment_money = payment_money;
            }

            public String getAdmin_remark() {
                return admin_remark;
            }

            public void setAdmin_remark(String admin_remark) {
                this.admin_remark = admin_remark;
            }

            public String getMerchant_remark() {
                return merchant_remark;
            }

            public void setMerchant_remark(String merchant_remark) {
                this.merchant_remark = merchant_remark;
            }

            public String getTuan_type() {
                return tuan_type;
            }

            public void setTuan_type(String tuan_type) {
                this.tuan_type = tuan_type;
            }

            public String getExpress_id() {
                return express_id;
            }

            public void setExpress_id(String express_id) {
                this.express_id = express_id;
            }

            public String getExpress_type() {
                return express_type;
            }

            public void setExpress_type(String express_type) {
                this.express_type = express_type;
            }

            public String getGroup_pass() {
                return group_pass;
            }

            public void setGroup_pass(String group_pass) {
                this.group_pass = group_pass;
            }

            public String getLast_staff() {
                return last_staff;
            }

            public void setLast_staff(String last_staff) {
                this.last_staff = last_staff;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getSubmit_order_time() {
                return submit_order_time;
            }

            public void setSubmit_order_time(String submit_order_time) {
                this.submit_order_time = submit_order_time;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getUse_time() {
                return use_time;
            }

            public void setUse_time(String use_time) {
                this.use_time = use_time;
            }

            public String getThird_id() {
                return third_id;
            }

            public void setThird_id(String third_id) {
                this.third_id = third_id;
            }

            public String getIs_mobile_pay() {
                return is_mobile_pay;
            }

            public void setIs_mobile_pay(String is_mobile_pay) {
                this.is_mobile_pay = is_mobile_pay;
            }

            /**
             * Returns the String as stored, not a boolean.
             */
            public String getPaid() {
                return paid;
            }

            public void setPaid(String paid) {
                this.paid = paid;
            }

            /**
             * String status of the order; separate from the envelope's int status.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getLast_time() {
                return last_time;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
            }

            public String getIs_pay_bill() {
                return is_pay_bill;
            }

            public void setIs_pay_bill(String is_pay_bill) {
                this.is_pay_bill = is_pay_bill;
            }

            public String getRefund_detail() {
                return refund_detail;
            }

            public void setRefund_detail(String refund_detail) {
                this.refund_detail = refund_detail;
            }

            public String getUser_confirm() {
                return user_confirm;
            }

            public void setUser_confirm(String user_confirm) {
                this.user_confirm = user_confirm;
            }

            public String getDistribution_id() {
                return distribution_id;
            }

            public void setDistribution_id(String distribution_id) {
                this.distribution_id = distribution_id;
            }

            public String getIs_scan() {
                return is_scan;
            }

            public void setIs_scan(String is_scan) {
                this.is_scan = is_scan;
            }

            public String getIs_lottery_group() {
                return is_lottery_group;
            }

            public void setIs_lottery_group(String is_lottery_group) {
                this.is_lottery_group = is_lottery_group;
            }

            public String getIs_lottery_order() {
                return is_lottery_order;
            }

            public void setIs_lottery_order(String is_lottery_order) {
                this.is_lottery_order = is_lottery_order;
            }

            public String getAdam_id() {
                return adam_id;
            }

            public void setAdam_id(String adam_id) {
                this.adam_id = adam_id;
            }

            public String getRedemption() {
                return redemption;
            }

            public void setRedemption(String redemption) {
                this.redemption = redemption;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public void setOut_trade_no(String out_trade_no) {
                this.out_trade_no = out_trade_no;
            }

            public String getDistribution_money() {
                return distribution_money;
            }

            public void setDistribution_money(String distribution_money) {
                this.distribution_money = distribution_money;
            }

            public String getIs_yunke() {
                return is_yunke;
            }

            public void setIs_yunke(String is_yunke) {
                this.is_yunke = is_yunke;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getS_name() {
                return s_name;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getList_pic() {
                return list_pic;
            }

            public void setList_pic(String list_pic) {
                this.list_pic = list_pic;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Returns order_url, which is independent of getUrl.
             */
            public String getOrder_url() {
                return order_url;
            }

            public void setOrder_url(String order_url) {
                this.order_url = order_url;
            }

            /**
             * Last accessor; store_name is stored alone, with no lookup by store_id.
             */
            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }
        }
    }
}
