/*
 * Runs one audio player for a bound client and posts an ongoing notification while audio plays.
 * onCreate creates the static MediaPlayer and starts a thread that broadcasts "UPGRADE_ACTION"
 * intents carrying a rising "progress" extra. callPlayFirst sets the first source and prepares it
 * asynchronously. When it is ready, playFirst starts playback, ends the progress loop and posts
 * the notification. The previous, next and chosen calls stop and reset the player, then load the
 * new URL after 500 ms, and only the chosen path posts the notification again. The public static
 * flags firstPlay, paused and notificationHidden record this state outside the binder.
 */
package com.example.bunnycloudclass.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.play.PlayAllDataBean;

import java.io.IOException;
import java.util.List;

/**
 * 音频服务，负责音频播放和广播意图
 */
public class MyService extends Service {


    /**
     * Written only by the progress thread. It starts at 0 in onCreate and goes up 5 per broadcast.
     */
    private int progress;
    /**
     * A single intent is reused for every broadcast, and each pass overwrites its "progress"
     * extra.
     */
    private Intent intent;
    /**
     * Set in onCreate and used only by onDestroy to cancel the notification.
     */
    public NotificationManager manager;
    /**
     * Static, so every binder acts on this one player. Each onCreate replaces it with a fresh idle
     * instance.
     */
    public static MediaPlayer mediaPlayer;

    private Thread thread;
    /**
     * Loop condition for the progress thread. playFirst clears it.
     */
    private Boolean running;
    public static int playingPosition = 0 ;

    public static int selectedPosition = -1 ;

    //首次播放之前为true
     public static boolean firstPlay = true ;

    /**
     * Starts true. playFirst, resume and each switch set it to false, and pause sets it back to
     * true.
     */
    public static boolean paused = true ;

    private int  size;
    //定义通知是否显示
    public static boolean notificationHidden = true ;
    /**
     * Set each time initNotificationBar runs.
     */
    public static NotificationManager notificationManager  ;

    //获取list集合
    public static List<PlayAllDataBean.MsgBean.VideolistNewBean> videolistNew ;


    @Override
    public void onCreate() {
        super.onCreate();
        //初始化音频封装类
        mediaPlayer = new MediaPlayer();
        //初始化通知
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        progress = 0;
        // running is a boxed Boolean, so it must be set before the thread starts, or unboxing null
        // in the loop test would throw.
        running = true;
        intent = new Intent();
        //创建线程，进行音频的发送意图，完成进度条的更新
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass sleeps 1 s and then adds 5, so progress reaches 100 after 20
                // broadcasts (about 20 s) and the loop ends. Clearing running ends it sooner, after
                // the current pass.
                while (running) {
                    try {
                        // The sleep comes before the first send, so the first broadcast arrives
                        // about 1 s after creation with progress 5.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged, and the pass still adds 5 and broadcasts.
                        e.printStackTrace();
                    }
                    progress += 5;
                    // The action is set again on each pass, but it is the same value every time.
                    intent.putExtra("progress", progress);
                    intent.setAction("UPGRADE_ACTION");
                    //发送广播，更新进度条
                    sendBroadcast(intent);
                    if (progress >= 100) {
                        break;
                    }
                }
            }
        });
        //开启线程
        thread.start();
    }

    /**
     * 首次开始播放并显示通知
     */
    private void playFirst() {
            // Cleared once the first track starts, so firstPlay reads false for the rest of the
            // service's life.
            firstPlay = false ;
            paused = false ;
            mediaPlayer.start();
            // Playback has begun, so the progress thread stops after its current pass even if it
            // has not reached 100.
            running = false;
            initNotificationBar();
    }


    /**
     * 播放
     */
    private void resume() {

        // A paused MediaPlayer continues from where pause() left it when start() is called.
        paused = false ;
            mediaPlayer.start();


    }

    /**
     * 暂停播放
     */
    private void pause() {

        paused = true ;
        mediaPlayer.getCurrentPosition();
        // pause keeps the playback position, so a later resume continues from the same point.
        mediaPlayer.pause();


    }
    //上一个音频
    private void playPrevious(final String audiourl) {

        // stop followed by reset returns the player to the idle state, and setDataSource is only
        // valid in that state.
        mediaPlayer.stop();
        mediaPlayer.reset();
        // The Handler binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, and the load runs there 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            try {
                  // Cleared before loading begins, so paused is already false while the source
                  // prepares.
                  paused = false ;
                    mediaPlayer.setDataSource(audiourl);
                    // prepareAsync leaves the handler's thread free while the source loads, and
                    // the player starts once it is ready. A failure is not shown, and the player
                    // stays without a source.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();
                 } catch (Exception e) {
                    // A bad URL or a state error is only logged, and the player is left reset with
                    // no source.
                    e.printStackTrace();
                }
            }
        },500);

    }

    //下一个音频
    private void playNext(final String audiourl) {

        // Same sequence as playPrevious. Neither one posts the notification.
        mediaPlayer.stop();
        mediaPlayer.reset();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            try {
                  paused = false ;
                    mediaPlayer.setDataSource(audiourl);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();
                 } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },500);


    }

    /**
     *  当一个▶时候
     * @param audiourl
     */
    private void playChosen(final  String audiourl) {

        // Resets the player the same way as the previous and next switches.
        mediaPlayer.stop();
        mediaPlayer.reset();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            try {
                    paused = false ;
                    mediaPlayer.setDataSource(audiourl);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            // Posted after every chosen start. The fixed id replaces any
                            // notification already shown.
                            initNotificationBar();
                        }
                    });
                    mediaPlayer.prepareAsync();
                 } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },500);

    }
    /*
     * 通知栏
     * */
    public void initNotificationBar() {
//绑定内容
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.activity_notifica_tion);
        //初始化通知
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        String id = "";
        String name="兔小蕾";
        Notification notification;

        // 指定频道ID后，通知就能对应到特定的频道
        // 如果频道ID不存在，则会创建一个频道
        // 如果频道ID已经存在，则会通知已存在的频道
