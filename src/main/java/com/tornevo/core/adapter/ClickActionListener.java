/*
 * Routes taps from many screens through one View.OnClickListener, picking the behaviour by an
 * integer action code fixed when the listener is built. Each code from 0 to 17 has its own branch,
 * and any other code runs the payment-coupon reset in the default branch. The three Object fields
 * carry whatever each branch needs: adapters, view holders, fragments, models, bindings or
 * dialogs. Each branch casts them to its own types, so the code and the objects passed must match,
 * or the click throws ClassCastException. The branches cover test-series buying and category
 * selection, opening tests, marketing notifications, chat messages, help, an external video link,
 * broker purchase, result dialogs, course access requests, book orders and coupon removal.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.ActivityMessageHelper;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.HelpActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.TestSeriesWithCategory;
import com.tornevo.core.fragment.TestSeriesCategoriesFragment;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdapterFolderCourseChatModel;
import com.tornevo.core.model.BrokerBodyModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.testSeriesModels.TestSeriesCategoriesResponse;
import com.tornevo.core.utils.AdminChatIncomingMessageViewHolder;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.stfalcon.chatkit.utils.RoundedImageView;

import callbacks.TestPaperRepository;
import flags.AppFlags;
import coupons.CouponState;
import fragments.BrokerPurchaseFragment;
import fragments.TestPdfFragment;
import fragments.TestSeriesCategoryHandler;
import fragments.TestTitleFolderFragment;
import fragments.TestTitleFragment;
import fragments.TestTitleListFragment;
import fragments.TestTitleSeriesFragment;
import fragments.VideoCourseDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import layouts.CourseDetailBinding;
import layouts.PaymentDialogBinding;

/**
 * Shared click listener; {@code action} selects which of the handlers below runs.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. It is set only in the constructor, so one listener instance
     * always performs the same behaviour.
     */
    public final int action;
    /**
     * First context object for the branch. Its type depends on action: for example, the category
     * adapter for 1, the test title adapter for 3 and 4, and the payment dialog binding for the
     * default branch.
     */
    public final Object target;
    /**
     * Second context object, cast per branch. For 1 and 2 it is the clicked view holder, for 10
     * the broker body model, and for 11 to 15 the fragment that owns the result dialog.
     */
    public final Object payload;
    /**
     * Third context object, cast per branch. For 11 to 15 it is the dialog that is dismissed once
     * handling is done, and for the default branch it is the DialogPaymentModel holding the
     * prices.
     */
    public final Object extra;

    /**
     * The action code comes last among the parameters but is stored first. The constructor only
     * keeps the references and checks neither the types nor null.
     */
    public ClickActionListener(Object target, Object payload, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        // No branch falls through: each case ends in return or throw, and the default is last.
        switch (this.action) {
            case 0:
                // When the restricted flag is on, only a toast is shown. Nothing is logged and no
                // selection is made.
                if (AppFlags.isRestricted()) {
                    Toast.makeText(((LinearLayout)((TestSeriesViewHolder)this.target).binding.rootView).getContext(), "This option isn't available", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The event logger stays null unless all three string resources are non-empty, so
                // analytics can be turned off by leaving any one of them blank.
                analytics.EventLogger eventLogger = null;
                if (!AppUtils.isNullOrEmpty(AppUtils.getStringResource(2132017687)) && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(2132017696)) && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(2132017688))) {
                    eventLogger = analytics.EventLogger.newInstance(Appx.instance);
                }
                // The bundle is always built, but it is only sent when a logger exists.
                Bundle bundle = new Bundle();
                TestSeriesModel testSeriesModel = (TestSeriesModel) this.payload;
                bundle.putString("id", testSeriesModel.getId());
                bundle.putString("type", "Test-Series");
                bundle.putString("title", testSeriesModel.getTitle());
                if (eventLogger != null) {
                    // Logs the buy-now click with the series id and title, under the fixed type
                    // "Test-Series".
                    eventLogger.logEvent(bundle, "BUY_NOW_CLICKED_TEST_SERIES");
                }
                ((TestSeriesSelectionListener) this.extra).onTestSeriesSelected(testSeriesModel);
                // The selection callback on extra runs whether or not the event was logged.
                return;
            case 1:
                TestSeriesCategoryAdapter categoryAdapter = (TestSeriesCategoryAdapter) this.target;
                // Highlight bookkeeping: the stored index is redrawn first so the old row loses
                // its selected look. A negative value such as -1 means nothing was selected yet,
                // so no refresh is made.
                int previousPosition = categoryAdapter.selectedPosition;
                if (previousPosition >= 0) {
                    categoryAdapter.notifyItemChanged(previousPosition);
                }
                TestSeriesCategoryViewHolder categoryHolder = (TestSeriesCategoryViewHolder) this.payload;
                // The position is read at click time rather than at bind time, so it follows any
                // moves of the row since it was bound.
                int position = categoryHolder.getBindingAdapterPosition();
                categoryAdapter.selectedPosition = position;
                // Stores the new index and then redraws that row, so both the old row and the new
                // row rebind with the updated selection.
                categoryAdapter.notifyItemChanged(position);
                TestSeriesCategoryHandler categoryHandler = (TestSeriesCategoryHandler) categoryAdapter.listener;
                TestSeriesCategoriesResponse.TestSeriesCategoriesData testSeriesCategoriesData = (TestSeriesCategoriesResponse.TestSeriesCategoriesData) this.extra;
                // The Kotlin null check throws NullPointerException naming "response" if the
                // category data in extra is null.
                Intrinsics.checkNotNullParameter(testSeriesCategoriesData, "response");
                TestSeriesCategoriesFragment testSeriesCategoriesFragment = categoryHandler.fragment;
                String examId = testSeriesCategoriesData.getExamId();
                TestSeriesViewModel testSeriesViewModel = testSeriesCategoriesFragment.testSeriesViewModel;
                if (testSeriesViewModel != null) {
                    // Loads the exam's test series with the fragment as the receiver and an empty
                    // string as the third argument.
                    testSeriesViewModel.getTestSeriesByExamId(testSeriesCategoriesFragment, examId, "");
                    return;
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached. It only tells the compiler that this branch ends.
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
            // Same selection steps as action 1, but for the activity-hosted adapter.
            case 2:
                TestSeriesWithCategoryAdapter withCategoryAdapter = (TestSeriesWithCategoryAdapter) this.target;
                int previousPosition2 = withCategoryAdapter.selectedPosition;
                if (previousPosition2 >= 0) {
                    withCategoryAdapter.notifyItemChanged(previousPosition2);
                }
                TestSeriesWithCategoryViewHolder withCategoryHolder = (TestSeriesWithCategoryViewHolder) this.payload;
                int position2 = withCategoryHolder.getBindingAdapterPosition();
                withCategoryAdapter.selectedPosition = position2;
                withCategoryAdapter.notifyItemChanged(position2);
                com.tornevo.core.activity.TestSeriesWithCategoryHandler withCategoryHandler = (com.tornevo.core.activity.TestSeriesWithCategoryHandler) withCategoryAdapter.listener;
                TestSeriesCategoriesResponse.TestSeriesCategoriesData testSeriesCategoriesData2 = (TestSeriesCategoriesResponse.TestSeriesCategoriesData) this.extra;
                Intrinsics.checkNotNullParameter(testSeriesCategoriesData2, "response");
                String examName2 = testSeriesCategoriesData2.getExamName();
                TestSeriesWithCategory testSeriesWithCategory = withCategoryHandler.activity;
                // The activity title becomes the exam name before the series request is sent.
                testSeriesWithCategory.setTitle(examName2);
                String examId2 = testSeriesCategoriesData2.getExamId();
                // Unlike action 1, the view model comes from the shared static holder rather than
                // from the screen itself.
                TestSeriesViewModel testSeriesViewModel2 = state.SharedViewModels.testSeriesViewModel;
                if (testSeriesViewModel2 != null) {
                    testSeriesViewModel2.getTestSeriesByExamIdWithCategory(testSeriesWithCategory, examId2, "");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
            case 3:
                TestTitleAdapter testTitleAdapter = (TestTitleAdapter) this.target;
                Context context = testTitleAdapter.context;
                // Reads the system auto_time setting. Only the value "0" (automatic time turned
                // off) blocks the test, while null or any other value, such as "1", lets it
                // continue.
                String string = Settings.System.getString(context.getContentResolver(), "auto_time");
                if (string == null || !string.equals("0")) {
                    // The item listener is told about the click before the test checks run, so it
                    // fires even when the test cannot be opened.
                    TestTitleClickListener clickListener = testTitleAdapter.itemClickListener;
                    if (clickListener != null) {
                        clickListener.onItemClicked();
                    }
                    TestTitleModel testTitleModel = (TestTitleModel) this.payload;
                    // When a test has no question URL, a message is shown and nothing opens.
                    if (AppUtils.isNullOrEmpty(testTitleModel.getTestQuestionUrl())) {
                        ActivityMessageHelper.showMessage(context, 2132018629, context, Toast.LENGTH_SHORT);
                        return;
                    } else {
                        // The heading row's activated state decides between two things: when
                        // activated, the test may be opened, and when not activated, only a status
                        // message is shown.
                        if (((LinearLayout)((TestTitleViewHolder) this.extra).binding.rlHeading).isActivated()) {
                            // A free flag other than "0" opens the test at once. A free flag of
                            // "0" also needs the adapter's purchasedFlag to be non-null and not
                            // "0".
                            if (!"0".equals(testTitleModel.getFreeFlag())) {
                                testTitleAdapter.openTest(testTitleModel);
                                return;
                            }
                            String str = testTitleAdapter.purchasedFlag;
                            if (str == null || "0".equals(str)) {
                                ActivityMessageHelper.showMessage(context, 2132018822, context, Toast.LENGTH_SHORT);
                                return;
                            } else {
                                testTitleAdapter.openTest(testTitleModel);
                                return;
                            }
                        }
                        // The repository tells whether a stored paper exists for this test and
                        // whether it is completed.
                        TestPaperRepository paperRepository = testTitleAdapter.testPaperRepository;
                        // Message choice: a stored and completed paper gives 2132018557. With no
                        // stored paper and no attempt it gives 2132017270. Otherwise an attempted
                        // and completed model gives 2132018557, and any other case gives
                        // 2132018466. Example: a stored but unfinished paper on an attempted,
                        // unfinished model falls through to 2132018466.
                        ActivityMessageHelper.showMessage(context, paperRepository.isTestPaperPresent(testTitleModel) && paperRepository.getTestPaperPresent(testTitleModel).isCompleted() ? 2132018557 : (!paperRepository.isTestPaperPresent(testTitleModel) && !testTitleModel.isAttempted()) ? 2132017270 : (!testTitleModel.isAttempted() || !testTitleModel.isCompleted()) ? 2132018466 : 2132018557, context, Toast.LENGTH_SHORT);
                        return;
                    }
                } else {
                    // With automatic time off, the user is told to switch it on and the system
                    // date settings screen opens.
                    Toast.makeText(context, "Please switch date to auto mode", Toast.LENGTH_SHORT).show();
                    context.startActivity(new Intent("android.settings.DATE_SETTINGS"));
                    return;
                }
            // Same rules as action 3 for the card-style row. The only difference is that
            // activation is read from the card's mcParent view.
            case 4:
                TestTitleAdapter testTitleAdapter2 = (TestTitleAdapter) this.target;

                Context context2 = testTitleAdapter2.context;
                String string2 = Settings.System.getString(context2.getContentResolver(), "auto_time");
                if (string2 == null || !string2.equals("0")) {
                    TestTitleClickListener clickListener = testTitleAdapter2.itemClickListener;
                    if (clickListener != null) {
                        clickListener.onItemClicked();
                    }
                    TestTitleModel testTitleModel = (TestTitleModel) this.payload;
                    if (AppUtils.isNullOrEmpty(testTitleModel.getTestQuestionUrl())) {
                        ActivityMessageHelper.showMessage(context2, 2132018629, context2, Toast.LENGTH_SHORT);
                        return;
                    } else {
                        // The card's activated state gates opening the test, in the same way the
                        // heading row does for action 3.
                        if (((MaterialCardView)((TestTitleCardViewHolder) this.extra).binding.mcParent).isActivated()) {
                            if (!"0".equals(testTitleModel.getFreeFlag())) {
                                testTitleAdapter2.openTest(testTitleModel);
                                return;
                            }
                            String str = testTitleAdapter2.purchasedFlag;
                            if (str == null || "0".equals(str)) {
                                ActivityMessageHelper.showMessage(context2, 2132018822, context2, Toast.LENGTH_SHORT);
                                return;
                            } else {
                                testTitleAdapter2.openTest(testTitleModel);
                                return;
                            }
                        }
                        TestPaperRepository paperRepository = testTitleAdapter2.testPaperRepository;
                        // Uses the same message selection as action 3; for example, a test with no
                        // stored paper and no attempt gets 2132017270.
                        ActivityMessageHelper.showMessage(context2, paperRepository.isTestPaperPresent(testTitleModel) && paperRepository.getTestPaperPresent(testTitleModel).isCompleted() ? 2132018557 : (!paperRepository.isTestPaperPresent(testTitleModel) && !testTitleModel.isAttempted()) ? 2132017270 : (!testTitleModel.isAttempted() || !testTitleModel.isCompleted()) ? 2132018466 : 2132018557, context2, Toast.LENGTH_SHORT);

                        return;
                    }
                } else {
                    // With automatic time off, the user is sent to the system date settings, as in
                    // action 3.
                    Toast.makeText(context2, "Please switch date to auto mode", Toast.LENGTH_SHORT).show();
                    context2.startActivity(new Intent("android.settings.DATE_SETTINGS"));
                    return;
                }
            case 5:
                MarketingNotification marketingNotification = (MarketingNotification) this.target;
                // Only the Course and FolderCourse types start an activity. Any other notification
                // type makes the click do nothing.
                PurchaseType type = marketingNotification.getType();
                PurchaseType courseType = PurchaseType.Course;
                cards.NotificationCardBinding cardBinding = (cards.NotificationCardBinding) this.payload;
                if (type == courseType) {
                    Context cardContext = ((CardView) cardBinding.rootView).getContext();
                    // Course notifications always open the slider course screen and pass the
                    // notification id as "id".
                    Intent intent = new Intent(cardContext, SliderCourseActivity.class);
                    intent.putExtra("id", marketingNotification.getId());
                    ((CardView) cardBinding.rootView).getContext().startActivity(intent);
                } else if (marketingNotification.getType() == PurchaseType.FolderCourse) {
                    Intent intent;
                    MarketingNotificationAdapter notificationAdapter = (MarketingNotificationAdapter) this.extra;
                    // For folder courses, the adapter's openFolderExplore flag picks the explore
                    // screen when true and the detail screen when false. Both receive the same
                    // "id" extra.
                    if (notificationAdapter.openFolderExplore) {
                        Context cardContext = ((CardView) cardBinding.rootView).getContext();
                        intent = new Intent(cardContext, FolderCourseExploreActivity.class);
                    } else {
                        Context cardContext = ((CardView) cardBinding.rootView).getContext();
                        intent = new Intent(cardContext, FolderNewCourseDetailActivity.class);
                    }
                    intent.putExtra("id", marketingNotification.getId());
                    ((CardView) cardBinding.rootView).getContext().startActivity(intent);
                }
                return;
            case 6:
                AdminChatIncomingMessageViewHolder adminChatIncomingMessageViewHolder = (AdminChatIncomingMessageViewHolder) this.payload;
                View itemView = adminChatIncomingMessageViewHolder.itemView;
                // The Kotlin check throws if the holder's itemView is null; it is never null for a
                // bound holder.
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ((callbacks.ChatMessageClickHandler) this.target).onMessageClicked(itemView, (AUUIChatModel) this.extra);
                return;
            case 7:
                AdapterFolderCourseChatModel adapterFolderCourseChatModel = (AdapterFolderCourseChatModel) this.target;
                // Anything that is not a live video, or a live video with an empty stream status,
                // opens the full image view with downloading allowed. Only a live video that has a
                // stream status takes the play-button path.
                if (!Intrinsics.areEqual(adapterFolderCourseChatModel.getType(), "live_video") || AppUtils.isNullOrEmpty(adapterFolderCourseChatModel.getStreamStatus())) {
                    RoundedImageView roundedImageView = (RoundedImageView) this.extra;
                    Context imageContext = roundedImageView.getContext();
                    Intent intent = new Intent(imageContext, FullImageViewActivity.class);
                    intent.putExtra("image", adapterFolderCourseChatModel.getImage());
                    intent.putExtra("showDownload", true);
                    roundedImageView.getContext().startActivity(intent);
                    return;
                }
                // A live stream opens through the message's own play button.
                ((Button) this.payload).callOnClick();
                return;

            case 8:

                ((com.tornevo.core.utils.HelpPromptDialog) this.target).dismiss();
                Activity activity2 = (Activity) this.payload;
                Context hostContext = (Context) this.extra;
                // A non-null activity is used as the Intent's context, otherwise the host context
                // is used. Either way, hostContext is the one that starts the activity.
                if (activity2 != null) {
                    hostContext.startActivity(new Intent(activity2, HelpActivity.class));
                } else {
                    hostContext.startActivity(new Intent(hostContext, HelpActivity.class));
                }
                return;
            case 9:
                com.tornevo.core.youtube.YouTubePlayerController youTubeListener = (com.tornevo.core.youtube.YouTubePlayerController)this.payload;
                // The seek bar's current progress becomes the start offset in the link.
                int seekbarValue = youTubeListener.playerSeekBar.getSeekBar().getProgress();
                String link = "http://www.youtube.com/watch?v=" + (String) this.target + "#t=" + seekbarValue;
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // startActivity throws ActivityNotFoundException when nothing on the device can
                // handle the VIEW intent. That exception is caught here.
                try {
                    youTubeListener.playerView.getContext().startActivity(intent);
                } catch (Exception e) {
                    com.tornevo.core.activity.PlayerErrorHandler errorHandler = (com.tornevo.core.activity.PlayerErrorHandler) this.extra;
                    e.getMessage();
                    errorHandler.getClass();

                }
                return;

            case 10:

                BrokerPurchaseFragment brokerPurchaseFragment = (BrokerPurchaseFragment) this.target;
                // The input is trimmed, so an id of only spaces counts as empty and gets the
                // toast.
                String brokerId = brokerPurchaseFragment.binding.brokerIdInput.getText().toString().trim();
                if (!AppUtils.isNullOrEmpty(brokerId)) {
                    BrokerBodyModel brokerBodyModel = (BrokerBodyModel) this.payload;
                    // The id is written into the shared body model before the dialog closes and
                    // the purchase request is sent, so the request carries the typed id.
                    brokerBodyModel.setBrokerId(brokerId);
                    ((Dialog) this.extra).dismiss();
                    brokerPurchaseFragment.viewModel.addPurchaseThroughBrokerId(brokerPurchaseFragment, brokerBodyModel);
                } else {
                    Toast.makeText(brokerPurchaseFragment.binding.rootView.getContext(), "Please enter the Broker ID", Toast.LENGTH_SHORT).show();
                }
                return;
            case 11:
                TestTitleModel testTitleModel3 = (TestTitleModel) this.target;
                // A result is shown only when showResult is exactly "1". Null, "0" or any other
                // value shows the 2132018557 message instead.
                boolean equals3 = "1".equals(testTitleModel3.getShowResult());
                TestTitleFragment testTitleFragment = (TestTitleFragment) this.payload;
                if (equals3) {
                    TestSeriesViewModel testSeriesViewModel3 = testTitleFragment.testSeriesViewModel;
                    if (testSeriesViewModel3 != null) {
                        TestTitleFragment titleListener = testTitleFragment.testTitleFragmentListener;
                        if (titleListener != null) {
                            // Asks the view model for the attempt, with the fragment's listener
                            // receiving the response.
                            testSeriesViewModel3.getTestAttempt(titleListener, testTitleModel3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("testTitleFragmentListener");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                } else {
                    Toast.makeText(testTitleFragment.requireContext(), testTitleFragment.getResources().getString(2132018557), Toast.LENGTH_SHORT).show();
                }
                ((Dialog) this.extra).dismiss();
                return;
            case 12:
                TestPdfModel testPdfModel = (TestPdfModel) this.target;
                // The same "1" rule as action 11 applies, but for PDF tests.
                boolean equals12 = "1".equals(testPdfModel.getShowResult());
                TestPdfFragment testPdfFragment = (TestPdfFragment) this.payload;
                if (equals12) {
                    TestOmrViewModel testOmrViewModel = testPdfFragment.testOmrViewModel;
                    if (testOmrViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                        throw null;
                    }
                    // The OMR status is set to ENDED before the result is shown, so the view model
                    // already treats the test as finished.
                    testOmrViewModel.setTestStatus(TestOmrTestStatus.ENDED);
                    testPdfFragment.showResult(testPdfModel);
                } else {
                    // For PDF tests whose results are hidden, the fragment shows the 2132018557
                    // message.
                    Toast.makeText(testPdfFragment.requireContext(), testPdfFragment.getResources().getString(2132018557), Toast.LENGTH_SHORT).show();
                }
                ((Dialog) this.extra).dismiss();
                return;
            case 13:
                TestTitleModel testTitleModel2 = (TestTitleModel) this.target;
                // Same flow as action 11, applied to the list fragment's own view model and
                // listener.
                boolean equals2 = "1".equals(testTitleModel2.getShowResult());
                TestTitleListFragment listFragment = (TestTitleListFragment) this.payload;
                if (equals2) {
                    TestSeriesViewModel listTestSeriesViewModel = listFragment.testSeriesViewModel;
                    if (listTestSeriesViewModel != null) {
                        TestTitleListFragment listListener = listFragment.testTitleFragmentListener;
                        if (listListener != null) {
                            // The list fragment acts as the receiver of the attempt response.
                            listTestSeriesViewModel.getTestAttempt(listListener, testTitleModel2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("testTitleFragmentListener");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                } else {
                    Toast.makeText(listFragment.requireContext(), listFragment.getResources().getString(2132018557), Toast.LENGTH_SHORT).show();
                }
                ((Dialog) this.extra).dismiss();
                return;
            case 14:
                TestTitleModel testTitleModel4 = (TestTitleModel) this.target;
                // Same flow as action 11, applied to the series fragment.
                boolean equals4 = "1".equals(testTitleModel4.getShowResult());
                TestTitleSeriesFragment seriesFragment = (TestTitleSeriesFragment) this.payload;
                if (equals4) {
                    TestSeriesViewModel testSeriesViewModel4 = seriesFragment.testSeriesViewModel;
                    if (testSeriesViewModel4 != null) {
                        TestTitleSeriesFragment seriesListener = seriesFragment.testTitleFragmentListener;
                        if (seriesListener != null) {
                            // The series fragment's listener receives the attempt response.
                            testSeriesViewModel4.getTestAttempt(seriesListener, testTitleModel4);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("testTitleFragmentListener");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                } else {
                    // Unlike the other result cases, the message string is read through
                    // requireActivity().getResources().
                    Toast.makeText(seriesFragment.requireContext(), seriesFragment.requireActivity().getResources().getString(2132018557), Toast.LENGTH_SHORT).show();
                }
                ((Dialog) this.extra).dismiss();
                return;
            case 15:
                TestTitleModel testTitleModel5 = (TestTitleModel) this.target;
                // Same flow as action 11, applied to the folder fragment.
                boolean equals5 = "1".equals(testTitleModel5.getShowResult());
                TestTitleFolderFragment folderFragment = (TestTitleFolderFragment) this.payload;
                if (equals5) {
                    TestSeriesViewModel testSeriesViewModel5 = folderFragment.testSeriesViewModel;
                    if (testSeriesViewModel5 != null) {
                        TestTitleFolderFragment folderListener = folderFragment.testTitleFragmentListener;
                        if (folderListener != null) {
                            // The folder fragment's listener receives the attempt response.
                            testSeriesViewModel5.getTestAttempt(folderListener, testTitleModel5);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("testTitleFragmentListener");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                } else {
                    Toast.makeText(folderFragment.requireContext(), folderFragment.getResources().getString(2132018557), Toast.LENGTH_SHORT).show();
                }
                ((Dialog) this.extra).dismiss();
                return;
            case 16:
                CourseDetailBinding courseDetailBinding = (CourseDetailBinding) this.target;
                // The button text is changed before the request is sent, so the user sees the new
                // state at once.
                courseDetailBinding.requestAccessButton.setText(AppUtils.getStringResource(2132017204));
                VideoCourseDetailFragment courseDetailFragment = (VideoCourseDetailFragment) this.payload;
                // Loads the drawable through the Activity's resources; requireActivity throws if
                // the fragment is detached.
                Drawable drawable = courseDetailFragment.requireActivity().getResources().getDrawable(2131232140);
                View requestButton = courseDetailBinding.requestAccessButton;
                requestButton.setBackground(drawable);
                // Disabling the button stops a second tap from sending another access request.
                // Nothing here enables it again.
                requestButton.setEnabled(false);
                CourseViewModel courseViewModel = courseDetailFragment.courseViewModel;
                if (courseViewModel != null) {
                    VideoCourseDetailFragment detailListener = courseDetailFragment.videoCourseDetailFragment;
                    if (detailListener != null) {
                        // Sends the access request for the course in extra, with the fragment's
                        // listener as the receiver.
                        courseViewModel.itemAccessRequests(detailListener, (CourseModel) this.extra);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videoCourseDetailFragment");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                    throw null;
                }
            case 17:
                VideoCourseDetailFragment orderFragment = (VideoCourseDetailFragment) this.target;
                // Sets purchaseMode to 1 before the order screen opens, so the fragment holds that
                // mode when it resumes.
                orderFragment.purchaseMode = 1;
                ((BottomSheetDialog) this.payload).dismiss();
                // Both the bottom sheet and the please-wait dialog are closed before the new
                // screen is started.
                orderFragment.dismissPleaseWaitDialog();
                Bundle bundle1 = new Bundle();
                CourseModel courseModel = (CourseModel) this.extra;
                // The course travels as a Serializable extra, and "frompaid" is set to "1".
                bundle1.putSerializable("courseModel", courseModel);
                bundle1.putString("frompaid", "1");
                Context orderContext = orderFragment.requireContext();
                Intent orderIntent = new Intent(orderContext, BookOrderDetailActivity.class);
                orderIntent.putExtras(bundle1);
                // Started from the fragment, so the fragment's host activity launches the order
                // screen.
                orderFragment.startActivity(orderIntent);
                return;


            default:
                // Any code other than 0 to 17 lands here. It clears the applied coupon, resets the
                // dialog to its no-coupon layout and recalculates the price.
                CouponState.clear();
                PaymentDialogBinding paymentBinding = (PaymentDialogBinding) this.target;
                paymentBinding.discountLayout.setVisibility(View.GONE);
                // Clears only the strike-through on the original price text.
                paymentBinding.originalPriceText.setPaintFlags(paymentBinding.originalPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                // The applied-coupon views and the remove button are hidden, and the apply button
                // is shown again.
                paymentBinding.couponAppliedLayout.setVisibility(View.GONE);
                paymentBinding.removeCouponButton.setVisibility(View.GONE);
                paymentBinding.applyCouponButton.setVisibility(View.VISIBLE);
                paymentBinding.couponDiscountRow.setVisibility(View.GONE);
                // A stale coupon error is hidden, and the input is shown again with its text
                // cleared.
                paymentBinding.couponErrorText.setVisibility(View.GONE);
                paymentBinding.couponInputLayout.setVisibility(View.VISIBLE);
                paymentBinding.couponCodeInput.setText("");
                DialogPaymentModel dialogPaymentModel = (DialogPaymentModel) this.extra;
                String title = dialogPaymentModel.getTitle();
                String price;
                // A non-empty extended-validity price takes precedence over the base price.
                if (AppUtils.isNullOrEmpty(dialogPaymentModel.getExtendedValidityPrice())) {
                    price = dialogPaymentModel.getPrice();
                } else {
                    price = dialogPaymentModel.getExtendedValidityPrice();
                    // The Kotlin check throws NullPointerException if the chosen price is null.
                    Intrinsics.checkNotNull(price);
                }
                // Turns the price string into a number. Example: "499" gives 499.0. A non-numeric
                // string throws NumberFormatException, and a null base price throws
                // NullPointerException.
                double dPrice = Double.parseDouble(price);
                int testPassSelected = dialogPaymentModel.isTestPassSelected();
                String internationalPrice = dialogPaymentModel.getEnableInternationalPrice();
                String folderWiseCourse = (dialogPaymentModel.getFolderWiseCourse());
                String currency = (dialogPaymentModel.getCurrency());
                // Recomputes the displayed payment details from the uncouponed price, along with
                // the test-pass, international-price, folder-course and currency settings.
                AppUtils.updatePaymentDetails(paymentBinding, (PaymentDetailsModel) this.payload, title, dPrice, testPassSelected, internationalPrice, folderWiseCourse, currency);
        }
    }
}
