package notification;

/** A notification of the notification list; {@code type} (a number) picks the screen it opens. */
public class NotificationModel {
   public String type;
   public String id;
   public String url;
   public String title;
   public String tileType;
   public String courseId;
   public String isFolderwise;
   public String roomId;
   public String ytFlag;
   public String notificationType;
}