//8.0 以后需要加上频道    8.0 以上的系统版本
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            // Create a NotificationChannel
            //创建频道
            NotificationChannel mChannel = new NotificationChannel(id, name,NotificationManager.IMPORTANCE_LOW);
            // The channel is created on every post, and creating a channel that already exists
            // does not change its importance.
            notificationManager.createNotificationChannel(mChannel);
            notification = new Notification.Builder(this)
                    .setChannelId(id)
                    .setContentTitle("兔小蕾")
                    .setContentText("音频播放中")
                    .setSmallIcon(R.mipmap.logo)
                    .build();
            // Plain assignment replaces every flag the builder set with FLAG_ONGOING_EVENT alone,
            // so the user cannot swipe the notification away.
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        } else {
            // Before API 26 no channel exists, so the compat builder is used without one.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle("兔小蕾")
                    .setContentText("音频播放中")
                    .setSmallIcon(R.mipmap.logo)
                    .setOngoing(true);
            notification = notificationBuilder.build();
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        }
        // onDestroy cancels this same id, 111123, which ties the two together.
        notificationManager.notify(111123, notification);
        // Read by other code to tell whether the notification is currently posted.
        notificationHidden = false;
    }

    @Override
    public void onDestroy() {
        // Releases this service's player and takes its notification down.
        mediaPlayer.release();
        // Uses the manager obtained in onCreate. Any NotificationManager can cancel the id,
        // because it refers to the same system service.
        manager.cancel(111123);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder drives the same static player.
        return new MyBinder();
    }


    public class MyBinder extends Binder {

        /**
         * 设置音频地址并开始播放
         */
        public void callPlayFirst(String audiourl) {
            // No reset runs first, so this call only works on the idle player from onCreate. Later
            // tracks must go through the switch calls, which reset before loading.
            try {
                mediaPlayer.setDataSource(audiourl);
                // The stream type has to be set before preparation for it to take effect.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepareAsync returns at once. playFirst runs once the source is ready and
                // starts the player then. Any exception it throws is only logged.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        try {
                            playFirst();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // If setDataSource fails, prepareAsync is never reached and onPrepared never
                // fires, so playback does not start.
                e.printStackTrace();
            }
        }

        /**
         * 定义音频开始播放的方法
         */
        public void callResume() {
            // Like the other call methods, this only forwards to the private method of the same
            // action.
            resume();
        }


        public void callPause() {
            pause();
        }
        //定义上一个播放方法
        public void callPlayPrevious(final String audiourl)
        {
            playPrevious(audiourl);
        }
//        定义下一个播放方法
        public void callPlayNext(final String audiourl)
        {
            playNext(audiourl);
        }

        /**
         * 定义一个▶方法
         * @param audiourl
         */
        public void callPlayChosen(final String audiourl)
        {
            playChosen(audiourl);
        }

    }
}
