// Stand-in for the push client cn.jpush.android (JPush): service.JCommonService.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push client's background service; with no push connection it has nothing to run.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
