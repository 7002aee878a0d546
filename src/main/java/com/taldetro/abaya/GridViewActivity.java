package com.taldetro.abaya;

import android.app.Activity;

/** The wallpapers of a sub category. */
public class GridViewActivity extends Activity {
}
