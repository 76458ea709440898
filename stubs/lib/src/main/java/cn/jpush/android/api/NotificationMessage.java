// Stand-in for JPush (cn.jpush.android), written from the app's calls: a notification and its extras
// (a JSON string).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
