/*
 * Plays a GIF from a raw resource by decoding it into an android.graphics.Movie and redrawing
 * every animation frame. setMovieResource loads the movie and resets the start time. onMeasure
 * sizes the view from the movie. onDraw picks the frame from the elapsed time, scales it to fit
 * centered, and schedules the next frame.
 */
package com.example.bunnycloudclass.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * 播放 GIF 动画的 View (音频播放中的波形图). The GIF is set with setMovieResource and drawn
 * scaled to fit the view. When the GIF cannot be decoded the view stays blank.
 */
public class GifView extends View {
    private Movie movie;
    //动画开始时间
    private long movieStart;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //Movie 不支持硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 设置 GIF 资源 (R.raw.*)
     */
    public void setMovieResource(int rawResId) {
        InputStream inputStream = getResources().openRawResource(rawResId);
        movie = Movie.decodeStream(inputStream);
        // Zero marks "not started", so the next onDraw stamps the current time and the new GIF
        // plays from its first frame.
        movieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null && movie.width() > 0 && movie.height() > 0) {
            setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration();
        if (duration <= 0) {
            // A zero duration would make the modulo below throw ArithmeticException; with 1000 the
            // frame time becomes elapsed % 1000.
            duration = 1000;
        }
        // Loops the animation: with duration 800 and 2000 ms elapsed, setTime gets 2000 % 800 =
        // 400.
        movie.setTime((int) ((now - movieStart) % duration));
        // Uniform fit: a 300x200 view and a 100x100 GIF give scale min(3, 2) = 2, so the GIF is
        // drawn 200x200.
        float scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        // Centers the scaled frame; in that example the offset is ((300 - 200) / 2, 0) = (50, 0).
        canvas.translate((getWidth() - movie.width() * scale) / 2f, (getHeight() - movie.height() * scale) / 2f);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        //继续下一帧
        postInvalidateOnAnimation();
    }
}
