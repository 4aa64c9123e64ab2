/*
 * Models one record as a tree of plain data holders. The outer holder keeps a MsgBean, an error
 * text and an integer status. MsgBean carries the payload in a long run of fields, most of them
 * text, plus lists and single objects for pictures, thumbnails, videos, a cover, buyers, group-buy
 * entries, and a store with its area and circle. No method computes, checks or converts anything:
 * each getter returns the field it names and each setter overwrites it, so values enter only
 * through setters or through tools that fill fields, and leave through getters. Fields never set
 * read as null, or 0 for int fields; nested objects and lists are held by reference, so changing
 * one that a getter returned changes what the bean holds.
 */
package com.example.bunnycloudclass.play;

import java.util.List;

/**
 * Top-level holder with three independent fields. Nothing ties msg to errorMsg or status, so a
 * caller can find msg null while status is set, or the reverse, and should check msg for null
 * before reaching into it.
 */
public class PlayAllDataBean {

    /**
     * Null until setMsg is called; a chain such as getMsg().getName() throws NullPointerException
     * if nothing was stored here.
     */
    private MsgBean msg;
    /**
     * Kept exactly as given, with no trimming or defaulting, so callers must treat null and empty
     * text as two separate cases.
     */
    private String errorMsg;
    /**
     * A primitive int, so it reads 0 before any setter call and can never be null; a stored 0 and
     * a value never set look the same. It is distinct from MsgBean's own status, which is a
     * String.
     */
    private int status;

    /**
     * Returns the stored object itself rather than a copy, so calling setters on the result
     * changes the data this holder carries.
     */
    public MsgBean getMsg() {
        return msg;
    }

    /**
     * Replaces the whole payload in one step; passing null is accepted and makes later getMsg
     * calls return null. The previous MsgBean is not touched.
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
     * Never null, because the return type is the primitive int; compare it with == rather than
     * equals.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Payload holder. Values that might look numeric are mostly stored as String, only buy_num,
     * count_video, secondprice and wx_cheap are int, and four fields are typed Object. Any
     * arithmetic, ordering or flag test is left to callers, which must parse the text and handle
     * null or unparsable values themselves.
     */
    public static class MsgBean {

