package com.pelvelix.newprint.flutter.signin

import com.pelvelix.newprint.home.FlutterLabelEditorActivity

/**
 * The daily sign-in / task centre, drawn by Flutter. It talks to the app over the same channel as
 * the label editor (getAuthToken, requestLogin, openIxvaLiaDetail, pop).
 */
class SignInFlutterActivity : FlutterLabelEditorActivity()
