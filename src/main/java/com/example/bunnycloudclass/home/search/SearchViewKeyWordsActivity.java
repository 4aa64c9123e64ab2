/*
 * Search results screen. It reads the keyword from the "trim" extra, URL-encodes it into the
 * apiSearchKeywords query string, and posts the request. Matching courses are shown in a
 * two-column grid through SearchViewKeyWordsAdapter. A non-200 status shows tv_no_data instead,
 * and an empty keyword sends no request at all.
 */
package com.example.bunnycloudclass.home.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class SearchViewKeyWordsActivity extends MyBaseRecedeActivity {

    @BindView(R.id.rv_search_words)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private String keyword;

    @Override
    protected int getLayoutResId() {
        return R.layout.search_words_activity;
    }

    @Override
    protected String getAppBarTitle() {
        return "搜索详情";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }


    @Override
    protected void initView() {
        // Every launcher shown puts the "trim" extra, so getExtras() has a bundle here; a missing
        // or empty value skips the request.
        keyword = getIntent().getExtras().getString("trim");
        if (!TextUtils.isEmpty(keyword)) {
            onSearchKeywords(keyword);
        }
    }

    private void onSearchKeywords(String keyword) {
        // 关键词作为查询参数需编码
        String keywords;
        try {
            // Encoding keeps spaces, '&' or non-ASCII text from breaking the query string; for
            // example, "java web" becomes "java+web".
            keywords = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so in practice this fallback that sends the raw
            // keyword does not run.
            keywords = keyword;
        }
        requestPost("api.php?g=api&c=Search&a=apiSearchKeywords&keywords=" + keywords, mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                SearchViewKeyWordsDataBean bean = JSON.parseObject(result, SearchViewKeyWordsDataBean.class);
                // Status 200 builds a fresh grid adapter. Any other status reveals the no-data
                // view. The empty onError means a network failure shows neither.
                if (bean.getStatus() == 200) {
                    List<SearchViewKeyWordsDataBean.MsgBean> msg = bean.getMsg();
                    SearchViewKeyWordsAdapter keyWordsAdapter = new SearchViewKeyWordsAdapter(msg, mContext);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                    recyclerView.setAdapter(keyWordsAdapter);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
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
        ButterKnife.bind(this);
    }

}