        private String account;
        /**
         * Holds a List of AllPicBean, not AllThumbBean. The two types have the same three fields,
         * but Java generics are invariant, so a List<AllThumbBean> cannot be passed to setAll_pic
         * without building new AllPicBean objects.
         */
        private List<AllPicBean> all_pic;
        private String area_id;
        private String auto_indexsort_groupid;
        private String begin_time;
        private String brands_editor;
        /**
         * A primitive int that defaults to 0, so a count of zero and a value never set cannot be
         * told apart here.
         */
        private int buy_num;
        private String buy_url;
        private String card_info;
        private String cat_fid;
        private String cat_fid_copy;
        private String cat_id;
        private String cat_id_copy;
        private String collect_count;
        private String commission;
        private String concur_money;
        private String content;
        private String count_num;
        /**
         * Stored on its own and never derived from videolist_new. With count_video set to 5 and
         * videolist_new holding 3 entries, nothing in this class reconciles the two, so callers
         * that need the real number of entries should read the list size.
         */
        private int count_video;
        private String cue;
        private String custom_0;
        private String custom_1;
        private String custom_2;
        private String custom_3;
        private String custom_4;
        private String deadline_time;
        private String discount;
        private String email;
        private String end_time;
        private String fans_count;
        /**
         * Typed Object, so it can hold any reference type or null. Callers must test with
         * instanceof before casting, because a wrong cast throws ClassCastException.
         */
        private Object first_free_fee;
        private String fit_age;
        private String group_id;
        private String group_lock;
        private String group_name;
        private String grouphits;
        private String hits;
        private String index_sort;
        private String index_tui;
        /**
         * A single InitialCoverBean. It has the same fifteen fields as VideolistNewBean but is a
         * separate type, so one cannot be assigned to the other without copying field by field.
         */
        private InitialCoverBean initial_cover;
        private String intro;
        /**
         * Typed Object, like first_free_fee, so it may hold a Boolean, a String, a Number or null.
         * Test it with instanceof before any cast.
         */
        private Object is_first_free;
        private String is_general;
        private String is_group_buy;
        private String is_lottery_group_buy;
        private String is_open_oauth;
        private String is_open_weidian;
        private String issign;
        private String isverify;
        private String isvideo;
        private String isvideofree;
        private String last_ip;
        private String last_time;
        private String leveloff;
        private String login_count;
        private String market_leader;
        private String marketer_id;
        private String marketing_director;
        private String max_group_num;
        private String menus;
        private String merchant_cat_fid;
        private String merchant_cat_id;
        private String merchant_name;
        private String merchant_phone;
        private String merchant_theme_image;
        private String merchantviewcount;
        private String mer_id;
        private String name;
        private String need_num;
        private String now_group_num;
        private String old_price;
        private String once_max;
        private String once_min;
        private String open_card;
        private String packageid;
        private String percent;
        private String person_image;
        private String person_info;
        private String person_name;
        private String phone;
        private String pic;
        private String pic_info;
        private String picapp;
        private String picthumb;
        private String prefix_title;
        private String presell_is;
        private String presell_price;
        private String presell_text;
        /**
         * Kept as text with no parsing. If it holds "12.50", Integer.parseInt throws
         * NumberFormatException while Double.parseDouble gives 12.5. Integer.parseInt(null) also
         * throws NumberFormatException, so callers must guard both cases.
         */
        private String price;
        private String pwd;
        private String qrcode_id;
        private String redemption;
        private String reg_from;
        private String reg_ip;
        private String reg_time;
        private String related_id;
        private String remark;
        private String remarks;
        private String reply_count;
        private String s_name;
        private String sale_count;
        private String score;
        private String score_all;
        private String score_mean;
        /**
         * A primitive int, unlike price and old_price, which are String. Mixing them needs price
         * parsed first, and this field reads 0 when never set.
         */
        private int secondprice;
        private String share_open;
        private String sort;
        /**
         * A String, while the outer PlayAllDataBean.status is an int. Compare it with equals: ==
         * checks object identity, so it can report false for equal text built at run time.
         */
        private String status;
        private String storage_indexsort;
        /**
         * Typed Object here, while StoreListBean.store_id is a String. getStore_id() and
         * getStore_list().getStore_id() read two separate fields, and nothing keeps them equal.
         */
        private Object store_id;
        /**
         * Holds one StoreListBean object, not a collection; it is null until set.
         */
        private StoreListBean store_list;
        private String success_num;
        private String tagname;
        private String tags;
        private String tuan_type;
        private String txt_info;
        private String type;
        private String url;
        /**
         * A list of UserBuyListBean, each holding only an avatar. It is null until set, and a
         * for-each loop over null throws NullPointerException, while an empty list simply yields
         * no iterations.
         */
        private List<UserBuyListBean> user_buy_list;
        /**
         * A list of VideolistNewBean. Its order is whatever order the setter was given; nothing
         * here sorts it by the entries' sort field.
         */
        private List<VideolistNewBean> videolist_new;
        private String viewcount;
        private String virtual_num;
        private String virtualviewcount;
        private String weidian_url;
        private String weixin_image;
        /**
         * A primitive int that reads 0 when never set.
         */
        private int wx_cheap;
        private String youcha;
        /**
         * A list of CategoryGroupbuyListBean whose price is int, while MsgBean's own price is
         * String, so the two cannot be compared without parsing.
         */
        private List<CategoryGroupbuyListBean> category_groupbuy_list;
        /**
         * A list of AllThumbBean, kept apart from all_pic. Setting one list leaves the other
         * untouched.
         */
        private List<AllThumbBean> all_thumb;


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

        public String getIs_group_buy() {
            return is_group_buy;
        }

