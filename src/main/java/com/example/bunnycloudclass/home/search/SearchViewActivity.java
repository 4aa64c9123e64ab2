/*
 * Course search screen. It loads hot keywords from the server into a three-column grid, shows
 * search history stored by SPUtilSearch, and starts SearchViewKeyWordsActivity for a typed, hot or
 * history keyword. Typed searches come from the IME search action or a click on tv_searck_back.
 * They are trimmed, rejected with a toast if empty, saved to history, and then passed on as the
 * "trim" extra. History is read in initView and again in onResume, so keywords saved before
 * opening the results show up when the user returns.
 */
package com.example.bunnycloudclass.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.SPUtilSearch;
import com.example.bunnycloudclass.base.ToastUtil;

import java.util.List;

public class SearchViewActivity extends MyBaseRecedeActivity implements View.OnClickListener {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_searck_back)
    TextView tvSearckBack;
    @BindView(R.id.rv_search)
    RecyclerView recyclerView;
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;
    @BindView(R.id.tv_search_history_eraser)
    TextView tvSearchHistoryEraser;
    @BindView(R.id.tv_history_eraser)
    TextView tvHistoryEraser;

    private SearchViewAdapter searchViewAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Written only by the tv_searck_back click; the IME listener uses its own local variable
     * instead.
     */
    private String keyword;

    @Override
    protected int getLayoutResId() {
        return R.layout.found_search_activity;
    }

    @Override
    protected String getAppBarTitle() {
        return "搜索课程";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }


    @Override
    protected void initView() {
        tvSearckBack.setOnClickListener(this);
        tvSearchHistoryEraser.setOnClickListener(this);

        //获取热门搜索数据
        onSearchKeywords();

        //获取历史顺序记录
        List<String> searchHistoryList = SPUtilSearch.getSearchHistory(mContext);
        //是否显示搜索历史记录
        if (searchHistoryList.size() != 0) {
            tvHistoryEraser.setVisibility(View.GONE);
            tvSearchHistoryEraser.setVisibility(View.VISIBLE);
            searchHistoryAdapter = new SearchHistoryAdapter(searchHistoryList, mContext);
            rvSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
            rvSearchHistory.setAdapter(searchHistoryAdapter);
        } else {
            tvHistoryEraser.setVisibility(View.VISIBLE);
            tvSearchHistoryEraser.setVisibility(View.GONE);
        }

        //输入法搜索监听
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = editSearch.getText().toString().trim();
                    // Trimming first means whitespace-only input counts as empty and is rejected.
                    // Returning true still marks the action as handled.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showToast(mContext, "请输入搜索条件");
                        return true;
                    }
                    onWordsActivity(keyword);
                    return true;
                }
                return false;
            }
        });

    }

    //在搜索结果详情中返回，刷新搜索历史
    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads history on every resume and recreates the adapter and layout manager, so a
        // keyword saved by onWordsActivity just before opening the results appears on return.
        List<String> searchHistoryList = SPUtilSearch.getSearchHistory(mContext);
        //是否显示搜索历史记录
        if (searchHistoryList.size() != 0) {
            tvHistoryEraser.setVisibility(View.GONE);
            tvSearchHistoryEraser.setVisibility(View.VISIBLE);
            searchHistoryAdapter = new SearchHistoryAdapter(searchHistoryList, mContext);
            rvSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
            rvSearchHistory.setAdapter(searchHistoryAdapter);
            // The clear action hides the list with GONE, and initView never shows it again.
            // Without this line, history saved after a clear would stay hidden.
            rvSearchHistory.setVisibility(View.VISIBLE);
        } else {
            tvHistoryEraser.setVisibility(View.VISIBLE);
            tvSearchHistoryEraser.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_searck_back:
                // Stored in the field, then handled exactly like the IME search: trimmed, checked
                // for empty, then searched.
                keyword = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.showToast(mContext, "请输入搜索条件");
                    return;
                }
                onWordsActivity(keyword);
                break;
            case R.id.tv_search_history_eraser:
                // Clears stored history, then hides the list directly. The adapter keeps its old
                // data but is not seen until onResume rebuilds it from the now-empty store.
                SPUtilSearch.setSearchHistoryEraser(mContext);
                rvSearchHistory.setVisibility(View.GONE);
                tvHistoryEraser.setVisibility(View.VISIBLE);
                tvSearchHistoryEraser.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shared by both typed-search paths. Saving before starting the activity is what lets onResume
     * show the new keyword on return. Taps in the hot-keyword and history adapters skip this save.
     */
    private void onWordsActivity(String keyword) {
        //保存搜索记录
        SPUtilSearch.saveSearchHistory(mContext, keyword);
        Intent intent = new Intent(mContext, SearchViewKeyWordsActivity.class);
        intent.putExtra("trim", keyword);
        startActivity(intent);
    }


    //冷热搜索接口
    private void onSearchKeywords() {
        // Sends mapParam from the base class to the getKeywords endpoint. The empty onError and
        // onFinish callbacks mean a failure just leaves the grid empty, with no message.
        requestPost("api.php?g=api&c=Search&a=getKeywords", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                SearchViewDataBean bean = JSON.parseObject(result, SearchViewDataBean.class);
                // Only status 200 fills the grid; any other status leaves the hot-keyword area
                // blank.
                if (bean.getStatus() == 200) {
                    List<SearchViewDataBean.MsgBean> msg = bean.getMsg();
                    searchViewAdapter = new SearchViewAdapter(msg, mContext);
                    //3列表
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    recyclerView.setAdapter(searchViewAdapter);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through SearchViewActivity_ViewBinding once the base onCreate
        // has run.
        ButterKnife.bind(this);
    }

}
