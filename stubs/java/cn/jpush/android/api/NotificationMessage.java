// Stand-in for the push client cn.jpush.android (JPush): api.NotificationMessage.
package cn.jpush.android.api;

/**
 * An arrived notification: its text and its extra JSON.
 */
public class NotificationMessage {

    public String notificationContent;
    public String notificationExtras;
}
