// Stand-in for the Firebase Realtime Database client (not served here): one in-memory tree for the
// process. Values are mapped to and from classes through Gson; the listeners of a path hear of every
// change below it, on the main thread, as the real client calls them.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FirebaseDatabase private constructor() {
    internal val root: MutableMap<String, Any?> = HashMap()
    internal val listeners = ArrayList<Pair<List<String>, ValueEventListener>>()

    fun getReference(path: String) = DatabaseReference(this, split(path))

    internal fun read(path: List<String>): Any? =
        path.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }

    @Suppress("UNCHECKED_CAST")
    internal fun write(path: List<String>, value: Any?) {
        if (read(path) == value) return
        var node = root
        for (key in path.dropLast(1)) node = node.getOrPut(key) { HashMap<String, Any?>() } as MutableMap<String, Any?>
        if (value == null) node.remove(path.last()) else node[path.last()] = value
        for ((at, listener) in listeners.toList()) {
            if (path.take(at.size) == at || at.take(path.size) == path) notify(at, listener)
        }
    }

    internal fun notify(path: List<String>, listener: ValueEventListener) =
        Handler(Looper.getMainLooper()).post { listener.onDataChange(DataSnapshot(DatabaseReference(this, path), read(path))) }

    companion object {
        private val instance = FirebaseDatabase()
        internal val gson = Gson()

        @JvmStatic
        fun getInstance() = instance

        internal fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

        /** A value as the tree keeps it: maps, lists, strings, numbers and booleans. */
        internal fun plain(value: Any?): Any? = when (value) {
            null, is String, is Number, is Boolean -> value
            else -> gson.fromJson<Any>(gson.toJsonTree(value), object : TypeToken<Any>() {}.type)
        }
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {
    val key: String? get() = path.lastOrNull()

    fun child(path: String) = DatabaseReference(database, this.path + FirebaseDatabase.split(path))

    fun setValue(value: Any?) = database.write(path, FirebaseDatabase.plain(value))

    /** Listens to this path: called now with its value and again after each change. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listeners.add(path to listener)
        database.notify(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        database.listeners.removeAll { it.second == listener }
    }
}

class DataSnapshot internal constructor(val ref: DatabaseReference, private val value: Any?) {
    val key: String? get() = ref.key

    /** The children in key order. */
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.entries?.sortedBy { it.key as String }
            ?.map { DataSnapshot(ref.child(it.key as String), it.value) } ?: emptyList()

    val childrenCount: Long get() = (value as? Map<*, *>)?.size?.toLong() ?: 0

    fun <T> getValue(type: Class<T>): T? = value?.let { FirebaseDatabase.gson.fromJson(FirebaseDatabase.gson.toJsonTree(it), type) }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
}
