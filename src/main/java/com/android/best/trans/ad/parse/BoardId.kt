/*
 * One ad unit entry: an id, a priority and a platform, passed into BaseAd subclasses.
 */
package com.android.best.trans.ad.parse

class BoardId(val id: String, val priority: Int, val platform: String)
