/*
 * Handles a click on any row of many different lists. Each instance bundles a click kind, a holder
 * object and a row position. onClick picks a branch by kind, casts the holder to the type that
 * branch expects, and reads the item at the position. The branch then either starts a screen,
 * calls back a listener, shares text, or removes and saves a PDF bookmark. The notification kind
 * is the largest: it maps a notification's numeric type to a target screen with extras and task
 * flags.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.EBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestPassActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.VideoRedirectActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AppLinkType;
import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.CurrentAffairBytesModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.EligibilityListModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.SubCategoryDataModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TestNavModel;
import com.tornevo.core.model.TileType;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.utils.AppUtils;
import com.google.gson.Gson;

import config.AppConfig;
import androidx.core.content.ContextCompat;
import listener.CategoryListener;
import listener.ShareListener;
import notification.NotificationModel;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
   // selects which kind of click the holder in key handles
   public final int clickType;
   /**
    * Holds the kind-specific holder. Each branch casts it to its own type, so a mismatched kind
    * and holder throws ClassCastException at click time.
    */
   public final Object key;
   /**
    * Index into the holder's item list, fixed when the listener is created. It stays correct only
    * while rows before it do not move, which is why case 0 asks the adapter to rebind later rows.
    */
   public final int position;

   /**
    * Arguments come in the order position, kind, holder, not the order the fields are declared.
    */
   public ItemClickListener(int position, int clickType, Object key) {
      this.clickType = clickType;
      this.key = key;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      int position = this.position;
      Object target = this.key;
      Intent intent;
      Context context;
      switch(this.clickType) {
      case 0:
         ItemHolder bookmarkHolder = (ItemHolder)target;
         List bookmarks = bookmarkHolder.items;
         // Removal comes first, so the list size and the persisted bookmarks already reflect the
         // deleted row. For example, removing row 2 of 5 leaves 4 entries.
         bookmarks.remove(position);
         bookmarkHolder.notifyRemoved(position);
         int size = bookmarks.size();
         // Rebinds the rows from the removed position on, so their listeners are recreated with
         // shifted positions. Otherwise a later click would act on the wrong bookmark.
         bookmarkHolder.adapter.notifyItemRangeChanged(position, size);
         Activity bookmarkActivity = (Activity)bookmarkHolder.extra;
         // Loads the full stored bookmark map, replaces only this holder's key with the shortened
         // list, and writes the whole map back as JSON under pdf_bookmarks.
         HashMap bookmarkMap = AppUtils.getPdfBookmarks(bookmarkActivity);
         bookmarkMap.put((String)bookmarkHolder.key, bookmarks);
         AppUtils.getPreferences(bookmarkActivity).edit().putString("pdf_bookmarks", (new Gson()).toJson(bookmarkMap)).apply();
         return;
      case 1:
         CategoryHolder categoryHolder = (CategoryHolder)target;
         // Only the category string of the clicked book group reaches the listener, not the model
         // itself.
         String category = ((CategorizedBookDataModel)categoryHolder.items.get(position)).getCategory();
         categoryHolder.listener.onCategoryClicked(category);
         return;
      case 2:
         CurrentAffairHolder currentAffairHolder = (CurrentAffairHolder)target;
         List currentAffairs = currentAffairHolder.items;
         // A row with a null or empty link is silently ignored. Otherwise the link is opened with
         // a generic VIEW intent, for any app that can handle it.
         if(!AppUtils.isNullOrEmpty(((CurrentAffairBytesModel)currentAffairs.get(position)).getLink())) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(((CurrentAffairBytesModel)currentAffairs.get(position)).getLink()));
            currentAffairHolder.context.startActivity(intent);
            return;
         }

         return;
      case 3:
         LiveClassHolder liveClassHolder = (LiveClassHolder)target;
         // The holder supplies one shared Intent. Each click overwrites its videoId and title
         // extras before starting it, so extras from an earlier row are replaced rather than kept.
         intent = liveClassHolder.intent;
         List liveClasses = liveClassHolder.items;
         intent.putExtra("videoId", ((NavigationLiveClassDataModel)liveClasses.get(position)).getLink());
         intent.putExtra("title", ((NavigationLiveClassDataModel)liveClasses.get(position)).getTitle());
         liveClassHolder.context.startActivity(intent);
         return;
      case 4:
         EligibilityHolder eligibilityHolder = (EligibilityHolder)target;
         List eligibilityList = eligibilityHolder.items;
         int eligibilityType = ((EligibilityListModel)eligibilityList.get(position)).getType();
         Context eligibilityContext = eligibilityHolder.context;
         // Type 1 opens the course slider and also passes the url. Any other type, for example 2,
         // opens the test-series slider without a url.
         if(eligibilityType == 1) {
            intent = new Intent(eligibilityContext, SliderCourseActivity.class);
            intent.putExtra("type", ((EligibilityListModel)eligibilityList.get(position)).getType());
            intent.putExtra("id", ((EligibilityListModel)eligibilityList.get(position)).getId());
            intent.putExtra("url", ((EligibilityListModel)eligibilityList.get(position)).getUrl());
            intent.putExtra("previous", "Eligibility");
            // NEW_TASK lets the start work even when the holder's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            eligibilityContext.startActivity(intent);
            return;
         }

         intent = new Intent(eligibilityContext, SliderTestSeriesActivity.class);
         intent.putExtra("type", ((EligibilityListModel)eligibilityList.get(position)).getType());
         intent.putExtra("id", ((EligibilityListModel)eligibilityList.get(position)).getId());
         intent.putExtra("previous", "Eligibility");
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         eligibilityContext.startActivity(intent);
         return;
      case 5:
         DriveHolder driveHolder = (DriveHolder)target;
         AppCompatActivity driveActivity = driveHolder.activity;
         // Sharing happens only when the permission is granted. Otherwise the permission is requested
         // with request code 9 and nothing is shared on this click.
         if(ContextCompat.checkSelfPermission(driveActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            // The share text is the first string resource, then the quoted course title, then the
            // second resource formatted with a fixed name, then a newline and a third resource.
            String driveTitle = ((GoogleDriveCourseModel)driveHolder.items.get(position)).getTitle();
            AppUtils.shareText(driveActivity, driveActivity.getResources().getString(2132017453) + " \"" + driveTitle + "\" " + driveActivity.getResources().getString(2132017454, new Object[]{"Example Academy"}) + "\n" + driveActivity.getResources().getString(2132017518));
            return;
         }

         ActivityCompat.requestPermissions(driveActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
         return;
      case 6:
         ClickHolder gridHolder = (ClickHolder)target;
         GridListener gridListener = (GridListener)gridHolder.extra;
         // With no grid listener attached, the click does nothing.
         if(gridListener != null) {
            gridListener.onGridItemClicked(((GridModel)gridHolder.items.get(position)).getItemID());
         }

         return;
      case 7:
         ExamHolder examHolder = (ExamHolder)target;
         context = examHolder.context;
         intent = new Intent(context, FreeCourseActivity.class);
         ArrayList exams = examHolder.items;
         intent.putExtra("examid", ((YoutubeClassExamListModel)exams.get(position)).getId());
         intent.putExtra("examName", ((YoutubeClassExamListModel)exams.get(position)).getExam_name());
         context.startActivity(intent);
         return;
      case 8:
         ClickHolder streamHolder = (ClickHolder)target;
         // The live stream at the row and the holder's record go together to the host, which must
         // implement LiveStreamListener.
         LiveStreamModel liveStream = (LiveStreamModel)streamHolder.items.get(position);
         AllRecordModel streamRecord = (AllRecordModel)streamHolder.extra;
         ((LiveStreamListener)streamHolder.host).onStreamClicked(liveStream, streamRecord);
         return;
      case 9:
         NotificationHolder notificationHolder = (NotificationHolder)target;
         NotificationModel notification = (NotificationModel)notificationHolder.items.get(position);
         Activity notificationActivity = notificationHolder.activity;
         Intent notificationIntent;
         // Nothing launches when the notification or its type is null. A non-numeric type string
         // makes Integer.parseInt throw NumberFormatException.
         if(notification != null && notification.type != null) {
            switch(Integer.parseInt(notification.type)) {
            case 1:
               notificationIntent = new Intent(notificationActivity, SliderCourseActivity.class);
               notificationIntent.putExtra("type", notification.type);
               notificationIntent.putExtra("id", notification.id);
               notificationIntent.putExtra("url", notification.url);
               notificationIntent.putExtra("is_notification", false);
               break;
            case 2:
               notificationIntent = new Intent(notificationActivity, SliderTestSeriesActivity.class);
               notificationIntent.putExtra("type", notification.type);
               notificationIntent.putExtra("id", notification.id);
               notificationIntent.putExtra("is_notification", true);
               break;
            case 3:
               notificationIntent = new Intent(notificationActivity, YoutubePlayer2Activity.class);
               notificationIntent.putExtra("title", notification.title);
               notificationIntent.putExtra("url", notification.url);
               notificationIntent.putExtra("is_notification", false);
               notificationIntent.putExtra("is_slider", true);
               break;
            case 4:
               // A link recognised as belonging to an external app opens through a VIEW intent
               // only when the app named by the string resource is installed. Otherwise it falls
               // back to the in-app WebView.
               if(AppUtils.isExternalAppUrl(notification.url)) {
                  String appPackage = AppUtils.getStringResource(2132018836);
                  if(notificationActivity.getPackageManager().getLaunchIntentForPackage(appPackage) != null) {
                     notificationIntent = new Intent("android.intent.action.VIEW", Uri.parse(notification.url));
                     break;
                  }

                  notificationIntent = new Intent(notificationActivity, WebViewActivity.class);
                  notificationIntent.putExtra("url", notification.url);
                  notificationIntent.putExtra("is_notification", false);
                  break;
               }

               // Meeting links from Google Meet or Zoom skip all browser handling and go straight
               // to a VIEW intent below.
               if(!notification.url.contains("meet.google.com") && !notification.url.contains("zoom.us")) {
                  handledExternally: {
                     // When the config prefers the browser, the link is started here directly. The
                     // labeled block then ends with notificationIntent null, so no later flags or
                     // start apply.
                     if(AppConfig.openLinksInBrowser()) {
                        if(!AppUtils.isNullOrEmpty(notification.url)) {
                           String link = notification.url;
                           if(!AppUtils.isNullOrEmpty(link)) {
                              try {
                                 Uri uri = Uri.parse(link);
                                 // A link parsed without a scheme is given the http scheme before
                                 // the check below, so it is not rejected as invalid.
                                 if(uri.getScheme() == null || uri.getScheme().isEmpty()) {
                                    uri = uri.buildUpon().scheme("http").build();
                                 }

                                 if(!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                                    Toast.makeText(notificationActivity, "Invalid URL scheme. Only \'http\' or \'https\' are supported.", Toast.LENGTH_SHORT).show();
                                    break handledExternally;
                                 }

                                 // An intent with the BROWSABLE category is tried first. If no
                                 // handler resolves, a plain VIEW intent is tried. If that also
                                 // fails, a toast reports no app.
                                 Intent browsableIntent = new Intent("android.intent.action.VIEW", uri);
                                 browsableIntent.addCategory("android.intent.category.BROWSABLE");
                                 if(browsableIntent.resolveActivity(notificationActivity.getPackageManager()) != null) {
                                    notificationActivity.startActivity(browsableIntent);
                                    break handledExternally;
                                 }

                                 Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                                 if(viewIntent.resolveActivity(notificationActivity.getPackageManager()) != null) {
                                    notificationActivity.startActivity(viewIntent);
                                    break handledExternally;
                                 }

                                 Toast.makeText(notificationActivity, "No application available to open this URL.", Toast.LENGTH_SHORT).show();
                              } catch (Exception e) {
                                 e.printStackTrace();
                                 Toast.makeText(notificationActivity, "Invalid URL format.", Toast.LENGTH_SHORT).show();
                                 break handledExternally;
                              }
                           } else {
                              Toast.makeText(notificationActivity, "URL is empty or null.", Toast.LENGTH_SHORT).show();
                           }
                        }

                        break handledExternally;
                     }

                     // Reached only when opening in the browser is turned off. The link then loads
                     // inside the app's WebView.
                     notificationIntent = new Intent(notificationActivity, WebViewActivity.class);
                     notificationIntent.putExtra("url", notification.url);
                     notificationIntent.putExtra("is_notification", false);
                     break;
                  }

                  notificationIntent = null;
                  break;
               }

               notificationIntent = new Intent("android.intent.action.VIEW", Uri.parse(notification.url));
               break;
            case 7:
               // A config switch chooses between two course screens. Both receive the same type,
               // id and is_notification extras.
               if(AppConfig.isFolderCourseExploreEnabled()) {
                  notificationIntent = new Intent(notificationActivity, FolderCourseExploreActivity.class);
               } else {
                  notificationIntent = new Intent(notificationActivity, FolderNewCourseDetailActivity.class);
               }

               notificationIntent.putExtra("type", notification.type);
               notificationIntent.putExtra("id", notification.id);
               notificationIntent.putExtra("is_notification", true);
               break;
            case 8:
               // The tile type carried by the notification decides which activity the intent
               // targets.
               notificationIntent = TileType.INSTANCE.getTileActivity(notificationActivity, notification.tileType);
               break;
            case 10:
               notificationIntent = new Intent(notificationActivity, TimeTableVideoActivity.class);
               notificationIntent.putExtra("is_notification", true);
               break;
            case 11:
               notificationIntent = new Intent(notificationActivity, StoreActivity.class);
               notificationIntent.putExtra("is_notification", true);
               notificationIntent.putExtra("id", notification.id);
               break;
            case 12:
               notificationIntent = new Intent(notificationActivity, PDFNotesDynamicActivity.class);
               notificationIntent.putExtra("is_notification", true);
               break;
            case 13:
               // Doubt screens need both a course id and a folder-wise flag. If either is null or
               // empty, a toast names the missing one and nothing opens.
               if(AppUtils.isNullOrEmpty(notification.courseId)) {
                  Toast.makeText(notificationActivity, "Course ID is missing", Toast.LENGTH_SHORT).show();
                  notificationIntent = null;
                  break;
               }

               if(AppUtils.isNullOrEmpty(notification.isFolderwise)) {
                  Toast.makeText(notificationActivity, "IsFolderWise is missing", Toast.LENGTH_SHORT).show();
                  notificationIntent = null;
                  break;
               }

               notificationIntent = new Intent(notificationActivity, DoubtActivity.class);
               notificationIntent.putExtra("is_notification", true);
               notificationIntent.putExtra("courseId", notification.courseId);
               boolean isFolder;
               // Only the exact string "1" means folder-wise. Values like "0" or "true" give
               // false.
               if(notification.isFolderwise.equals("1")) {
                  isFolder = true;
               } else {
                  isFolder = false;
               }

               notificationIntent.putExtra("isFolder", isFolder);
               break;
            case 15:
               notificationIntent = new Intent(notificationActivity, AdminUserChatActivity.class);
               notificationIntent.putExtra("is_notification", true);
               break;
            case 16:
               // Checks run in order: room id, then course id, then folder-wise flag. Only the
               // first missing field is reported.
               if(AppUtils.isNullOrEmpty(notification.roomId)) {
                  Toast.makeText(notificationActivity, "Room ID is missing", Toast.LENGTH_SHORT).show();
                  notificationIntent = null;
                  break;
               }

               if(AppUtils.isNullOrEmpty(notification.courseId)) {
                  Toast.makeText(notificationActivity, "Course ID is missing", Toast.LENGTH_SHORT).show();
                  notificationIntent = null;
                  break;
               }

               if(AppUtils.isNullOrEmpty(notification.isFolderwise)) {
                  Toast.makeText(notificationActivity, "IsFolderWise is missing", Toast.LENGTH_SHORT).show();
                  notificationIntent = null;
                  break;
               }

               notificationIntent = new Intent(notificationActivity, FolderCourseChatActivity.class);
               notificationIntent.putExtra("roomId", notification.roomId);
               notificationIntent.putExtra("courseId", notification.courseId);
               boolean isFolderChat;
               if(notification.isFolderwise.equals("1")) {
                  isFolderChat = true;
               } else {
                  isFolderChat = false;
               }

               notificationIntent.putExtra("isFolder", isFolderChat);
               notificationIntent.putExtra("is_notification", true);
               break;
            case 17:
               notificationIntent = new Intent(notificationActivity, TestSubjectiveActivity.class);
               notificationIntent.putExtra("is_notification", true);
               notificationIntent.putExtra("id", notification.id);
               break;
            case 18:
               notificationIntent = new Intent(notificationActivity, FeedActivity.class);
               notificationIntent.putExtra("is_notification", true);
               notificationIntent.putExtra("id", notification.id);
               break;
            case 25:
               // Stores the test-pass flag before launching, so the opened screen can read it. The
               // setting then picks the test-series or test-pass screen.
               AppUtils.getPreferences(notificationActivity).edit().putBoolean("TEST_PASS_FLOW_ON", true).apply();
               Intent testPassIntent;
               if(AppUtils.isTestSeriesFlow()) {
                  testPassIntent = new Intent(notificationActivity, TestSeriesActivity.class);
               } else {
                  testPassIntent = new Intent(notificationActivity, TestPassActivity.class);
                  testPassIntent.putExtra("title", "TestPass");
               }

               notificationActivity.startActivity(testPassIntent);
               // The screen was already started above, so null stops the shared flag and start
               // steps below from starting it again.
               notificationIntent = null;
               break;
            case 26:
               Intent eBookIntent = new Intent(notificationActivity, EBookActivity.class);
               eBookIntent.putExtra("title", "EBook");
               notificationActivity.startActivity(eBookIntent);
               notificationIntent = null;
               break;
            // Types 27 and 28 share one redirect screen. It receives the raw folder-wise string
            // and YouTube flag rather than a parsed boolean.
            case 27:
            case 28:
               notificationIntent = new Intent(notificationActivity, VideoRedirectActivity.class);
               notificationIntent.putExtra("is_notification", true);
               notificationIntent.putExtra("itemId", notification.id);
               notificationIntent.putExtra("courseId", notification.courseId);
               notificationIntent.putExtra("isFolderwise", notification.isFolderwise);
               notificationIntent.putExtra("ytFlag", notification.ytFlag);
               break;
            // Types with no case here, such as 5, 9 or 14, produce no intent unless the broadcast
            // check below supplies one.
            default:
               notificationIntent = null;
            }

            // A BROADCAST notification always opens the admin chat, replacing whatever intent the
            // type produced, including null.
            if(!AppUtils.isNullOrEmpty(notification.notificationType) && Objects.equals(notification.notificationType, "BROADCAST")) {
               notificationIntent = new Intent(notificationActivity, AdminUserChatActivity.class);
            }

            if(notificationIntent != null) {
               // NEW_TASK with CLEAR_TASK clears the current task, so the target becomes its only
               // activity.
               notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
         } else {
            notificationIntent = null;
         }

         // For type "7" or a BROADCAST notification, setFlags replaces the flags set above with
         // NEW_TASK alone, so the existing task is kept.
         if(notificationIntent != null && ("7".equals(((NotificationModel)notificationHolder.items.get(position)).type) || !AppUtils.isNullOrEmpty(((NotificationModel)notificationHolder.items.get(position)).notificationType) && ((NotificationModel)notificationHolder.items.get(position)).notificationType.equals("BROADCAST"))) {
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         }

         // A null intent means the branch handled the click itself, showed a toast, or found
         // nothing to open.
         if(notificationIntent != null) {
            notificationActivity.startActivity(notificationIntent);
            return;
         }

         return;
      case 10:
         TestNavHolder categoryNavHolder = (TestNavHolder)target;
         // The host must implement CategoryListener, and this holder's items must be plain strings
         // naming categories.
         CategoryListener categoryListener = (CategoryListener)categoryNavHolder.host;
         String categoryName = (String)((List)categoryNavHolder.items).get(position);
         categoryListener.categorizedOnClick(categoryName);
         return;
      case 11:
         QualityAdapter qualityHolder = (QualityAdapter)target;
         List qualities = qualityHolder.items;
         QualityClickListener qualityListener = (QualityClickListener)qualityHolder.listener;
         AllRecordModel qualityRecord = (AllRecordModel)qualityHolder.extra;
         // A recorded video takes precedence. The live video is used only when no record is
         // present, and with neither one the click is ignored.
         if(qualityRecord != null) {
            qualityListener.qualityButtonOnClick((QualityModel)qualities.get(position), qualityRecord);
            return;
         }

         LiveVideoModel liveVideo = (LiveVideoModel)qualityHolder.key;
         if(liveVideo != null) {
            qualityListener.qualityButtonOnClick((QualityModel)qualities.get(position), liveVideo);
            return;
         }

         return;
      case 12:
         ShareHolder shareHolder = (ShareHolder)target;
         QuizTestSeriesDataModel quizTestSeries = (QuizTestSeriesDataModel)shareHolder.items.get(position);
         boolean withLink = shareHolder.withLink;
         ShareListener shareListener = shareHolder.listener;
         // With a link, the listener builds a test-series dynamic link from the id, title and
         // logo. Without one, it shares the title alone.
         if(withLink) {
            shareListener.generateDynamicLink(new DynamicLinkModel(quizTestSeries.getId(), quizTestSeries.getTitle(), AppLinkType.TestSeries, quizTestSeries.getLogo()));
            return;
         }

         shareListener.shareWithoutLink(quizTestSeries.getTitle());
         return;
      case 13:
         CategoryHolder subCategoryHolder = (CategoryHolder)target;
         // Same holder type as case 1, but the items are subcategory models and a different
         // listener method is called.
         String subCategory = ((SubCategoryDataModel)subCategoryHolder.items.get(position)).getSubCategory();
         subCategoryHolder.listener.onSubCategoryClicked(subCategory);
         return;
      case 14:
         TeacherHolder teacherHolder = (TeacherHolder)target;
         // Works like case 5, but the holder's activity must be a TeacherDetailsActivity and its
         // context supplies the share resources.
         TeacherDetailsActivity teacherActivity = (TeacherDetailsActivity)teacherHolder.activity;
         if(ContextCompat.checkSelfPermission(teacherActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            String courseName = ((TeacherPaidCourseModel)teacherHolder.items.get(position)).getCourseName();
            Context teacherContext = (Context)teacherHolder.context;
            AppUtils.shareText(teacherContext, teacherContext.getResources().getString(2132017453) + " \"" + courseName + "\" " + teacherContext.getResources().getString(2132017454, new Object[]{"Example Academy"}) + "\n" + teacherContext.getResources().getString(2132017518));
            return;
         }

         ActivityCompat.requestPermissions(teacherActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
         return;
      case 15:
         ClickHolder telegramHolder = (ClickHolder)target;
         TelegramModel telegram = (TelegramModel)telegramHolder.items.get(position);
         ((TelegramListener)telegramHolder.extra).onTelegramClicked(telegram);
         return;
      case 16:
         ClickHolder navHolder = (ClickHolder)target;
         // Jumping between questions is blocked when the current test marks attempts as mandatory
         // ("1"). The question number passed on is one-based: row 0 becomes 1.
         if(!"1".equals(((TestActivity)navHolder.host).getCurrentTestTitle().getAttemptMandatory())) {
            List navItems = navHolder.items;
            ((TestActivity)navHolder.host).navClick(((TestNavModel)navItems.get(position)).getSectionId(), ((TestNavModel)navItems.get(position)).getQuestionId(), position + 1);
            return;
         }

         return;
      case 17:
         TestNavHolder testNavHolder = (TestNavHolder)target;
         // Same navigation rule as case 16, reached through a TestNavHolder whose items are read
         // as a List.
         if(!"1".equals(((TestActivity)testNavHolder.host).getCurrentTestTitle().getAttemptMandatory())) {
            List testNavItems = (List)testNavHolder.items;
            ((TestActivity)testNavHolder.host).navClick(((TestNavModel)testNavItems.get(position)).getSectionId(), ((TestNavModel)testNavItems.get(position)).getQuestionId(), position + 1);
            return;
         }

         return;
      default:
         // Any kind outside 0 to 17 lands here and is treated as the share action for an
         // UpTeacherDetailsActivity holder, with the same permission flow as case 5.
         TeacherHolder upTeacherHolder = (TeacherHolder)target;
         UpTeacherDetailsActivity upTeacherActivity = (UpTeacherDetailsActivity)upTeacherHolder.activity;
         if(ContextCompat.checkSelfPermission(upTeacherActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            String upCourseName = ((TeacherPaidCourseModel)upTeacherHolder.items.get(position)).getCourseName();
            context = (Context)upTeacherHolder.context;
            AppUtils.shareText(context, context.getResources().getString(2132017453) + " \"" + upCourseName + "\" " + context.getResources().getString(2132017454, new Object[]{"Example Academy"}) + "\n" + context.getResources().getString(2132017518));
            return;
         }

         ActivityCompat.requestPermissions(upTeacherActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
      }
   }
}
