// Stand-in for Play Core's install error (com.google.android.play.core.install, not served).
package com.google.android.play.core.install

class InstallException(val errorCode: Int) : Exception("Install error $errorCode")
