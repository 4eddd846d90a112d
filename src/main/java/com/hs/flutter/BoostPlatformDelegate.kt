package com.hs.flutter

import com.idlefish.flutterboost.FlutterBoostDelegate

/** The app's route handler for flutter_boost (the stand-in asks it for no route). */
class BoostPlatformDelegate : FlutterBoostDelegate
