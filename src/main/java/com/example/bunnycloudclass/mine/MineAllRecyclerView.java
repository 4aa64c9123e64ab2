/*
 * Drives the mine page as a three-row RecyclerView: row 0 is the profile head, row 1 the menu of
 * entries and row 2 the income section. Every holder decides logged in or not by reading the
 * stored "new_key" value. Every menu click goes through onEnterActivity or the same test, which
 * opens LoginActivity instead of the target while that value is empty. The income row posts to the
 * commission endpoint with the key appended and parses the reply into MineAllRecyclerBean.
 * onShowIncome then switches between the two income lists according to the adapter-wide incomeTab
 * field.
 */
package com.example.bunnycloudclass.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;
import com.example.bunnycloudclass.base.fragment.MyProgressRecyclerView;
import com.example.bunnycloudclass.base.fragment.RecyclerViewHolderBase;
import com.example.bunnycloudclass.login.LoginActivity;
import com.example.bunnycloudclass.mine.account.MineAccountActivity;
import com.example.bunnycloudclass.mine.balance.MineBalanceActivity;
import com.example.bunnycloudclass.mine.balance.MineSinatvActivity;
import com.example.bunnycloudclass.mine.detail.MineBoughtAllAdapter;
import com.example.bunnycloudclass.mine.detail.MineVipRebateAdapter;
import com.example.bunnycloudclass.mine.found.MineFoundRecommendActivity;
import com.example.bunnycloudclass.mine.giftbag.MineGiftBagActivity;
import com.example.bunnycloudclass.mine.giftbag.MinePartnerActivity;
import com.example.bunnycloudclass.mine.invitation.WebInvitationActivity;
import com.example.bunnycloudclass.mine.privilege.MineVipPrivilegeActivity;
import com.example.bunnycloudclass.mine.store.MineStoreActivity;
import com.example.bunnycloudclass.mine.team.MineTeamActivity;
import com.example.bunnycloudclass.okgo.UrlConstant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的界面: head (nickname and avatar stored at login), the entries to the mine screens, and the
 * income lists. Every bind reads the stored login again, so MineFragment refreshes the page with
 * notifyDataSetChanged.
 */
