// Stand-in for Firebase's ktx entry point: the object that the analytics and remote config accessors extend.
package com.google.firebase.ktx

object Firebase