        public void setIs_group_buy(String is_group_buy) {
            this.is_group_buy = is_group_buy;
        }

        public String getRelated_id() {
            return related_id;
        }

        public void setRelated_id(String related_id) {
            this.related_id = related_id;
        }

        public String getConcur_money() {
            return concur_money;
        }

        public void setConcur_money(String concur_money) {
            this.concur_money = concur_money;
        }

        /**
         * Stored as text. Comparing it with another count as text gives the wrong order when the
         * lengths differ: "9".compareTo("10") is positive, so parse both values before comparing.
         */
        public String getNeed_num() {
            return need_num;
        }

        public void setNeed_num(String need_num) {
            this.need_num = need_num;
        }

        public String getMer_id() {
            return mer_id;
        }

        public void setMer_id(String mer_id) {
            this.mer_id = mer_id;
        }

        /**
         * Returns Object, so the caller chooses the cast. If the stored value is a String, casting
         * to Integer throws ClassCastException.
         */
        public Object getStore_id() {
            return store_id;
        }

        /**
         * Accepts any object or null with no type check, so the stored value's type depends
         * entirely on the caller.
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

        /**
         * A separate field from cat_id: setCat_id does not update cat_id_copy, and setCat_id_copy
         * does not update cat_id.
         */
        public String getCat_id_copy() {
            return cat_id_copy;
        }

        public void setCat_id_copy(String cat_id_copy) {
            this.cat_id_copy = cat_id_copy;
        }

        /**
         * Independent of cat_fid in the same way cat_id_copy is independent of cat_id; neither
         * setter writes the other field.
         */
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
         * Text, like price. Any difference or ratio between old_price and price needs both values
         * parsed by the caller, and either one may be null.
         */
        public String getOld_price() {
            return old_price;
        }

