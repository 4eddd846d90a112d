/*
 * Gson type token that decodes the one-click login token JSON into a map.
 */
package com.vellara.app.user.login.login

import com.google.gson.reflect.TypeToken

class LoginTokenMapType : TypeToken<Map<String?, String?>?>()
