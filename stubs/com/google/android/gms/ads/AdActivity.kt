// Stand-in for Google Mobile Ads' AdActivity: the (empty) screen an ad service shows full-screen ads in.
package com.google.android.gms.ads

import android.app.Activity

class AdActivity : Activity()
