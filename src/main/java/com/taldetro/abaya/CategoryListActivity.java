package com.taldetro.abaya;

import android.app.Activity;

/** The categories. */
public class CategoryListActivity extends Activity {
}
