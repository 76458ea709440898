// Stand-in for JPush (cn.jpush.android), written from the app's calls: the result of an alias
// operation (the app only logs it).
package cn.jpush.android.api;

public class JPushMessage {
}
