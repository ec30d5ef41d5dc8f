package com.tornevo.core.model

/** A signed-up user as the API returns it, with the session token. */
class SignUpModel(
    val token: String?, val userid: String?, val email: String?, val name: String?, val phone: String?,
    val username: String?, val cd: String?, val state: String?, val reportUrl: String?
)
