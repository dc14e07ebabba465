/*
 * Polls a server for push messages on a timer and shows each message as a notification. Each run
 * reloads the service's preferences. Only when the task-enabled preference holds does it build a
 * map of common params, a start and end time and a signature keyed by the entersecret resource.
 * The map is posted as a form to the pushed-info URL, and the reply is parsed into PushMessage
 * objects. Each one becomes a notification that opens NotifyDetailActivity with its appId.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.cyvino.taobao.demo.m1.NotifyDetailActivity;
import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.cyvino.taobao.demo.m1.service.NotifyService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class NotifyTask extends TimerTask {

    final NotifyService service;

    public NotifyTask(NotifyService notifyService) {
        service = notifyService;
    }

    public void run() {
        try {
            NotifyService.setSharedPrefs(service, service.getSharedPreferences("userinfo", Context.MODE_PRIVATE));
            NotifyService.setConfigPrefs(service, PreferenceManager.getDefaultSharedPreferences(service));
            // A missing setting counts as true, so polling runs until that preference is set to
            // false.
            boolean isExecuteTask = NotifyService.getConfigPrefs(service).getBoolean(service.getResources().getString(R.string.istaskexecute), true);
            if (isExecuteTask) {
                String startTime = DateUtils.currentTime();
                // For example, a start hour of 22 with a 5-hour interval gives an end at hour 3 of
                // the next day, per DateUtils.addHours.
                String endTime = DateUtils.addHours(startTime, NotifyService.getIntervalHours(service));
                Map params = new HashMap();
                System.out.println("service map=" + params);
                System.out.println("service context" + service);
                ProductRequestFactory.fillCommonParams(params, service);
                params.put("starttime", startTime);
                params.put("endtime", endTime);
                // The signature covers the map before the sign key is added, so any param added or
                // changed after this line is left unsigned.
                String sign = SignUtils.signParams(params, service.getString(R.string.entersecret));
                params.put("sign", sign);
                Iterator it = params.keySet().iterator();
                System.out.println("-------key:value-----");
                while (it.hasNext()) {
                    String key = (String) it.next();
                    System.out.println(key + ":" + params.get(key));
                }
                System.out.println("---------------------end---------------");
                System.out.println("----------------------------------------------");
                System.out.println("pushinfo传输的URL" + ApiUrls.getPushedInfoUrl());
                System.out.println("pushinfo传输值" + params);
                // This log line posts the form itself, so each run sends the request twice.
                System.out.println("Service 返回的值" + ApiRequest.readStream(HttpUtils.postForm(params, ApiUrls.getPushedInfoUrl())));
                System.out.println("----------------------------------------------");
                Log.e("NotifyService", "服务启动");

                List pushes = JsonResponseParser.parsePushList(ApiRequest.readStream(HttpUtils.postForm(params, ApiUrls.getPushedInfoUrl())));
                params.clear();
                if (pushes != null && pushes.size() > 0) {
                    for (int i = 0; i < pushes.size(); i++) {
                        PushMessage push = (PushMessage) pushes.get(i);
                        // The managers are looked up again, and the ringer mode adjusted again,
                        // for every push.
                        AudioManager audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
                        NotifyService.setNotificationManager(service, (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
                        service.adjustRingerMode(audioManager);
                        Intent intent = new Intent(service, NotifyDetailActivity.class);
                        intent.putExtra("appId", push.getAppId());
                        // getAppId must hold a decimal integer; it serves as the id and as the
                        // "appId" extra, and a non-number throws NumberFormatException, which ends
                        // the loop and skips the remaining pushes.
                        NotifyService.showNotification(service, push.getTitle(), push.getContent(), 1, intent, Integer.valueOf(push.getAppId()).intValue());
                    }
                }
            }
        } catch (Exception e) {
            // Catching everything keeps a network, parse or number error from escaping run, which
            // would otherwise end the Timer thread running this task.
            e.printStackTrace();
        }
    }
}
