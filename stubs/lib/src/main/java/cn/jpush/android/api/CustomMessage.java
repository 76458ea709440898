// Stand-in for JPush (cn.jpush.android), written from the app's calls: a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