        public void setOld_price(String old_price) {
            this.old_price = old_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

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

        /**
         * Returned exactly as stored. Nothing here parses it or checks it against end_time, so a
         * begin value later than the end value is accepted without complaint.
         */
        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        /**
         * Independent of begin_time and deadline_time; no setter here checks any of the three
         * against the others.
         */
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

        /**
         * Text, so a caller summing it with virtual_num must parse both. For example, "3" and "7"
         * concatenate to "37" with + but add to 10 after Integer.parseInt.
         */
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

        public String getSale_count() {
            return sale_count;
        }

        public void setSale_count(String sale_count) {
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
         * Returns this bean's String status, not the outer int status. The two share a name but
         * differ in type and storage.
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

        /**
         * Text holding no enforced limit. Nothing checks now_group_num against it, so a stored now
         * value larger than the max value is accepted.
         */
        public String getMax_group_num() {
            return max_group_num;
        }

        public void setMax_group_num(String max_group_num) {
            this.max_group_num = max_group_num;
        }

        /**
         * Text; to compare it with max_group_num, parse both first, since text order puts "10"
         * before "9".
         */
        public String getNow_group_num() {
            return now_group_num;
        }

        public void setNow_group_num(String now_group_num) {
            this.now_group_num = now_group_num;
        }

        /**
         * Returns Object. A caller that wants a truth value must test the runtime type first,
         * since Boolean.TRUE.equals only matches a Boolean.
         */
        public Object getIs_first_free() {
            return is_first_free;
        }

        public void setIs_first_free(Object is_first_free) {
            this.is_first_free = is_first_free;
        }

        /**
         * Returns Object. Use instanceof Number, or instanceof String followed by parsing, before
         * doing arithmetic with it.
         */
        public Object getFirst_free_fee() {
            return first_free_fee;
        }

        public void setFirst_free_fee(Object first_free_fee) {
            this.first_free_fee = first_free_fee;
        }

        /**
         * Reads remarks, a separate field from remark (getRemark). The names differ by one letter,
         * and setting one leaves the other unchanged.
         */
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

        public int getSecondprice() {
            return secondprice;
        }

        public void setSecondprice(int secondprice) {
            this.secondprice = secondprice;
        }

        /**
         * A flag-like value stored as text. Boolean.parseBoolean returns true only for "true",
         * ignoring case, so any other text, including null, reads as false.
         */
        public String getIsvideo() {
            return isvideo;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        /**
         * Text, independent of isvideo; nothing here ties the two values together.
         */
        public String getIsvideofree() {
            return isvideofree;
        }

        public void setIsvideofree(String isvideofree) {
            this.isvideofree = isvideofree;
        }

        /**
         * Kept apart from virtualviewcount; nothing adds the two, so any total shown to a user has
         * to be computed by the caller after parsing both.
         */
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

        /**
         * Reads remark, not remarks; see getRemarks for the separate field.
         */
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

        /**
         * Stored apart from buy_url and weidian_url; each setter writes only its own field.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBuy_url() {
            return buy_url;
        }

        public void setBuy_url(String buy_url) {
            this.buy_url = buy_url;
        }

        /**
         * Returns the single store object or null, so check for null before calling getArea or
         * getCircle on the result.
         */
        public StoreListBean getStore_list() {
            return store_list;
        }

        public void setStore_list(StoreListBean store_list) {
            this.store_list = store_list;
        }

        public String getMerchantviewcount() {
            return merchantviewcount;
        }

        public void setMerchantviewcount(String merchantviewcount) {
            this.merchantviewcount = merchantviewcount;
        }

        /**
         * Never null; reads 0 before setBuy_num is called.
         */
        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        /**
         * Returns the stored int, which may differ from getVideolist_new().size(), since nothing
         * links the two.
         */
        public int getCount_video() {
            return count_video;
        }

        public void setCount_video(int count_video) {
            this.count_video = count_video;
        }

        /**
         * Returns the cover object itself or null; changes made through it show up in this bean.
         */
        public InitialCoverBean getInitial_cover() {
            return initial_cover;
        }

        public void setInitial_cover(InitialCoverBean initial_cover) {
            this.initial_cover = initial_cover;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean's data. The result is null if nothing was set.
         */
        public List<AllPicBean> getAll_pic() {
            return all_pic;
        }

        /**
         * Stores the given reference with no copy, so later changes to the caller's list appear
         * here as well; passing null is allowed.
         */
        public void setAll_pic(List<AllPicBean> all_pic) {
            this.all_pic = all_pic;
        }


        public List<AllThumbBean> getAll_thumb() {
            return all_thumb;
        }

        /**
         * Keeps the list reference as given, like setAll_pic. all_pic and all_thumb stay
         * independent unless the same list object is passed to both setters.
         */
        public void setAll_thumb(List<AllThumbBean> all_thumb) {
            this.all_thumb = all_thumb;
        }

        public List<CategoryGroupbuyListBean> getCategory_groupbuy_list() {
            return category_groupbuy_list;
        }

        /**
         * Stores the reference as given; an empty list and null are kept as two distinct states.
         */
        public void setCategory_groupbuy_list(List<CategoryGroupbuyListBean> category_groupbuy_list) {
            this.category_groupbuy_list = category_groupbuy_list;
        }

        public List<UserBuyListBean> getUser_buy_list() {
            return user_buy_list;
        }

        public void setUser_buy_list(List<UserBuyListBean> user_buy_list) {
            this.user_buy_list = user_buy_list;
        }

        /**
         * Returns the live list; sorting it in place reorders the data this bean holds.
         */
        public List<VideolistNewBean> getVideolist_new() {
            return videolist_new;
        }

        /**
         * Replaces the list reference without touching initial_cover or count_video.
         */
        public void setVideolist_new(List<VideolistNewBean> videolist_new) {
            this.videolist_new = videolist_new;
        }

        /**
         * Three image strings per entry. Nothing requires any of them to be non-null, so a caller
         * picking one image should fall back between them.
         */
        public static class AllThumbBean {

            private String s_image;
            private String m_image;
            private String image;

            public String getS_image() {
                return s_image;
            }

            public void setS_image(String s_image) {
                this.s_image = s_image;
            }

            public String getM_image() {
                return m_image;
            }

            public void setM_image(String m_image) {
                this.m_image = m_image;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * Same three fields as AllThumbBean but a distinct type, so the two are not
         * interchangeable in lists or assignments.
         */
        public static class AllPicBean {

            private String s_image;
            private String m_image;
            private String image;

            public String getS_image() {
                return s_image;
            }

            public void setS_image(String s_image) {
                this.s_image = s_image;
            }

            public String getM_image() {
                return m_image;
            }

            public void setM_image(String m_image) {
                this.m_image = m_image;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * One entry of videolist_new, holding fifteen text fields. Every value, including id, sort
         * and the counts, is a String, so ordering entries by sort needs parsing: as text, "10"
         * sorts before "2".
         */
        public static class VideolistNewBean {

            private String addtime;
            private String audiourl;
            private String cover;
            private String desc;
            private String group_id;
            private String id;
            /**
             * Text, not boolean; the same Boolean.parseBoolean caution as for isvideo applies
             * here.
             */
            private String isfree;
            private String merchant_id;
            private String shichang;
            private String sort;
            private String status;
            private String title;
            private String videourl;
            private String viewcount;
            private String virtualcount;

            /**
             * A String id; compare ids with equals, since == tests object identity.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {

                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            /**
             * May be null alongside audiourl; nothing here ensures that at least one of the two is
             * set.
             */
            public String getVideourl() {
                return videourl;
            }

            public void setVideourl(String videourl) {
                this.videourl = videourl;
            }

            public String getAudiourl() {
                return audiourl;
            }

            public void setAudiourl(String audiourl) {
                this.audiourl = audiourl;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getViewcount() {
                return viewcount;
            }

            public void setViewcount(String viewcount) {
                this.viewcount = viewcount;
            }

            public String getVirtualcount() {
                return virtualcount;
            }

            public void setVirtualcount(String virtualcount) {
                this.virtualcount = virtualcount;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }

            /**
             * Kept as text and not parsed here.
             */
            public String getShichang() {
                return shichang;
            }

            public void setShichang(String shichang) {
                this.shichang = shichang;
            }
        }

        /**
         * Holds one field only. Entries in user_buy_list may still carry a null avatar.
         */
        public static class UserBuyListBean {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * One entry of category_groupbuy_list. It mixes types: price is an int, update_time is an
         * Object, and everything else is a String.
         */
        public static class CategoryGroupbuyListBean {

            private String sun_id;
            private String group_id;
            private String user_id;
            private String need_num;
            /**
             * Text, as is need_num. Any remaining count, such as need_num minus react_num,
             * requires parsing both; with "5" and "3" that gives 2.
             */
            private String react_num;
            private String status;
            private String create_time;
            /**
             * Typed Object, while create_time is a String. Check the runtime type before treating
             * it as text.
             */
            private Object update_time;
            /**
             * A primitive int that reads 0 when never set, unlike MsgBean.price, which is a
             * nullable String.
             */
            private int price;
            private String pic;
            private String group_name;
            private String s_name;
            private String related_id;
            private String list_pic;
            private String avatar;
            private String nickname;

            public String getSun_id() {
                return sun_id;
            }

            public void setSun_id(String sun_id) {
                this.sun_id = sun_id;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNeed_num() {
                return need_num;
            }

            public void setNeed_num(String need_num) {
                this.need_num = need_num;
            }

            public String getReact_num() {
                return react_num;
            }

            public void setReact_num(String react_num) {
                this.react_num = react_num;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public Object getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(Object update_time) {
                this.update_time = update_time;
            }

            /**
             * Never null; a price that was never set and a real price of zero both return 0.
             */
            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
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

            public String getRelated_id() {
                return related_id;
            }

            public void setRelated_id(String related_id) {
                this.related_id = related_id;
            }

            public String getList_pic() {
                return list_pic;
            }

            public void setList_pic(String list_pic) {
                this.list_pic = list_pic;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        /**
         * Same fifteen fields as VideolistNewBean but a separate class, used for the single
         * initial_cover object.
         */
        public static class InitialCoverBean {

            private String addtime;
            private String audiourl;
            private String cover;
            private String desc;
            private String group_id;
            private String id;
            private String isfree;
            private String merchant_id;
            private String shichang;
            private String sort;
            private String status;
            private String title;
            private String videourl;
            private String viewcount;
            private String virtualcount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getVideourl() {
                return videourl;
            }

            public void setVideourl(String videourl) {
                this.videourl = videourl;
            }

            public String getAudiourl() {
                return audiourl;
            }

            public void setAudiourl(String audiourl) {
                this.audiourl = audiourl;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getViewcount() {
                return viewcount;
            }

            public void setViewcount(String viewcount) {
                this.viewcount = viewcount;
            }

            public String getVirtualcount() {
                return virtualcount;
            }

            public void setVirtualcount(String virtualcount) {
                this.virtualcount = virtualcount;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }

            public String getShichang() {
                return shichang;
            }

            public void setShichang(String shichang) {
                this.shichang = shichang;
            }
        }

        /**
         * The single store object. Its flat area_* fields and its nested area object are separate
         * storage.
         */
        public static class StoreListBean {

            private String add_from;
            private String adress;
            /**
             * The nested area object. Its fields duplicate the flat area_* fields below by name,
             * but setArea_name on the store does not change getArea().getArea_name(), or the
             * reverse.
             */
            private AreaBean area;
            private String area_id;
            private String area_ip_desc;
            private String area_name;
            private String area_pid;
            private String area_sort;
            private String area_type;
            private String area_url;
            /**
             * The circle's id as text, stored apart from the nested circle object; nothing checks
             * it against getCircle().getArea_id().
             */
            private String circle_id;
            private String city_id;
            private String feature;
            private String first_pinyin;
            private String group_id;
            private String have_group;
            private String have_meal;
            private String hits;
            private String is_open;
            private String ismain;
            private String last_time;
            /**
             * Kept as text. Double.parseDouble("30.5") gives 30.5, an empty string throws
             * NumberFormatException, and null throws NullPointerException.
             */
            private String lat;
            /**
             * Text, read through getLongX and setLongX. Parse it the same way as lat, guarding
             * against null and empty values.
             */
            private String longX;
            private String mer_id;
            private String name;
            private String office_time;
            private String permoney;
            private String phone;
            private String pic_info;
            private String province_id;
            private String qq;
            private String qrcode_id;
            private String sort;
            private String status;
            /**
             * A String here, while MsgBean.store_id is an Object, so comparing them needs a type
             * check or a conversion first.
             */
            private String store_id;
            private String trafficroute;
            private String txt_info;
            private String userstore_id;
            private String userstore_name;
            private String weixin;
            private String weixin_image;
            private String yunke_Introduction;
            private String yunke_detailpic;
            private String yunke_pic;
            private String yunke_recharge_type;
            private String yunke_vip_type;
            private String yunke_wxpic;
            /**
             * The nested circle object. It has the same field set as AreaBean but a different
             * type, so an AreaBean cannot be passed to setCircle.
             */
            private CircleBean circle;

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }

            public String getMer_id() {
                return mer_id;
            }

            public void setMer_id(String mer_id) {
                this.mer_id = mer_id;
            }

            public String getUserstore_id() {
                return userstore_id;
            }

            public void setUserstore_id(String userstore_id) {
                this.userstore_id = userstore_id;
            }

            public String getUserstore_name() {
                return userstore_name;
            }

            public void setUserstore_name(String userstore_name) {
                this.userstore_name = userstore_name;
            }

            public String getYunke_Introduction() {
                return yunke_Introduction;
            }

            public void setYunke_Introduction(String yunke_Introduction) {
                this.yunke_Introduction = yunke_Introduction;
            }

            public String getYunke_pic() {
                return yunke_pic;
            }

            public void setYunke_pic(String yunke_pic) {
                this.yunke_pic = yunke_pic;
            }

            public String getYunke_wxpic() {
                return yunke_wxpic;
            }

            public void setYunke_wxpic(String yunke_wxpic) {
                this.yunke_wxpic = yunke_wxpic;
            }

            public String getYunke_detailpic() {
                return yunke_detailpic;
            }

            public void setYunke_detailpic(String yunke_detailpic) {
                this.yunke_detailpic = yunke_detailpic;
            }

            public String getYunke_vip_type() {
                return yunke_vip_type;
            }

            public void setYunke_vip_type(String yunke_vip_type) {
                this.yunke_vip_type = yunke_vip_type;
            }

            public String getYunke_recharge_type() {
                return yunke_recharge_type;
            }

            public void setYunke_recharge_type(String yunke_recharge_type) {
                this.yunke_recharge_type = yunke_recharge_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAdress() {
                return adress;
            }

            public void setAdress(String adress) {
                this.adress = adress;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Returns the raw text with no parsing or range check.
             */
            public String getLongX() {
                return longX;
            }

            public void setLongX(String longX) {
                this.longX = longX;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLast_time() {
                return last_time;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getAdd_from() {
                return add_from;
            }

            public void setAdd_from(String add_from) {
                this.add_from = add_from;
            }

            public String getHave_group() {
                return have_group;
            }

            public void setHave_group(String have_group) {
                this.have_group = have_group;
            }

            public String getHave_meal() {
                return have_meal;
            }

            public void setHave_meal(String have_meal) {
                this.have_meal = have_meal;
            }

            public String getOffice_time() {
                return office_time;
            }

            public void setOffice_time(String office_time) {
                this.office_time = office_time;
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

            public String getTxt_info() {
                return txt_info;
            }

            public void setTxt_info(String txt_info) {
                this.txt_info = txt_info;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getQrcode_id() {
                return qrcode_id;
            }

            public void setQrcode_id(String qrcode_id) {
                this.qrcode_id = qrcode_id;
            }

            public String getIsmain() {
                return ismain;
            }

            public void setIsmain(String ismain) {
                this.ismain = ismain;
            }

            public String getWeixin() {
                return weixin;
            }

            public void setWeixin(String weixin) {
                this.weixin = weixin;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getPermoney() {
                return permoney;
            }

            public void setPermoney(String permoney) {
                this.permoney = permoney;
            }

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public String getTrafficroute() {
                return trafficroute;
            }

            public void setTrafficroute(String trafficroute) {
                this.trafficroute = trafficroute;
            }

            public String getArea_pid() {
                return area_pid;
            }

            public void setArea_pid(String area_pid) {
                this.area_pid = area_pid;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getArea_sort() {
                return area_sort;
            }

            public void setArea_sort(String area_sort) {
                this.area_sort = area_sort;
            }

            public String getFirst_pinyin() {
                return first_pinyin;
            }

            public void setFirst_pinyin(String first_pinyin) {
                this.first_pinyin = first_pinyin;
            }

            public String getIs_open() {
                return is_open;
            }

            public void setIs_open(String is_open) {
                this.is_open = is_open;
            }

            public String getArea_url() {
                return area_url;
            }

            public void setArea_url(String area_url) {
                this.area_url = area_url;
            }

            public String getArea_ip_desc() {
                return area_ip_desc;
            }

            public void setArea_ip_desc(String area_ip_desc) {
                this.area_ip_desc = area_ip_desc;
            }

            public String getArea_type() {
                return area_type;
            }

            public void setArea_type(String area_type) {
                this.area_type = area_type;
            }

            /**
             * Returns the nested area object or null. Its values may differ from the store's flat
             * area_* getters, since the two are stored separately.
             */
            public AreaBean getArea() {
                return area;
            }

            public void setArea(AreaBean area) {
                this.area = area;
            }


            /**
             * Returns the nested circle object or null. Check for null before calling getArea_name
             * or any other getter on it.
             */
            public CircleBean getCircle() {
                return circle;
            }

            public void setCircle(CircleBean circle) {
                this.circle = circle;
            }

            /**
             * Ten text fields describing one area. Nine of them share names with the store's flat
             * fields, and url exists only here.
             */
            public static class AreaBean {

                private String area_id;
                private String area_ip_desc;
                private String area_name;
                private String area_pid;
                private String area_sort;
                private String area_type;
                private String area_url;
                private String first_pinyin;
                private String is_open;
                /**
                 * Exists on AreaBean and CircleBean but not among the store's flat area fields, so
                 * it can only be read through getArea() or getCircle().
                 */
                private String url;

                public String getArea_id() {
                    return area_id;
                }

                public void setArea_id(String area_id) {
                    this.area_id = area_id;
                }

                public String getArea_pid() {
                    return area_pid;
                }

                public void setArea_pid(String area_pid) {
                    this.area_pid = area_pid;
                }

                public String getArea_name() {
                    return area_name;
                }

                public void setArea_name(String area_name) {
                    this.area_name = area_name;
                }

                public String getArea_sort() {
                    return area_sort;
                }

                public void setArea_sort(String area_sort) {
                    this.area_sort = area_sort;
                }

                public String getFirst_pinyin() {
                    return first_pinyin;
                }

                public void setFirst_pinyin(String first_pinyin) {
                    this.first_pinyin = first_pinyin;
                }

                public String getIs_open() {
                    return is_open;
                }

                public void setIs_open(String is_open) {
                    this.is_open = is_open;
                }

                public String getArea_url() {
                    return area_url;
                }

                public void setArea_url(String area_url) {
                    this.area_url = area_url;
                }

                public String getArea_ip_desc() {
                    return area_ip_desc;
                }

                public void setArea_ip_desc(String area_ip_desc) {
                    this.area_ip_desc = area_ip_desc;
                }

                public String getArea_type() {
                    return area_type;
                }

                public void setArea_type(String area_type) {
                    this.area_type = area_type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }


            /**
             * Same ten fields as AreaBean, kept as its own type; moving values between the two
             * means copying each field by hand.
             */
            public static class CircleBean {

                private String area_id;
                private String area_ip_desc;
                private String area_name;
                private String area_pid;
                private String area_sort;
                private String area_type;
                private String area_url;
                private String first_pinyin;
                private String is_open;
                private String url;

                public String getArea_id() {
                    return area_id;
                }

                public void setArea_id(String area_id) {
                    this.area_id = area_id;
                }

                public String getArea_pid() {
                    return area_pid;
                }

                public void setArea_pid(String area_pid) {
                    this.area_pid = area_pid;
                }

                public String getArea_name() {
                    return area_name;
                }

                public void setArea_name(String area_name) {
                    this.area_name = area_name;
                }

                public String getArea_sort() {
                    return area_sort;
                }

                public void setArea_sort(String area_sort) {
                    this.area_sort = area_sort;
                }

                public String getFirst_pinyin() {
                    return first_pinyin;
                }

                public void setFirst_pinyin(String first_pinyin) {
                    this.first_pinyin = first_pinyin;
                }

                public String getIs_open() {
                    return is_open;
                }

                public void setIs_open(String is_open) {
                    this.is_open = is_open;
                }

                public String getArea_url() {
                    return area_url;
                }

                public void setArea_url(String area_url) {
                    this.area_url = area_url;
                }

                public String getArea_ip_desc() {
                    return area_ip_desc;
                }

                public void setArea_ip_desc(String area_ip_desc) {
                    this.area_ip_desc = area_ip_desc;
                }

                public String getArea_type() {
                    return area_type;
                }

                public void setArea_type(String area_type) {
                    this.area_type = area_type;
                }

                /**
                 * Returns the circle's url text or null; it is independent of the area's url.
                 */
                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

    }
}
