/*
 * Picks the player screen for one video record and hands the record to it. onCreate builds the
 * layout, both view models, one shared Dialog and the quality-list binding; when launched with
 * is_notification it asks VideoRecordViewModel for the record's details, and otherwise it returns
 * to MainActivity. Results come back through the listener methods: setVideoDetails routes by
 * player token, recording type, embed URL, media id, download links and ytFlag, showPopup handles
 * HLS qualities, and setVideoLinks opens a live stream. Each player route stores the record in
 * VideoRecordViewModel, starts the next activity and finishes this one. The dialog field must
 * exist before any popup or close handler runs.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import binding.ActivityVideoRedirectBinding;
import binding.QualityDialogBinding;
import com.tornevo.core.adapter.HlsQualityAdapter;
import com.tornevo.core.adapter.HlsQualityClickListener;
import com.tornevo.core.adapter.QualityAdapter;
import com.tornevo.core.adapter.QualityClickListener;
import com.tornevo.core.model.AkfireInterconnectQuic;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Cdns;
import com.tornevo.core.model.Files;
import com.tornevo.core.model.Hls;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.Request;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.google.gson.Gson;

import config.AppConfig;
import flags.AppFlags;
import helper.LiveVideoChecker;
import kotlin.jvm.internal.Intrinsics;
import layout.ToolbarBinding;
import listener.HlsLinksListener;
import listener.VideoDetailsListener;
import listener.VideoLinksListener;
import listener.VideoViewListener;
import logging.LogUtil;
import security.DeviceCheck;
import util.ViewBindingUtil;

import java.util.List;

/**
 * Implements several callback interfaces, so the view models, the live-video checker and the
 * quality adapters can be given this activity as their listener.
 */
public final class VideoRedirectActivity extends CustomAppCompatActivity implements VideoDetailsListener, VideoLinksListener, QualityClickListener, HlsLinksListener, HlsQualityClickListener, VideoViewListener {
    /**
     * Assigned in onCreate only after the toolbar child view is found; setToolbar depends on it.
     */
    private ActivityVideoRedirectBinding binding;
    /**
     * Inflated once in onCreate and reused as the dialog content for both the standard and the HLS
     * quality lists; getQualityBinding throws while it is unset.
     */
    public QualityDialogBinding qualityBinding;
    /**
     * Holds AppConfig.INSTANCE; the two flags below are copied from it once, so a later config
     * change does not reach an open screen.
     */
    private final AppConfig configHelper;
    /**
     * When true, a quality is picked automatically through AppUtils and the stream starts at once
     * instead of showing a quality dialog.
     */
    private final boolean disableVideoPopup;
    /**
     * One Dialog reused by every popup; each setContentView call replaces whatever the previous
     * popup showed.
     */
    private Dialog dialog;
    /**
     * Set from the is_notification extra in onCreate; only a notification launch sends the back
     * key on to MainActivity.
     */
    private boolean isNotification;
    /**
     * Set by setVideoDetails whenever it gets a non-null record, and read by showPopup and the HLS
     * quality click, which both run later.
     */
    public AllRecordModel selectedModel;
    private final boolean videoMarkAsComplete;
    /**
     * Both view models are created in onCreate, and every use null-checks them, so a call made
     * before that, or after an early finish in onCreate, is silently dropped.
     */
    private VideoRecordViewModel videoRecordViewModel;
    private VimeoVideoViewModel vimeoVideoViewModel;

    /**
     * Reads the config flags at construction time, before onCreate runs.
     */
    public VideoRedirectActivity() {
        AppConfig instance = AppConfig.INSTANCE;
        this.configHelper = instance;
        this.videoMarkAsComplete = instance.isVideoMarkAsComplete();
        this.disableVideoPopup = instance.isVideoPopupDisabled();
    }

