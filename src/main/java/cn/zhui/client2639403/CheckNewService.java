package cn.zhui.client2639403;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Calendar;

import unnamed.ApiClient;

/**
 * News in the background: asks the server every interval (the setting, in minutes) whether there
 * is news, and between the start and end hours tells it in a notification that opens AlarmAlert.
 */
public class CheckNewService extends Service {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable check = new Runnable() {
		@Override
		public void run() {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						ApiClient.News news = ApiClient.checkNews(CheckNewService.this);
						if (news.count > 0 && inHours()) {
							notifyNews(news.message);
						}
					} catch (Exception e) {
						ApiClient.log("check news: " + e);
					}
				}
			}).start();
			CheckNewService.this.handler.postDelayed(this, interval());
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.handler.removeCallbacks(this.check);
		this.handler.post(this.check);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		this.handler.removeCallbacks(this.check);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private SharedPreferences settings() {
		return getSharedPreferences("cn.zhui.client2639403_preferences", MODE_PRIVATE);
	}

	private long interval() {
		return Long.parseLong(settings().getString("interval", "30")) * 60 * 1000;
	}

	private boolean inHours() {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		return hour >= Integer.parseInt(settings().getString("starttime", "0"))
				&& hour <= Integer.parseInt(settings().getString("endtime", "23"));
	}

	private void notifyNews(String message) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel("news", getString(R.string.app_name),
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, "news");
		} else {
			builder = new Notification.Builder(this);
		}
		PendingIntent open = PendingIntent.getActivity(this, 0,
				new Intent(this, AlarmAlert.class).putExtra("Message", message), PendingIntent.FLAG_IMMUTABLE);
		builder.setSmallIcon(R.drawable.notice).setContentTitle(getString(R.string.app_name)).setContentText(message)
				.setContentIntent(open).setAutoCancel(true);
		if (settings().getBoolean("vibrate", false)) {
			builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		}
		manager.notify(1, builder.build());
	}
}
