package com.tornevo.core.activity

// Screens of the larger program that these files only start: each is an empty host here.

class FolderCoursesActivity : CustomAppCompatActivity()
class TestimonialActivity : CustomAppCompatActivity()
class YoutubeMembershipActivity : CustomAppCompatActivity()
class SearchSharesActivity : CustomAppCompatActivity()
class TrendingNewsListActivity : CustomAppCompatActivity()
class NavigationLiveClassActivity : CustomAppCompatActivity()
class ShortsActivity : CustomAppCompatActivity()

/** Hosts the user's chat with the admin. */
class AdminUserChatActivity : CustomAppCompatActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, app.home.listeners.AdminUserChatFragment()).commitNow()
    }
}
