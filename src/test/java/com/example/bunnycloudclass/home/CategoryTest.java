/*
 * Checks the category pages in two hosts: the categories tab inside HomeActivity and
 * SpecialAllActivity started from the course tab's empty panel. Both hosts have a tab strip and a
 * ViewPager of category pages, reached through the screen field. tabTitles waits for five tabs,
 * page selects a tab and waits until the pager's current page shows a given card, and
 * tapPageBanner waits for the banner's adapter before tapping a titled page. Taps are checked by
 * the course group id or the screen class they start.
 */
package com.example.bunnycloudclass.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.home.special.specialall.SpecialAllActivity;
import com.example.bunnycloudclass.login.LoginActivity;
import com.example.bunnycloudclass.mine.giftbag.MinePartnerActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Categories: the categories tab (SpecialAllFragment) and SpecialAllActivity from the course tab. */
public class CategoryTest extends AppTestBase {

    /**
     * Set by each test before the helpers run; every helper searches this activity for the tab
     * strip and the pager.
     */
    private Activity screen;

    private List<String> tabTitles() {
        // Waiting for five tabs keeps the titles from being read before the category reply is
        // bound.
        waitFor(() -> screen.findViewById(R.id.tab_special_all) != null
                && ((TabLayout) screen.findViewById(R.id.tab_special_all)).getTabCount() == 5);
        TabLayout tabs = screen.findViewById(R.id.tab_special_all);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(tabs.getTabAt(i).getText().toString());
        }
        return out;
    }

    /** Selects tab i and returns its page once the course card shown appears on it. */
    private View page(int i, String shown) {
        ((TabLayout) screen.findViewById(R.id.tab_special_all)).getTabAt(i).select();
        ViewPager pager = screen.findViewById(R.id.vp_special);
        // Layout runs on each poll because pages get their positions only from a layout pass, and
        // currentPage relies on their left edges.
        waitFor(() -> {
            layout(screen);
            return pager.getCurrentItem() == i && find(currentPage(pager), shown) != null;
        });
        return currentPage(pager);
    }

    /** The page of pager at its current item (pages are laid side by side, one width apart). */
    private static View currentPage(ViewPager pager) {
        for (int c = 0; c < pager.getChildCount(); c++) {
            View page = pager.getChildAt(c);
            // A ViewPager keeps neighbouring pages attached, each offset by one pager width; with
            // current item 2 and width 720 the page sought has left 1440.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page;
            }
        }
        // Reached when the pager has no page at the current item's offset, for example before any
        // layout.
        throw new AssertionError("no current page");
    }

    private void tapPageBanner(View page, String title) {
        ViewGroup banner = page.findViewById(R.id.banner_special);
        // The banner's inner ViewPager has no adapter until banner data arrives, and tapping
        // earlier would find no pages.
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        tapBanner(screen, banner, title);
    }

    @Test
    public void categoriesTabShowsAllCoursesAndOnePagePerCategoryWithBannerAndCards() {
        screen = Robolectric.buildActivity(HomeActivity.class).setup().get();
        screen.findViewById(R.id.rb_classify).performClick();
        // In the home tab the first tab is all courses, followed by the four categories.
        assertEquals(Arrays.asList("全部课程", "绘本阅读", "英语启蒙", "家长学校", "思维训练"), tabTitles());

        View all = page(0, "小兔子的一天");
        assertNotNull(find(all, "英语儿歌启蒙"));
        tap(all, "数字游戏");
        assertEquals("1004", openedCourse(screen));
        tapPageBanner(all, "绘本精读 限时特惠");
        assertEquals("1001", openedCourse(screen));
        // For a logged-out user the partner banner opens login; the second test shows a logged-in
        // user reaching the partner page instead.
        tapPageBanner(all, "加入我们成为合伙人");
        next(screen, LoginActivity.class);

        View parents = page(3, "如何陪伴孩子阅读");
        tap(parents, "好习惯养成21天");
        assertEquals("1006", openedCourse(screen));
    }

    @Test
    public void categoryScreenFromCourseTabShowsFeaturedAndCategoryPages() {
        // A session for the account without courses makes the course tab show the empty panel with
        // its course-selection link.
        loginAs("key30003", "30003", "", "N", "");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_course).performClick();
        waitFor(() -> {
            layout(home);
            View select = home.findViewById(R.id.tv_course_select);
            return select != null && select.isShown();
        });
        home.findViewById(R.id.tv_course_select).performClick();
        ActivityController<SpecialAllActivity> categories = Robolectric.buildActivity(SpecialAllActivity.class,
                next(home, SpecialAllActivity.class)).setup();
        screen = categories.get();

        assertEquals(Arrays.asList("精选", "绘本阅读", "英语启蒙", "家长学校", "思维训练"), tabTitles());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_play_exit).getVisibility());

        View english = page(2, "英语儿歌启蒙");
        tap(english, "英语儿歌启蒙");
        assertEquals("1002", openedCourse(screen));
        tapPageBanner(english, "家长学校开课啦");
        assertEquals("1003", openedCourse(screen));
        tapPageBanner(english, "加入我们成为合伙人");
        next(screen, MinePartnerActivity.class);

        // the system recreates the screen (e.g. on rotation): the pages come back with their own categories
        List<String> englishTexts = texts(english);
        categories.recreate();
        ViewPager pager = categories.get().findViewById(R.id.vp_special);
        // Passes once any page of the new pager shows exactly the texts the English page showed,
        // so pages rebuilt with another category's data keep failing until the timeout.
        waitFor(() -> {
            layout(categories.get());
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (texts(pager.getChildAt(c)).equals(englishTexts)) {
                    return true;
                }
            }
            return false;
        });
    }
}