    /**
     * Writes "false" under VIDEO_REDIRECT_BACK_HANDLE in the inherited preferences (onPause writes
     * "true"), opens MainActivity and closes this screen. It is used by notification back presses,
     * by onRestart and by a non-notification launch.
     */
    private final void backBehaviour() {
        LogUtil.log();
        sharedpreferences.edit().putString("VIDEO_REDIRECT_BACK_HANDLE", "false").apply();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private final void buffPopupForPlayer3(AllRecordModel allRecordModel) {
        // dialog is assigned in onCreate, so reading it earlier throws
        // UninitializedPropertyAccessException rather than a plain NullPointerException; the same
        // guard repeats before every use below.
        Dialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // Uses the same layout as showPopupToSelectPlayer, so both popups look up the same button
        // and image ids.
        dialog.setContentView(2131559287);
        Dialog dialog2 = this.dialog;
        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        Window window = dialog2.getWindow();
        Intrinsics.checkNotNull(window);
        // Replaces the dialog window's default background with a transparent one, so only the
        // inflated layout is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Dialog dialog3 = this.dialog;
        if (dialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        View findViewById = dialog3.findViewById(2131363952);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        TextView textView = (TextView) findViewById;
        Dialog dialog4 = this.dialog;
        if (dialog4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        View findViewById2 = dialog4.findViewById(2131363557);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        Button button = (Button) findViewById2;
        Dialog dialog5 = this.dialog;
        if (dialog5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        View findViewById3 = dialog5.findViewById(2131363558);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        Button button2 = (Button) findViewById3;
        Dialog dialog6 = this.dialog;
        if (dialog6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        View findViewById4 = dialog6.findViewById(2131363559);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        Button button3 = (Button) findViewById4;
        Dialog dialog7 = this.dialog;
        if (dialog7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        View findViewById5 = dialog7.findViewById(2131362199);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById5;
        // The third option is hidden and takes up no space.
        button3.setVisibility(View.GONE);
        textView.setText(getResources().getString(2132018522));
        button.setText(getResources().getString(2132017814));
        button2.setText(getResources().getString(2132017934));
        // Both visible buttons do the same thing: dismiss through the image view, then start
        // StreamingActivity with both download links and qualities enabled.
        button.setOnClickListener(clicked -> buffPopupForPlayer3$lambda$1(imageView, this, allRecordModel, clicked));
        button2.setOnClickListener(clicked -> buffPopupForPlayer3$lambda$2(imageView, this, allRecordModel, clicked));
        // The image view is the close control; the button handlers click it to dismiss the dialog
        // before leaving the screen.
        imageView.setOnClickListener(clicked -> buffPopupForPlayer3$lambda$3(this, clicked));
        Dialog dialog8 = this.dialog;
        if (dialog8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog8.setCanceledOnTouchOutside(true);
        Dialog dialog9 = this.dialog;
        if (dialog9 != null) {
            dialog9.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    /**
     * Dismissing first matters, because player3 finishes the activity, and the dialog would
     * otherwise still be attached to a closing window.
     */
    private static final void buffPopupForPlayer3$lambda$1(ImageView imageView, VideoRedirectActivity videoRedirectActivity, AllRecordModel allRecordModel, View view) {
        imageView.callOnClick();
        videoRedirectActivity.player3(allRecordModel, allRecordModel.getDownloadLink(), allRecordModel.getDownloadLink2(), true);
    }

    private static final void buffPopupForPlayer3$lambda$2(ImageView imageView, VideoRedirectActivity videoRedirectActivity, AllRecordModel allRecordModel, View view) {
        imageView.callOnClick();
        videoRedirectActivity.player3(allRecordModel, allRecordModel.getDownloadLink(), allRecordModel.getDownloadLink2(), true);
    }

    private static final void buffPopupForPlayer3$lambda$3(VideoRedirectActivity videoRedirectActivity, View view) {
        Dialog dialog = videoRedirectActivity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    /**
     * Used when a record has no primary download link; a new checker is built on each call, with
     * this activity passed for both constructor arguments.
     */
    private final void checkForLiveVideo(AllRecordModel allRecordModel) {
        new LiveVideoChecker(this, this).checkLiveVideo(allRecordModel);
    }

    private final void directPlayer3(AllRecordModel allRecordModel) {
        if (allRecordModel.getDownloadLink() == null || allRecordModel.getDownloadLink().length() == 0) {
            checkForLiveVideo(allRecordModel);
        } else {
            player3(allRecordModel, allRecordModel.getDownloadLink(), allRecordModel.getDownloadLink2(), true);
        }
    }

    /**
     * Prefers the record's own thumbnail; otherwise it derives a video id from the file link and
     * builds a thumbnail from it. checkNotNull throws if that derivation yields null.
     */
    private final String getThumbnailUrl(AllRecordModel allRecordModel) {
        String thumbnail;
        if (!AppUtils.isNullOrEmpty(allRecordModel.getThumbnail())) {
            thumbnail = allRecordModel.getThumbnail();
            Intrinsics.checkNotNull(thumbnail);
        } else {
            thumbnail = AppUtils.getThumbnailFromId(AppUtils.getVideoId(allRecordModel.getFileLink()));
            Intrinsics.checkNotNull(thumbnail);
        }
        return thumbnail;
    }

    private final void openStreaming(LiveStreamModel liveStreamModel, AllRecordModel allRecordModel) {
        // Stores the chosen quality as JSON under CURRENT_QUALITY in the "adhyayan_mantra"
        // preferences (private mode). apply() updates the in-memory copy at once, so the value
        // is readable before player3 starts the next screen.
        getSharedPreferences("adhyayan_mantra", MODE_PRIVATE).edit().putString("CURRENT_QUALITY", new Gson().toJson(liveStreamModel)).apply();
        // The secondary URL is empty and showQualities is false, because the quality was already
        // chosen.
        player3(allRecordModel, liveStreamModel.getPath(), "", false);
    }

    /**
     * Shared exit to StreamingActivity. The view is counted first, then the passed record is
     * changed in place (quality flag, URLs and image) and the same instance is stored in the view
     * model before the next activity starts. finish() keeps back from returning here.
     */
    private final void player3(AllRecordModel allRecordModel, String currentUrl, String secondaryUrl, boolean showQualities) {
        updateVideoView(allRecordModel.getId(), allRecordModel.getYtFlag());
        allRecordModel.setShowQualities(showQualities);
        allRecordModel.setCurrentUrl(currentUrl);
        allRecordModel.setSecondaryUrl(secondaryUrl);
        allRecordModel.setImageUrl(getThumbnailUrl(allRecordModel));
        LogUtil.log();
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
        }
        startActivity(new Intent(this, StreamingActivity.class));
        finish();
    }

    /**
     * Route for records with an embed URL. Unlike player3 it sets no URLs, only the image, and
     * opens WebViewPlayerActivity.
     */
    private final void player4(AllRecordModel allRecordModel) {
        updateVideoView(allRecordModel.getId(), allRecordModel.getYtFlag());
        allRecordModel.setImageUrl(getThumbnailUrl(allRecordModel));
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
        }
        startActivity(new Intent(this, WebViewPlayerActivity.class));
        finish();
    }

    /**
     * Route for records that carry a video player token, which setVideoDetails checks first; it
     * opens WebViewPlayerActivityNew.
     */
    private final void playerforsecurity(AllRecordModel allRecordModel) {
        updateVideoView(allRecordModel.getId(), allRecordModel.getYtFlag());
        allRecordModel.setImageUrl(getThumbnailUrl(allRecordModel));
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
        }
        startActivity(new Intent(this, WebViewPlayerActivityNew.class));
        finish();
    }

    /**
     * Needs binding to be set. The title is cleared, and the up arrow gets its own icon; clicks on
     * it arrive in onOptionsItemSelected as android.R.id.home.
     */
    private final void setToolbar() {
        ActivityVideoRedirectBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        setSupportActionBar(binding.toolbarLayout.toolbar);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setTitle("");
            ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar3 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar3);
            supportActionBar3.setDisplayShowHomeEnabled(true);
            ActionBar supportActionBar4 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar4);
            supportActionBar4.setHomeAsUpIndicator(2131231520);
        }
    }

    /**
     * Offered for ytFlag 1 records. It gives three ways on: VideoDownloadActivity,
     * PlayerRecordYoutube2Activity, or StreamingActivity with the download links. The first two
     * handlers store the record themselves, while the third relies on player3.
     */
    private final void showPopupToSelectPlayer(AllRecordModel allRecordModel) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.setContentView(2131559287);
        Dialog dialog2 = this.dialog;
        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        Window window = dialog2.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Dialog dialog3 = this.dialog;
        if (dialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        View findViewById = dialog3.findViewById(2131363557);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        Button button = (Button) findViewById;
        Dialog dialog4 = this.dialog;
        if (dialog4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        View findViewById2 = dialog4.findViewById(2131363558);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        Button button2 = (Button) findViewById2;
        Dialog dialog5 = this.dialog;
        if (dialog5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        View findViewById3 = dialog5.findViewById(2131363559);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        Button button3 = (Button) findViewById3;
        Dialog dialog6 = this.dialog;
        if (dialog6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        View findViewById4 = dialog6.findViewById(2131362199);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById4;
        if (validateDownloadLink(allRecordModel)) {
            button3.setVisibility(View.GONE);
        }
        button.setOnClickListener(clicked -> showPopupToSelectPlayer$lambda$4(this, allRecordModel, imageView, clicked));
        button2.setOnClickListener(clicked -> showPopupToSelectPlayer$lambda$5(this, allRecordModel, imageView, clicked));
        button3.setOnClickListener(clicked -> showPopupToSelectPlayer$lambda$6(allRecordModel, imageView, this, clicked));
        imageView.setOnClickListener(clicked -> showPopupToSelectPlayer$lambda$7(this, clicked));
        Dialog dialog7 = this.dialog;
        if (dialog7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog7.setCanceledOnTouchOutside(true);
        Dialog dialog8 = this.dialog;
        if (dialog8 != null) {
            dialog8.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    /**
     * The record is stored before the dialog closes and the new activity starts, and this screen
     * then finishes.
     */
    private static final void showPopupToSelectPlayer$lambda$4(VideoRedirectActivity videoRedirectActivity, AllRecordModel allRecordModel, ImageView imageView, View view) {
        videoRedirectActivity.updateVideoView(allRecordModel.getId(), allRecordModel.getYtFlag());
        VideoRecordViewModel videoRecordViewModel = videoRedirectActivity.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
        }
        imageView.callOnClick();
        videoRedirectActivity.startActivity(new Intent(videoRedirectActivity, VideoDownloadActivity.class));
        videoRedirectActivity.finish();
    }

    /**
     * Same order as the download option, but it opens PlayerRecordYoutube2Activity.
     */
    private static final void showPopupToSelectPlayer$lambda$5(VideoRedirectActivity videoRedirectActivity, AllRecordModel allRecordModel, ImageView imageView, View view) {
        if (videoRedirectActivity != null) {
            videoRedirectActivity.updateVideoView(allRecordModel.getId(), allRecordModel.getYtFlag());
        }
        VideoRecordViewModel videoRecordViewModel = videoRedirectActivity.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
        }
        imageView.callOnClick();
        videoRedirectActivity.startActivity(new Intent(videoRedirectActivity, PlayerRecordYoutube2Activity.class));
        videoRedirectActivity.finish();
    }

    /**
     * Does not count the view or store the record here, because player3 does both.
     */
    private static final void showPopupToSelectPlayer$lambda$6(AllRecordModel allRecordModel, ImageView imageView, VideoRedirectActivity videoRedirectActivity, View view) {
        LogUtil.log();
        imageView.callOnClick();
        videoRedirectActivity.player3(allRecordModel, allRecordModel.getDownloadLink(), allRecordModel.getDownloadLink2(), true);
    }

    private static final void showPopupToSelectPlayer$lambda$7(VideoRedirectActivity videoRedirectActivity, View view) {
        Dialog dialog = videoRedirectActivity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    /**
     * Does nothing once the activity is finishing, so a late callback cannot show a dialog over a
     * closing screen. The list is saved in AppUtils, and the adapter gets the record and this
     * activity, whose qualityButtonOnClick(QualityModel, AllRecordModel) starts the stream.
     */
    private final void showQualitySelectionPopup(List<? extends QualityModel> list, AllRecordModel allRecordModel) {
        if (!isFinishing()) {
            AppUtils.setQualityList(AppUtils.getQualityList(list));
            Dialog dialog = this.dialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            // The same quality binding root is set as content each time, so the dialog shows the
            // newest adapter.
            dialog.setContentView(getQualityBinding().rootLayout);
            Dialog dialog2 = this.dialog;
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            Window window = dialog2.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            QualityAdapter adapter = new QualityAdapter(list, allRecordModel, this);
            getQualityBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
            getQualityBinding().recyclerView.setAdapter(adapter);
            getQualityBinding().closeButton.setOnClickListener(clicked -> showQualitySelectionPopup$lambda$8(this, clicked));
            Dialog dialog3 = this.dialog;
            if (dialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            dialog3.setCanceledOnTouchOutside(true);
            Dialog dialog4 = this.dialog;
            if (dialog4 != null) {
                dialog4.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
        }
    }

    /**
     * Close handler for the standard quality dialog.
     */
    private static final void showQualitySelectionPopup$lambda$8(VideoRedirectActivity videoRedirectActivity, View view) {
        Dialog dialog = videoRedirectActivity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    /**
     * Close handler for the HLS quality dialog; it behaves the same as the standard one.
     */
    private static final void showPopup$lambda$9(VideoRedirectActivity videoRedirectActivity, View view) {
        Dialog dialog = videoRedirectActivity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    // True when neither download link is usable (empty, "0" or containing a quote).
    private final boolean validateDownloadLink(AllRecordModel allRecordModel) {
        // The "0" match ignores case, and the quote check is a plain substring test. For example,
        // downloadLink "0" with downloadLink2 "a'b" returns true, and any one usable link returns
        // false.
        if ((AppUtils.isNullOrEmpty(allRecordModel.getDownloadLink()) || kotlin.text.StringsKt.equals(allRecordModel.getDownloadLink(), "0", true) || kotlin.text.StringsKt.contains(allRecordModel.getDownloadLink(), "'", false)) && (AppUtils.isNullOrEmpty(allRecordModel.getDownloadLink2()) || kotlin.text.StringsKt.equals(allRecordModel.getDownloadLink2(), "0", true) || kotlin.text.StringsKt.contains(allRecordModel.getDownloadLink2(), "'", false))) {
            return true;
        }
        return false;
    }

    /**
     * Counts the view first. Only a file link containing "event" (case-sensitive) opens
     * WebViewActivity, rotated and marked as not from a notification, and finishes this screen.
     */
    private final void vimeoVideo(AllRecordModel allRecordModel) {
        updateVideoView(allRecordModel.getId(), allRecordModel.getYtFlag());
        String fileLink = allRecordModel.getFileLink();
        Intrinsics.checkNotNullExpressionValue(fileLink, "getFileLink(...)");
        if (kotlin.text.StringsKt.contains(fileLink, "event", false)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", allRecordModel.getFileLink());
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Passes this activity as the listener and asks for links, with the true flag; the call is
     * dropped if the view model does not exist yet.
     */
    @Override
    public void fetchVimeoUrls(AllRecordModel allRecordModel) {
        VimeoVideoViewModel vimeoVideoViewModel = this.vimeoVideoViewModel;
        if (vimeoVideoViewModel != null) {
            vimeoVideoViewModel.fetchVideoLinks(this, allRecordModel, true);
        }
    }

    /**
     * A null id or listener throws before the view model is reached. setVideoDetails passes this
     * activity as the listener for the media id.
     */
    public final void getHlsLinks(String id, HlsLinksListener listener) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(listener, "listener");
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            videoRecordViewModel.getHlsLinks(id, listener, this);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreate has set the binding.
     */
    public final QualityDialogBinding getQualityBinding() {
        QualityDialogBinding binding = this.qualityBinding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("qualityBinding");
        throw null;
    }

    /**
     * Throws until setVideoDetails has received a non-null record, so showPopup and the HLS click
     * must not run before it.
     */
    public final AllRecordModel getSelectedModel() {
        AllRecordModel allRecordModel = this.selectedModel;
        if (allRecordModel != null) {
            return allRecordModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
        throw null;
    }

    /**
     * Only the exact string "1" becomes true. For example, "0", "true" or null all become false.
     */
    @Override
    public void getVideoDetailsById(VideoDetailsListener listener, String courseId, String ytFlag, String itemId, String isFolderwise) {
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            videoRecordViewModel.getVideoDetailsById(listener, courseId, ytFlag, itemId, Intrinsics.areEqual(isFolderwise, "1"));
        }
    }

    /**
     * super runs first and ends the screen as usual; a notification launch then also goes to
     * MainActivity through backBehaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (this.isNotification) {
            backBehaviour();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // FLAG_SECURE blocks screenshots and screen recording.
        if (AppFlags.disableScreenshots || AppFlags.disableScreenRecording) {
            // Both flags map to the same window flag, so either one turns it on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // An unsafe device closes the screen before any record is loaded.
        if (DeviceCheck.isUnsafe(this)) {
            finish();
            return;
        }
        // The toolbar child must exist in the inflated layout; if it is missing, the code at the
        // end throws with the resource name.
        View inflate = getLayoutInflater().inflate(2131558625, null, false);
        View toolbarView = ViewBindingUtil.findChildViewById(2131364435, inflate);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            ActivityVideoRedirectBinding activityBinding = new ActivityVideoRedirectBinding((RelativeLayout) inflate, toolbarBinding);

            this.binding = activityBinding;
            setContentView(inflate);
            // View models, dialog and quality binding are all created before the details request
            // below, so the callbacks can use them.
            this.videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
            this.vimeoVideoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
            this.dialog = new Dialog(this);
            QualityDialogBinding qualityDialogBinding = QualityDialogBinding.inflate(LayoutInflater.from(this));
            setQualityBinding(qualityDialogBinding);
            setToolbar();
            // A missing extra counts as false, which sends the user back to MainActivity.
            boolean booleanExtra = getIntent().getBooleanExtra("is_notification", false);
            this.isNotification = booleanExtra;
            if (booleanExtra) {
                LogUtil.log();
                String courseId = getIntent().getStringExtra("courseId");
                String itemId = getIntent().getStringExtra("itemId");
                String isFolderwiseExtra = getIntent().getStringExtra("isFolderwise");
                String ytFlag = getIntent().getStringExtra("ytFlag");
                boolean isFolderwise = Intrinsics.areEqual(isFolderwiseExtra, "1");
                VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
                if (videoRecordViewModel != null) {
                    // String.valueOf turns a missing ytFlag extra into the text "null". This
                    // activity is the VideoDetailsListener, whose setVideoDetails routes the
                    // returned record.
                    videoRecordViewModel.getVideoDetailsById(this, courseId, String.valueOf(ytFlag), itemId, isFolderwise);
                    return;
                }
                return;
            }
            // A launch not from a notification has nothing to load here.
            LogUtil.log();
            backBehaviour();
            return;
        }
        // Reached only when the toolbar view is missing; the message carries the resource name of
        // the id.
        String resourceName = inflate.getResources().getResourceName(2131364435);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The toolbar's up arrow acts like back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns super's result, even after handling the up arrow.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log();
        // Counterpart of backBehaviour, which writes "false" for the same key.
        sharedpreferences.edit().putString("VIDEO_REDIRECT_BACK_HANDLE", "true").apply();
    }

    /**
     * Runs whenever the stopped activity comes back to the front; backBehaviour then finishes it,
     * so this screen is never shown again after being stopped.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        LogUtil.log();
        backBehaviour();
    }

    @Override
    public void qualityButtonOnClick(QualityModel qualityModel, LiveVideoModel liveVideoModel) {
        Intrinsics.checkNotNullParameter(qualityModel, "qualityModel");
        Intrinsics.checkNotNullParameter(liveVideoModel, "model");
    }

    /**
     * Requires a non-null binding.
     */
    public final void setQualityBinding(QualityDialogBinding qualityBinding) {
        Intrinsics.checkNotNullParameter(qualityBinding, "<set-?>");
        this.qualityBinding = qualityBinding;
    }

    /**
     * Requires a non-null record; setVideoDetails calls it only for non-null input.
     */
    public final void setSelectedModel(AllRecordModel allRecordModel) {
        Intrinsics.checkNotNullParameter(allRecordModel, "<set-?>");
        this.selectedModel = allRecordModel;
    }

    /**
     * Routes by the first match: token, recording type "3" with links, embed URL, media id, any
     * links, then the ytFlag fallbacks. For example, type "3" with two links and an embed URL
     * opens quality selection, while type "1" with an embed URL and links opens player4. A null
     * record matches nothing, and no route runs.
     */
    @Override
    public void setVideoDetails(AllRecordModel allRecordModel) {
        List<QualityModel> list;
        if (allRecordModel != null) {
            // A null record leaves any earlier selectedModel in place.
            setSelectedModel(allRecordModel);
        }
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            // The view model gets the record even when it is null.
            videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
        }
        if (allRecordModel != null) {
            list = allRecordModel.getDownload_links();
        } else {
            list = null;
        }
        if (!AppUtils.isNullOrEmpty(allRecordModel != null ? allRecordModel.getVideo_player_token() : null)) {
            LogUtil.log();
            if (allRecordModel != null) {
                playerforsecurity(allRecordModel);
            }
        } else if (!AppUtils.isNullOrEmpty(allRecordModel != null ? allRecordModel.getRecordingType() : null) && Intrinsics.areEqual(allRecordModel != null ? allRecordModel.getRecordingType() : null, "3") && !AppUtils.isListEmpty(list)) {
            LogUtil.log();
            // The converted list is saved in AppUtils before either the automatic or the dialog
            // path runs.
            AppUtils.setQualityList(AppUtils.getQualityList(list));
            if (this.disableVideoPopup) {
                // checkNotNull throws if AppUtils finds no quality to pick from the list.
                QualityModel qualityModel = AppUtils.getUserQualityModel(list);
                Intrinsics.checkNotNullExpressionValue(qualityModel, "getUserQualityModel(...)");
                openStreaming(qualityModel, allRecordModel);
            } else {
                showQualitySelectionPopup(list, allRecordModel);
            }
        } else if (!AppUtils.isNullOrEmpty(allRecordModel != null ? allRecordModel.getEmbedUrl() : null)) {
            LogUtil.log();
            if (allRecordModel != null) {
                player4(allRecordModel);
            }
        } else if (!AppUtils.isNullOrEmpty(allRecordModel != null ? allRecordModel.getMediaId() : null)) {
            LogUtil.log();
            if (allRecordModel != null) {
                String mediaId = allRecordModel.getMediaId();
                if (mediaId != null) {
                    getHlsLinks(mediaId, this);
                }
            }
        } else if (!AppUtils.isListEmpty(list)) {
            LogUtil.log();
            AppUtils.setQualityList(AppUtils.getQualityList(list));
            if (this.disableVideoPopup) {
                if (allRecordModel != null) {
                    QualityModel qualityModel = AppUtils.getUserQualityModel(list);
                    Intrinsics.checkNotNullExpressionValue(qualityModel, "getUserQualityModel(...)");
                    openStreaming(qualityModel, allRecordModel);
                }
            } else {
                showQualitySelectionPopup(list, allRecordModel);
            }
        } else {
            LogUtil.log("ytFlagCheck : ", allRecordModel != null ? Integer.valueOf(allRecordModel.getYtFlag()) : null);
            if (allRecordModel != null && allRecordModel.getYtFlag() == 2) {
                String fileLink = allRecordModel.getFileLink();
                Intrinsics.checkNotNullExpressionValue(fileLink, "getFileLink(...)");
                // A vimeo.com link counts only when the record has no usable download link;
                // vimeoVideo then decides whether to leave the screen.
                if (kotlin.text.StringsKt.contains(fileLink, "vimeo.com", false) && validateDownloadLink(allRecordModel)) {
                    LogUtil.log();
                    vimeoVideo(allRecordModel);
                    return;
                }
            }
            // ytFlag 1 lets the user choose a player; every other case goes to directPlayer3.
            if (allRecordModel != null && allRecordModel.getYtFlag() == 1) {
                LogUtil.log();
                showPopupToSelectPlayer(allRecordModel);
                return;
            }
            LogUtil.log();
            if (allRecordModel != null) {
                directPlayer3(allRecordModel);
            }
        }
    }

    @Override
    public void setVideoLinks(AllRecordModel allRecordModel, List<Progressive> list) {
    }

    /**
     * Handles HLS results for selectedModel. A non-empty HLS list wins; otherwise the record's
     * download links are used; otherwise the same ytFlag fallbacks as setVideoDetails apply.
     * checkNotNull throws if the record's link list is null, even when HLS entries arrived.
     */
    @Override
    public void showPopup(List<HlsQualityModel> list) {
        List<QualityModel> download_links = getSelectedModel().getDownload_links();
        Intrinsics.checkNotNullExpressionValue(download_links, "getDownload_links(...)");
        if (!AppUtils.isListEmpty(list)) {
            AppUtils.setQualityList(AppUtils.getHlsQualityList(list));
            if (this.disableVideoPopup) {
                // Picks the URL through AppUtils.getUserHlsQualityUrl and starts StreamingActivity
                // with qualities disabled.
                player3(getSelectedModel(), AppUtils.getUserHlsQualityUrl(list), "", false);
            } else {
                Dialog dialog = this.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.setContentView(getQualityBinding().rootLayout);
                Dialog dialog2 = this.dialog;
                if (dialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                Window window = dialog2.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // The adapter gets this activity, whose qualityButtonOnClick(HlsQualityModel)
                // starts the chosen URL.
                HlsQualityAdapter adapter = new HlsQualityAdapter(list, this);
                getQualityBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
                getQualityBinding().recyclerView.setAdapter(adapter);
                getQualityBinding().closeButton.setOnClickListener(clicked -> showPopup$lambda$9(this, clicked));
                Dialog dialog3 = this.dialog;
                if (dialog3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog3.setCanceledOnTouchOutside(true);
                Dialog dialog4 = this.dialog;
                if (dialog4 != null) {
                    dialog4.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            }
        } else if (!AppUtils.isListEmpty(download_links)) {
            // Falls back to the record's own download links when the HLS list is empty.
            AppUtils.setQualityList(AppUtils.getQualityList(download_links));
            if (this.disableVideoPopup) {
                QualityModel qualityModel = AppUtils.getUserQualityModel(download_links);
                Intrinsics.checkNotNullExpressionValue(qualityModel, "getUserQualityModel(...)");
                openStreaming(qualityModel, getSelectedModel());
            } else {
                showQualitySelectionPopup(download_links, getSelectedModel());
            }
        } else {
            if (getSelectedModel().getYtFlag() == 2) {
                String fileLink = getSelectedModel().getFileLink();
                Intrinsics.checkNotNullExpressionValue(fileLink, "getFileLink(...)");
                if (kotlin.text.StringsKt.contains(fileLink, "vimeo.com", false) && validateDownloadLink(getSelectedModel())) {
                    vimeoVideo(getSelectedModel());
                    return;
                }
            }
            if (getSelectedModel().getYtFlag() == 1) {
                showPopupToSelectPlayer(getSelectedModel());
            } else {
                directPlayer3(getSelectedModel());
            }
        }
    }

    /**
     * Counts a view through the view model, with this activity as context; it is skipped when the
     * view model is missing.
     */
    @Override
    public void updateVideoView(String id, int ytFlag) {
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            videoRecordViewModel.updateVideoViews(this, id, ytFlag);
        }
    }

    /**
     * Called from the quality list. It records the chosen quality label in AppUtils, then starts
     * the stream. The close click comes after player3 has finished the activity, so the dialog is
     * dismissed as the screen closes.
     */
    @Override
    public void qualityButtonOnClick(QualityModel qualityModel, AllRecordModel allRecordModel) {
        Intrinsics.checkNotNullParameter(qualityModel, "qualityModel");
        Intrinsics.checkNotNullParameter(allRecordModel, "model");
        AppUtils.setUserQuality(qualityModel.getQuality());
        openStreaming(qualityModel, allRecordModel);
        getQualityBinding().closeButton.callOnClick();
    }

    /**
     * Opens ExoLiveActivity. The URL comes from request.files.hls.cdns.akfireInterconnectQuic.url,
     * and any null link in that chain sends a null url extra. A null record sends every record
     * extra as null, while ytFlag and live_quiz_id are boxed as Integer.
     */
    @Override
    public void setVideoLinks(AllRecordModel allRecordModel, Request request) {
        Files files;
        Hls hls;
        Cdns cdns;
        AkfireInterconnectQuic akfireInterconnectQuic;
        String url;
        Intent intent = new Intent(this, ExoLiveActivity.class);
        String liveRewindEnable = null;
        if (request != null && (files = request.getFiles()) != null && (hls = files.getHls()) != null
                && (cdns = hls.getCdns()) != null && (akfireInterconnectQuic = cdns.getAkfireInterconnectQuic()) != null) {
            url = akfireInterconnectQuic.getUrl();
        } else {
            url = null;
        }
        intent.putExtra("url", url);
        intent.putExtra("title", allRecordModel != null ? allRecordModel.getTitle() : null);
        intent.putExtra("isPremiere", allRecordModel != null ? allRecordModel.getIsPremiere() : null);
        intent.putExtra("chatID", allRecordModel != null ? allRecordModel.getRecordingSchedule() : null);
        intent.putExtra("image", allRecordModel != null ? allRecordModel.getThumbnail() : null);
        intent.putExtra("courseID", allRecordModel != null ? allRecordModel.getCourseId() : null);
        intent.putExtra("liveCourseID", allRecordModel != null ? allRecordModel.getVideoId() : null);
        intent.putExtra("ytFlag", allRecordModel != null ? Integer.valueOf(allRecordModel.getYtFlag()) : null);
        if (allRecordModel != null) {
            liveRewindEnable = allRecordModel.getLiveRewindEnable();
        }
        intent.putExtra("isVideoSeekable", liveRewindEnable);
        intent.putExtra("chat_status", allRecordModel != null ? allRecordModel.getChatStatus() : null);
        intent.putExtra("live_quiz_id", allRecordModel != null ? Integer.valueOf(allRecordModel.getLiveQuizId()) : null);
        startActivity(intent);
        finish();
    }

    /**
     * Starts the HLS URL for selectedModel with an empty secondary URL and qualities disabled,
     * then dismisses the dialog through its close button.
     */
    @Override
    public void qualityButtonOnClick(HlsQualityModel hlsQualityModel) {
        Intrinsics.checkNotNullParameter(hlsQualityModel, "model");
        player3(getSelectedModel(), hlsQualityModel.getUrl(), "", false);
        getQualityBinding().closeButton.callOnClick();
    }

    /**
     * Same as the LiveStreamModel overload: it saves the chosen model as JSON under
     * CURRENT_QUALITY before player3 starts the path.
     */
    private final void openStreaming(QualityModel qualityModel, AllRecordModel allRecordModel) {
        getSharedPreferences("adhyayan_mantra", MODE_PRIVATE).edit().putString("CURRENT_QUALITY", new Gson().toJson(qualityModel)).apply();
        player3(allRecordModel, qualityModel.getPath(), "", false);
    }
}
