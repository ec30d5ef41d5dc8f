// Stand-in for the Facebook SDK's LoginButton (com.facebook.android:facebook-login): the real one
// can't set itself up without the Facebook sign-in service. A plain button; the sign-up layout only
// looks it up.
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class LoginButton(context: Context, attrs: AttributeSet?) : Button(context, attrs)
