package com.example.bunnycloudclass.play;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.service.MyService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens a course page the way a user does: a course card on HomeActivity's home page. */
public abstract class PlayTestBase extends AppTestBase {

    /** Taps the home page's course card showing name and builds the course page it starts. */
    protected ActivityController<PlayAllActivity> openCourse(String name) {
        bindMusicService();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitFor(() -> {
            layout(home);
            return find(root, name) != null;
        });
        tap(root, name);
        ActivityController<PlayAllActivity> page = open(PlayAllActivity.class, next(home, PlayAllActivity.class));
        waitFor(() -> row(page.get(), com.example.bunnycloudclass.R.id.rb_course_list).hasOnClickListeners()
                && row(page.get(), com.example.bunnycloudclass.R.id.rl_accompany).hasOnClickListeners()
                && text(page.get(), com.example.bunnycloudclass.R.id.tv_play_price).startsWith("¥"));
        return page;
    }

    /** The music service as Android would create and bind it. */
    protected void bindMusicService() {
        MyService service = Robolectric.buildService(MyService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, MyService.class), service.onBind(new Intent(app, MyService.class)));
    }

    protected static void click(Activity a, int id) {
        View v = row(a, id);
        v.performClick();
    }
}
