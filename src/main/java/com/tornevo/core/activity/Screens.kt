/*
 * These activities have no body of their own. Each only gets the base class's locale, preferences,
 * session and "title" handling. AdminUserChatActivity is the exception and puts the admin chat
 * fragment into the content view.
 */
package com.tornevo.core.activity

// Screens of the larger program that these files only start: each is an empty host here.

class FolderCoursesActivity : CustomAppCompatActivity()
class TestimonialActivity : CustomAppCompatActivity()
class YoutubeMembershipActivity : CustomAppCompatActivity()
class SearchSharesActivity : CustomAppCompatActivity()
class TrendingNewsListActivity : CustomAppCompatActivity()
class ShortsActivity : CustomAppCompatActivity()
class StreamingActivity : CustomAppCompatActivity()
class WebViewPlayerActivity : CustomAppCompatActivity()
class WebViewPlayerActivityNew : CustomAppCompatActivity()
class VideoDownloadActivity : CustomAppCompatActivity()
class PlayerRecordYoutube2Activity : CustomAppCompatActivity()
class WebViewActivity : CustomAppCompatActivity()
class ExoLiveActivity : CustomAppCompatActivity()
class SignInActivity : CustomAppCompatActivity()
class BookOrderDetailActivity : CustomAppCompatActivity()
class DoubtActivity : CustomAppCompatActivity()
class EBookActivity : CustomAppCompatActivity()
class FeedActivity : CustomAppCompatActivity()
class FolderCourseExploreActivity : CustomAppCompatActivity()
class FolderNewCourseDetailActivity : CustomAppCompatActivity()
class FreeCourseActivity : CustomAppCompatActivity()
/**
 * AdminUserChatFragment starts this screen with an "image" extra.
 */
class FullImageViewActivity : CustomAppCompatActivity()
class HelpActivity : CustomAppCompatActivity()
class PDFNotesDynamicActivity : CustomAppCompatActivity()
class SliderCourseActivity : CustomAppCompatActivity()
/**
 * TestSeriesWithCategory starts this screen with the series "id" extra.
 */
class SliderTestSeriesActivity : CustomAppCompatActivity()
class StoreActivity : CustomAppCompatActivity()
class TestPassActivity : CustomAppCompatActivity()
class TestSeriesActivity : CustomAppCompatActivity()
class TestSubjectiveActivity : CustomAppCompatActivity()
class TimeTableVideoActivity : CustomAppCompatActivity()

/** Hosts the user's chat with the admin. */
class AdminUserChatActivity : CustomAppCompatActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The check skips a second fragment on recreation, when the manager restores the first.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, app.home.listeners.AdminUserChatFragment()).commitNow()
    }
}
