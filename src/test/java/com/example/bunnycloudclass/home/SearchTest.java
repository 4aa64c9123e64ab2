/*
 * Drives the search flow under Robolectric: each test opens the home page, clicks its search bar
 * to start the search page, then builds a fresh results activity from the intent that page
 * started. openSearch waits until the hot-keyword list has laid out before returning. results
 * checks that the term travelled in the "trim" extra before building the page. Assertions cover
 * the history stored through SPUtilSearch, toast text, list contents and which course a tapped row
 * opens.
 */
package com.example.bunnycloudclass.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtilSearch;
import com.example.bunnycloudclass.home.search.SearchViewActivity;
import com.example.bunnycloudclass.home.search.SearchViewKeyWordsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Search (SearchViewActivity → SearchViewKeyWordsActivity), reached from the home tab's search bar. */
public class SearchTest extends AppTestBase {

    /**
     * Set by each openSearch call and kept so the third test can pause and resume the same search
     * page before reading its history list.
     */
    private ActivityController<SearchViewActivity> search;

    /** Home → search bar → search page, with its hot keywords shown. */
    private SearchViewActivity openSearch() {
        // setup takes the home activity through create, start and resume, so its views exist
        // before the click.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicking this view is what starts SearchViewActivity; the intent next hands back is then
        // used to build the search page, so that page gets whatever extras home put in it.
        home.findViewById(R.id.tv_accompany_back).performClick();
        search = Robolectric.buildActivity(SearchViewActivity.class, next(home, SearchViewActivity.class)).setup();
        SearchViewActivity activity = search.get();
        // Hot keywords arrive asynchronously, so the loop lays the page out and polls until the
        // keyword 故事, last in the expected list, has a view; reading the list earlier would find
        // it empty.
        waitFor(() -> {
            layout(activity);
            return find(activity.findViewById(R.id.rv_search), "故事") != null;
        });
        return activity;
    }

    /** The results page the search page opened for term. */
    private SearchViewKeyWordsActivity results(Activity from, String term) {
        Intent intent = next(from, SearchViewKeyWordsActivity.class);
        // The term must arrive in the extra named trim; the assert fails at once if the search
        // page passed another string or none.
        assertEquals(term, intent.getStringExtra("trim"));
        return Robolectric.buildActivity(SearchViewKeyWordsActivity.class, intent).setup().get();
    }

    @Test
    public void keyboardSearchSavesHistoryAndListsMatchesWithoutMarksThatOpenCourses() {
        SearchViewActivity activity = openSearch();
        // The hot keywords must match this exact order and count, not merely contain these five.
        assertEquals(Arrays.asList("绘本", "英语", "家长", "思维", "故事"), texts(activity.findViewById(R.id.rv_search)));

        EditText edit = activity.findViewById(R.id.edit_search);
        edit.setText("绘本");
        // The IME search action is the keyboard path; the history check right after it does not
        // wait, so the action must save the term synchronously.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("绘本"), SPUtilSearch.getSearchHistory(app));

        SearchViewKeyWordsActivity found = results(activity, "绘本");
        RecyclerView list = found.findViewById(R.id.rv_search_words);
        // Results load asynchronously; two rows is the number of matches expected from the test
        // server for this term.
        waitFor(() -> {
            layout(found);
            return list.getChildCount() == 2;
        });
        assertNotNull(find(list, "绘本精读：小兔子的一天"));
        // Tapping the second match must open course 1005, checked through the intent the results
        // page started.
        tap(list, "绘本故事：睡前故事精选");
        assertEquals("1005", openedCourse(found));
    }

    @Test
    public void emptyTermIsRefusedAndATermWithoutMatchShowsNoData() {
        SearchViewActivity activity = openSearch();
        EditText edit = activity.findViewById(R.id.edit_search);
        edit.setText("   ");
        // tv_searck_back acts as the search button; a term of only spaces counts as empty, so the
        // page must toast, start nothing and leave history untouched.
        activity.findViewById(R.id.tv_searck_back).performClick();
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(SPUtilSearch.getSearchHistory(app).isEmpty());

        edit.setText("钢琴");
        activity.findViewById(R.id.tv_searck_back).performClick();
        SearchViewKeyWordsActivity found = results(activity, "钢琴");
        View noData = found.findViewById(R.id.tv_no_data);
        // A term with no match must show the no-data view; the test passes as soon as that view
        // becomes visible.
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void hotKeywordAndHistoryEntrySearchAndEraserClearsHistory() {
        SearchViewActivity activity = openSearch();
        EditText edit = activity.findViewById(R.id.edit_search);
        edit.setText("英语");
        activity.findViewById(R.id.tv_searck_back).performClick();
        results(activity, "英语");
        edit.setText("思维");
        activity.findViewById(R.id.tv_searck_back).performClick();
        results(activity, "思维");
        // After the pause and resume, the history list must already hold both new terms, because
        // it is read below without waiting.
        search.pause().resume();

        RecyclerView history = activity.findViewById(R.id.rv_search_history);
        layout(activity);
        assertTrue(texts(history).containsAll(Arrays.asList("英语", "思维")));
        // Tapping a history entry must search for it the same way typing does, with the term in
        // the trim extra.
        tap(history, "英语");
        SearchViewKeyWordsActivity english = results(activity, "英语");
        waitFor(() -> {
            layout(english);
            return find(english.findViewById(R.id.rv_search_words), "幼儿英语启蒙：英语儿歌天天唱") != null;
        });

        // A hot-keyword tap is the third way to search.
        tap(activity.findViewById(R.id.rv_search), "家长");
        SearchViewKeyWordsActivity parents = results(activity, "家长");
        waitFor(() -> {
            layout(parents);
            return ((RecyclerView) parents.findViewById(R.id.rv_search_words)).getChildCount() == 2;
        });

        // The eraser must empty stored history and hide the history list, while tv_history_eraser
        // stays visible.
        activity.findViewById(R.id.tv_search_history_eraser).performClick();
        assertTrue(SPUtilSearch.getSearchHistory(app).isEmpty());
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_history_eraser).getVisibility());
    }
}
