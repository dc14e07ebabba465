/*
 * Service that runs a notify task at creation and then every intervalHours hours on a timer, and
 * posts notifications on a channel named notify. Static setters and getters expose the private
 * preferences, manager and interval; showNotification needs the notification manager set first.
 * adjustRingerMode picks the sound, vibration and light defaults that later notifications use, and
 * onDestroy cancels the timer.
 */
package com.cyvino.taobao.demo.m1.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.IBinder;

import java.util.Timer;

import unnamed.NotifyTask;

/*定时获取推送消息并通知的服务*/
public class NotifyService extends Service {

	private SharedPreferences sharedPrefs;
	private SharedPreferences configPrefs;
	private NotificationManager notificationManager;
	/*轮询间隔(小时)*/
	private int intervalHours = 1;
	/*通知的提醒方式,随情景模式而定*/
	private int defaults = Notification.DEFAULT_LIGHTS;
	private Timer timer;

	public static SharedPreferences setSharedPrefs(NotifyService service, SharedPreferences sharedPrefs)
	{
		service.sharedPrefs = sharedPrefs;
		return sharedPrefs;
	}

	public static SharedPreferences setConfigPrefs(NotifyService service, SharedPreferences configPrefs)
	{
		service.configPrefs = configPrefs;
		return configPrefs;
	}

	public static SharedPreferences getConfigPrefs(NotifyService service)
	{
		return service.configPrefs;
	}

	public static int getIntervalHours(NotifyService service)
	{
		return service.intervalHours;
	}

	public static NotificationManager setNotificationManager(NotifyService service, NotificationManager notificationManager)
	{
		service.notificationManager = notificationManager;
		return notificationManager;
	}

	public static void showNotification(NotifyService service, String title, String text, int number, Intent intent, int id)
	{
		service.notify(title, text, number, intent, id);
	}

	/*按情景模式决定通知的声音和振动*/
	public void adjustRingerMode(AudioManager audioManager)
	{
		// Normal mode gives sound, vibration and lights, vibrate mode gives vibration and lights,
		// and silent or any other mode lights only; only notifications built afterwards pick up
		// the new value.
		switch (audioManager.getRingerMode()) {
		case AudioManager.RINGER_MODE_NORMAL:
			defaults = Notification.DEFAULT_ALL;
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
			break;
		default:
			defaults = Notification.DEFAULT_LIGHTS;
			break;
		}
	}

	/*显示一条通知,点击打开intent*/
	private void notify(String title, String text, int number, Intent intent, int id)
	{
		// Creating a channel whose id already exists adds no second channel, so this can run
		// before every notification.
		notificationManager.createNotificationChannel(new NotificationChannel("notify", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
		// The notification id doubles as the request code; with FLAG_UPDATE_CURRENT, another
		// notification with the same id reuses that pending intent with the new extras, while
		// different ids keep separate intents.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(this, "notify")
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(title).setContentText(text).setNumber(number)
				.setDefaults(defaults).setAutoCancel(true)
				.setContentIntent(pendingIntent).build();
		// Posting with an id that is already shown replaces that notification.
		notificationManager.notify(id, notification);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// 每隔intervalHours小时执行一次推送任务
		timer = new Timer();
		// The first run is immediate; with intervalHours 1 the period is 1 × 3600 × 1000 =
		// 3,600,000 ms, and the L suffix makes the final multiplication long.
		timer.schedule(new NotifyTask(this), 0, intervalHours * 3600 * 1000L);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (timer != null) timer.cancel();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Returning null means clients can't bind; the service runs only when started.
		return null;
	}
}
