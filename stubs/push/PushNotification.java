// Stands for the notification part (title, body, channel) of a push message.
package push;

public final class PushNotification {
    public final String title;
    public final String body;
    public final String channelId;

    public PushNotification(String title, String body, String channelId) {
        this.title = title;
        this.body = body;
        this.channelId = channelId;
    }
}