public class MineAllRecyclerView extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The three type constants double as row positions: getItemViewType returns RV_HEAD for
     * position 0, RV_MENU for 1 and RV_INCOME for 2.
     */
    public static final int RV_HEAD = 0;
    public static final int RV_MENU = 1;
    public static final int RV_INCOME = 2;

    /**
     * Only written and returned by getItemViewType; it holds the type of the last position asked
     * about, not that of any one row.
     */
    private int currentType = RV_HEAD;
    /**
     * 收益区当前的页签: 0 购课收益, 1 VIP返利
     */
    private int incomeTab = 0;

    public MineAllRecyclerView(Context context, RecyclerView rvMine) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only yields these three types, so the final return null is not reached
        // for rows of this adapter.
        if (viewType == RV_HEAD) {
            return new HeadHolder(context, inflater.inflate(R.layout.mine_head_view, null));
        } else if (viewType == RV_MENU) {
            return new MenuHolder(context, inflater.inflate(R.layout.mine_menu_view, null));
        } else if (viewType == RV_INCOME) {
            return new IncomeHolder(context, inflater.inflate(R.layout.mine_income_view, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast matches the holder that onCreateViewHolder made for the same type; setData
        // then reads its values afresh from SPUtil on every bind.
        if (getItemViewType(position) == RV_HEAD) {
            HeadHolder headHolder = (HeadHolder) holder;
            headHolder.setData();
        } else if (getItemViewType(position) == RV_MENU) {
            MenuHolder menuHolder = (MenuHolder) holder;
            menuHolder.setData();
        } else if (getItemViewType(position) == RV_INCOME) {
            IncomeHolder incomeHolder = (IncomeHolder) holder;
            incomeHolder.setData();
        }
    }

    /**
     * 未登录时去登录，登录后打开对应界面
     */
    private void onEnterActivity(Class<?> clz) {
        // An empty or missing "new_key" counts as logged out, since TextUtils.isEmpty is true for
        // both null and "". For example, tapping the balance entry while logged out opens
        // LoginActivity, not MineBalanceActivity.
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        if (TextUtils.isEmpty(newKey)) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, clz);
            context.startActivity(intent);
        }
    }

    /**
     * Shows either the logged-out prompt or the stored nickname and avatar, chosen on each bind by
     * the same new_key test as onEnterActivity.
     */
    class HeadHolder extends RecyclerViewHolderBase {
        private LinearLayout llMineHead;
        private CircleImageView ivMineHead;
        private TextView tvMineNickname;
        private TextView tvMineHint;
        private Context context;

        public HeadHolder(Context context, View ItemView) {
            super(ItemView);
            this.context = context;
            llMineHead = itemView.findViewById(R.id.ll_mine_head);
            ivMineHead = itemView.findViewById(R.id.iv_mine_head);
            tvMineNickname = itemView.findViewById(R.id.tv_mine_nickname);
            tvMineHint = itemView.findViewById(R.id.tv_mine_hint);
        }

        public void setData() {
            String newKey = (String) SPUtil.getData(context, "new_key", "");
            if (TextUtils.isEmpty(newKey)) {
                tvMineNickname.setText("点击登录");
                tvMineHint.setText("登录后查看我的收益");
                // lin_txx is the placeholder avatar, used both when logged out and, below, when no
                // headimgurl is stored.
                Glide.with(context).load(R.drawable.lin_txx).into(ivMineHead);
            } else {
                String nickname = (String) SPUtil.getData(context, "nickname", "");
                // Reads "headimgurl" from stored preferences, not from any reply, so the avatar
                // shown follows whatever was last stored under that key.
                String headImgUrl = (String) SPUtil.getData(context, "headimgurl", "");
                tvMineNickname.setText(nickname);
                tvMineHint.setText("我的账户");
                if (TextUtils.isEmpty(headImgUrl)) {
                    Glide.with(context).load(R.drawable.lin_txx).into(ivMineHead);
                } else {
                    Glide.with(context).load(headImgUrl).into(ivMineHead);
                }
            }
            // The listener is set on every bind and replaces the previous one; a tap while logged
            // out lands on LoginActivity through onEnterActivity.
            llMineHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEnterActivity(MineAccountActivity.class);
                }
            });
        }
    }

    /**
     * Wires ten menu entries to one onClick that routes by view id; all but the store entry go
     * straight through onEnterActivity.
     */
    class MenuHolder extends RecyclerViewHolderBase implements View.OnClickListener {
        private TextView tvMineAccount;
        private TextView tvMineYaoYue;
        private TextView tvMineBalance;
        private TextView tvMineSinatv;
        private TextView tvMineOrder;
        private TextView tvMineUser;
        private TextView tvMineTeam;
        private TextView tvMinePoster;
        private TextView tvMineGift;
        private TextView tvMineStore;
        private Context context;

        public MenuHolder(Context context, View ItemView) {
            super(ItemView);
            this.context = context;
            tvMineAccount = itemView.findViewById(R.id.tv_mine_account);
            tvMineYaoYue = itemView.findViewById(R.id.tv_mine_yao_yue);
            tvMineBalance = itemView.findViewById(R.id.tv_mine_balance);
            tvMineSinatv = itemView.findViewById(R.id.tv_mine_sinatv);
            tvMineOrder = itemView.findViewById(R.id.tv_mine_order);
            tvMineUser = itemView.findViewById(R.id.tv_mine_user);
            tvMineTeam = itemView.findViewById(R.id.tv_mine_team);
            tvMinePoster = itemView.findViewById(R.id.tv_mine_poster);
            tvMineGift = itemView.findViewById(R.id.tv_mine_gift);
            tvMineStore = itemView.findViewById(R.id.tv_mine_store);
        }

        public void setData() {
            //open_shop判断是否开通云店
            String shopOpen = (String) SPUtil.getData(context, "open_shop", "");
            // A stored "Y" relabels the store entry "成为合伙人", and any other value keeps "开通云店";
            // onClick repeats this test, so the label and the screen it opens agree.
            if (shopOpen.equals("Y")) {
                tvMineStore.setText("成为合伙人");
            } else {
                tvMineStore.setText("开通云店");
            }
            tvMineAccount.setOnClickListener(this);
            tvMineYaoYue.setOnClickListener(this);
            tvMineBalance.setOnClickListener(this);
            tvMineSinatv.setOnClickListener(this);
            tvMineOrder.setOnClickListener(this);
            tvMineUser.setOnClickListener(this);
            tvMineTeam.setOnClickListener(this);
            tvMinePoster.setOnClickListener(this);
            tvMineGift.setOnClickListener(this);
            tvMineStore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Switching on R.id values needs them to be constants, as they are in an application
            // module.
            switch (v.getId()) {
                case R.id.tv_mine_account:
                    onEnterActivity(MineAccountActivity.class);
                    break;
                case R.id.tv_mine_yao_yue:
                    onEnterActivity(MineYaoYueActivity.class);
                    break;
                case R.id.tv_mine_balance:
                    onEnterActivity(MineBalanceActivity.class);
                    break;
                case R.id.tv_mine_sinatv:
                    onEnterActivity(MineSinatvActivity.class);
                    break;
                case R.id.tv_mine_order:
                    onEnterActivity(MineFoundRecommendActivity.class);
                    break;
                case R.id.tv_mine_user:
                    onEnterActivity(MineVipPrivilegeActivity.class);
                    break;
                case R.id.tv_mine_team:
                    onEnterActivity(MineTeamActivity.class);
                    break;
                case R.id.tv_mine_poster:
                    onEnterActivity(WebInvitationActivity.class);
                    break;
                case R.id.tv_mine_gift:
                    onEnterActivity(MineGiftBagActivity.class);
                    break;
                // The store entry repeats the login check instead of calling onEnterActivity
                // because its target depends on open_shop. Logged out goes to LoginActivity, "Y"
                // shows a toast and opens MinePartnerActivity, and anything else opens
                // MineStoreActivity.
                case R.id.tv_mine_store:
                    String newKey = (String) SPUtil.getData(context, "new_key", "");
                    if (TextUtils.isEmpty(newKey)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        //open_shop判断是否开通云店
                        String shopOpen = (String) SPUtil.getData(context, "open_shop", "");
                        if (shopOpen.equals("Y")) {
                            ToastUtil.showToast(context, "您已经开通云店，加入我们成为合伙人");
                            Intent intent = new Intent(context, MinePartnerActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MineStoreActivity.class);
                            context.startActivity(intent);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shows the income section: two tab labels, a list and an empty-state text. orderAll and
     * yunkeVipOrder start empty and are only ever replaced by non-null lists, so onShowIncome can
     * always read their size.
     */
    class IncomeHolder extends RecyclerViewHolderBase {
        private TextView tvIncomeBought;
        private TextView tvIncomeVip;
        private TextView tvIncomeNot;
        private RecyclerView recyclerView;
        private Context context;
        private List<MineAllRecyclerBean.MsgBean.OrderAllBean> orderAll = new ArrayList<>();
        private List<MineAllRecyclerBean.MsgBean.YunkeVipOrderBean> yunkeVipOrder = new ArrayList<>();

        public IncomeHolder(Context context, View ItemView) {
            super(ItemView);
            this.context = context;
            tvIncomeBought = itemView.findViewById(R.id.tv_income_bought);
            tvIncomeVip = itemView.findViewById(R.id.tv_income_vip);
            tvIncomeNot = itemView.findViewById(R.id.tv_income_not);
            recyclerView = itemView.findViewById(R.id.rv_mine_income);
            // Nested scrolling is turned off for this inner list inside the outer mine
            // RecyclerView; the layout manager is set once per holder, while onShowIncome swaps
            // adapters later.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        public void setData() {
            tvIncomeBought.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // incomeTab belongs to the adapter, not the holder, so the chosen tab survives
                    // a rebind; the click redraws from the lists already held without a new
                    // request.
                    incomeTab = 0;
                    onShowIncome();
                }
            });
            tvIncomeVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    incomeTab = 1;
                    onShowIncome();
                }
            });

            String newKey = (String) SPUtil.getData(context, "new_key", "");
            // Logged out: both lists are reset so no earlier income stays on screen. onShowIncome
            // first sets "暂无收益信息" and makes the view visible, since size is 0; the text is then
            // overwritten with the login hint. Swapping the two lines would leave the no-income
            // text showing.
            if (TextUtils.isEmpty(newKey)) {
                //未登录不显示收益
                orderAll = new ArrayList<>();
                yunkeVipOrder = new ArrayList<>();
                onShowIncome();
                tvIncomeNot.setText("登录后查看我的收益");
                return;
            }
            // The stored key is appended directly to APIMYCOMMISSION; setData runs on every bind
            // of this row, so each adapter refresh sends a new request.
            String httpUrl = UrlConstant.APIMYCOMMISSION + newKey;
            requestPostAll(httpUrl, mapParam, false, new MyProgressRecyclerView.RequestCallbackNoData() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String response) {
                    // An empty response changes nothing, so the previous lists and tab stay shown;
                    // a status other than "200" or a missing msg empties both lists, which
                    // onShowIncome turns into the no-income text.
                    if (!TextUtils.isEmpty(response)) {
                        MineAllRecyclerBean mineAllRecyclerBean = JSON.parseObject(response, MineAllRecyclerBean.class);
                        // Example: status "200" with three order_all items and no yunke_vip_order
                        // gives orderAll size 3 and an empty yunkeVipOrder, so tab 0 shows three
                        // rows and tab 1 shows the no-income text.
                        if ("200".equals(mineAllRecyclerBean.getStatus()) && mineAllRecyclerBean.getMsg() != null) {
                            MineAllRecyclerBean.MsgBean msgBean = mineAllRecyclerBean.getMsg();
                            //两个收益列表都交给适配器读size，null时换成空列表
                            orderAll = msgBean.getOrder_all() != null ? msgBean.getOrder_all() : new ArrayList<MineAllRecyclerBean.MsgBean.OrderAllBean>();
                            yunkeVipOrder = msgBean.getYunke_vip_order() != null ? msgBean.getYunke_vip_order() : new ArrayList<MineAllRecyclerBean.MsgBean.YunkeVipOrderBean>();
                        } else {
                            orderAll = new ArrayList<>();
                            yunkeVipOrder = new ArrayList<>();
                        }
                        onShowIncome();
                    }
                }

                @Override
                public void onError() {

                }

                @Override
                public void onFinish() {

                }
            });
        }

        /**
         * 按当前页签显示购课收益或VIP返利
         */
        private void onShowIncome() {
            // A new adapter is built from the current list on each call, so no notify step is
            // needed; for example, tab 1 with zero yunkeVipOrder items makes tvIncomeNot visible
            // with "暂无收益信息".
            int size;
            if (incomeTab == 0) {
                // The active tab label gets colorFD5169 and the other gets color333; both are set
                // on every call, so an earlier choice never leaves both labels highlighted.
                tvIncomeBought.setTextColor(tvIncomeBought.getResources().getColor(R.color.colorFD5169));
                tvIncomeVip.setTextColor(tvIncomeVip.getResources().getColor(R.color.color333));
                MineBoughtAllAdapter adapter = new MineBoughtAllAdapter(orderAll, context);
                recyclerView.setAdapter(adapter);
                size = orderAll.size();
            } else {
                tvIncomeBought.setTextColor(tvIncomeBought.getResources().getColor(R.color.color333));
                tvIncomeVip.setTextColor(tvIncomeVip.getResources().getColor(R.color.colorFD5169));
                MineVipRebateAdapter adapter = new MineVipRebateAdapter(yunkeVipOrder, context);
                recyclerView.setAdapter(adapter);
                size = yunkeVipOrder.size();
            }
            if (size == 0) {
                tvIncomeNot.setVisibility(View.VISIBLE);
                tvIncomeNot.setText("暂无收益信息");
            } else {
                tvIncomeNot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fixed at three rows, one per type; adding a row means changing this count, getItemViewType
     * and onCreateViewHolder together.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past 2 cannot occur with a count of 3, but the default still maps them to
        // RV_INCOME.
        switch (position) {
            case 0:
                currentType = RV_HEAD;
                break;
            case 1:
                currentType = RV_MENU;
                break;
            case 2:
                currentType = RV_INCOME;
                break;
            default:
                currentType = RV_INCOME;
                break;
        }
        return currentType;
    }
}
