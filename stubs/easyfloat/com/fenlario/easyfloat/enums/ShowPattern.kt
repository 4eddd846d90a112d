// Stand-in for the EasyFloat floating-window library (outside code under this package name): a small working replacement.
package com.fenlario.easyfloat.enums

/** Where an app-wide float shows: only while the app is in the foreground, or always. */
enum class ShowPattern {
    FOREGROUND, ALL_TIME
}
