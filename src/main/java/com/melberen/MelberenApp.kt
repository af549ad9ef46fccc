/*
 * Application subclass that adds no behaviour of its own.
 */
package com.melberen

import android.app.Application

class MelberenApp : Application()
