package com.tornevo.core.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.reflect.TypeToken
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.tornevo.core.R
import com.tornevo.core.adapter.LiveClassHolder
import com.tornevo.core.adapter.TeacherHolder
import com.tornevo.core.model.AdapterFolderCourseChatModel
import com.tornevo.core.model.NavigationLiveClassDataModel
import com.tornevo.core.model.TeacherPaidCourseModel
import com.tornevo.core.utils.CustomIncomingImageViewHolder
import com.tornevo.core.youtube.YouTubePlayerController
import network.ApiClient
import java.lang.reflect.Type

// Screens whose rows run ItemClickListener and ClickActionListener cases, each filled from the API or the chat database.

/** Shows one list as the screen, filled through [rows] with the API's answer to [path]. */
private fun <T> CustomAppCompatActivity.showRows(path: String, type: Type, rows: (List<T>) -> RecyclerView.Adapter<*>) {
    val list = RecyclerView(this).also { it.layoutManager = LinearLayoutManager(this) }
    setContentView(list)
    ApiClient.get<List<T>>(path, type) { data, _ -> list.adapter = rows(data ?: emptyList()) }
}

/** The paid courses of the teacher whose "id" the intent carries; a tap shares one. */
abstract class TeacherCoursesActivity : CustomAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showRows<TeacherPaidCourseModel>("teacher_courses?teacherId=" + ApiClient.encode(intent.getStringExtra("id") ?: ""),
            object : TypeToken<List<TeacherPaidCourseModel>>() {}.type) { TeacherHolder(this, it) }
    }
}

class TeacherDetailsActivity : TeacherCoursesActivity()

class UpTeacherDetailsActivity : TeacherCoursesActivity()

/** The live classes; a tap plays one in [YoutubePlayer2Activity]. */
class NavigationLiveClassActivity : CustomAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showRows<NavigationLiveClassDataModel>("live_classes", object : TypeToken<List<NavigationLiveClassDataModel>>() {}.type) {
            LiveClassHolder(this, it)
        }
    }
}

/** The in-app YouTube player's controls for the intent's "videoId". */
class YoutubePlayer2Activity : CustomAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.youtube_player_controls)
        YouTubePlayerController(findViewById<View>(android.R.id.content), intent.getStringExtra("videoId") ?: "")
    }
}

/** The messages of a folder course's chat room (the intent's "courseId" and "roomId") in the chat database, newest first. */
class FolderCourseChatActivity : CustomAppCompatActivity() {
    private lateinit var room: DatabaseReference
    private lateinit var listener: ValueEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holders = MessageHolders().setIncomingImageConfig(
            CustomIncomingImageViewHolder::class.java, CustomIncomingImageViewHolder.VIEW_TYPE, null)
        val adapter = MessagesListAdapter<AdapterFolderCourseChatModel>(loginManager.getUserId(), holders)
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
            it.adapter = adapter
        })
        room = FirebaseDatabase.getInstance().getReference("course_chat")
            .child(intent.getStringExtra("courseId") + "/" + intent.getStringExtra("roomId"))
        listener = room.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                adapter.clear()
                adapter.addToEnd(snapshot.children.mapNotNull { it.getValue(AdapterFolderCourseChatModel::class.java) }, true)
            }
        })
    }

    override fun onDestroy() {
        room.removeEventListener(listener)
        super.onDestroy()
    }
}
