/*
 * Shows the "mine" page as a one-column RecyclerView driven by MineAllRecyclerView and gates it on
 * login. Each resume refreshes the list and reads the stored new_key. If the key is empty, it
 * either opens LoginActivity or, when loginDismissed is set, asks HomeActivity to switch to tab 1.
 * Showing the fragment again after it was hidden only refreshes the list.
 */
package com.example.bunnycloudclass.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.fragment.MyProgressBaseFragment;
import com.example.bunnycloudclass.login.LoginActivity;

/**
 * Description:我的界面
 */
public class MineFragment extends MyProgressBaseFragment implements View.OnClickListener {


    @BindView(R.id.rv_mine)
    RecyclerView recyclerView;
    private Unbinder unbinder;


    private MineAllRecyclerView adapter;
    /**
     * Set when the login screen is closed without logging in.
     * When this is true and no new_key is stored, onResume switches the home tab to index 1
     * instead of opening the login screen. It is public static so other screens can set it.
     */
    public static Boolean loginDismissed = false;

    @Override
    public View initView() {
        // The view is inflated before binding, so ButterKnife can find rv_mine inside it.
        View view = View.inflate(context, R.layout.fragment_mine, null);
        //绑定当前视图
        unbinder = ButterKnife.bind(this, view);

        setStatusBarColor("colorFF");


        // The adapter receives the RecyclerView itself as well as the context.
        adapter = new MineAllRecyclerView(getContext(), recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 600 off-screen item views attached before any are passed to the recycled
        // pool.
        recyclerView.setItemViewCacheSize(600);

        //设置缓存池
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);

        // A span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refreshed on every resume, whether or not a key is stored.
        adapter.notifyDataSetChanged();
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        if (TextUtils.isEmpty(newKey)) {
            if (loginDismissed) {
                // With no key and login already dismissed, switching to tab 1 keeps the user off
                // this page instead of reopening the login screen.
                HomeActivity.GlobalParms.sChangeFragment.changge(1);
            } else {
                openLogin();
            }
        }
    }



    private void openLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //hidden用来检测,此时fragment是否在栈顶,false表示在栈顶
        if (!hidden) {
            // Both branches do the same thing, so the list is refreshed every time the fragment is
            // shown.
            String newKey = (String) SPUtil.getData(context, "new_key", "");
            if (TextUtils.isEmpty(newKey)) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


}
